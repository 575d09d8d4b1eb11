/*
 * Fills a navigation drawer list with plain string options, each bound to a DuoOptionView with
 * text only. It also records the view shown at each position so setViewSelected can highlight one
 * entry and clear the rest. setViewSelected reaches only views that getView has already produced.
 */
package app.ndt.com.a36ketrongkinhdoanh.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import nl.psdcompany.duonavigationdrawer.views.DuoOptionView;

public class MenuAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor argument; getCount throws if that argument is null.
     */
    private ArrayList<String> mOptions = new ArrayList<>();
    private ArrayList<DuoOptionView> mOptionViews = new ArrayList<>();

    public MenuAdapter(ArrayList<String> options) {
        this.mOptions = options;
    }

    @Override
    public int getCount() {
        return mOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return mOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example with three views: setViewSelected(1, true) selects view 1 and deselects views 0 and
     * 2; setViewSelected(1, false) does the opposite, deselecting view 1 and selecting the others.
     */
    public void setViewSelected(int position, boolean selected) {
        for (int i = 0; i < mOptionViews.size(); i++) {
            if (i == position) {
                mOptionViews.get(i).setSelected(selected);
            } else {
                mOptionViews.get(i).setSelected(!selected);

            }
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        String option = mOptions.get(position);
        DuoOptionView duoOptionView;
        // The row is the DuoOptionView itself, so a recycled view is cast and reused with no
        // holder.
        if (view == null) {
            duoOptionView = new DuoOptionView(viewGroup.getContext());
        } else {
            duoOptionView = (DuoOptionView) view;
        }
        // Only the option text is bound; the two other arguments are passed as null.
        duoOptionView.bind(option, null, null);
        // One entry per position, recycled views included, so the indexes setViewSelected walks
        // are adapter positions.
        if (position < mOptionViews.size()) {
            mOptionViews.set(position, duoOptionView);
        } else {
            mOptionViews.add(duoOptionView);
        }

        return duoOptionView;
    }
}
