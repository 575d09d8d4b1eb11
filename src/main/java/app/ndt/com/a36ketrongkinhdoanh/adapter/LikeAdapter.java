/*
 * Shows a list of Plan objects as item_plan rows, each with a 1-based row number, the plan's name
 * and a heart image picked from the plan's liked value. Unlike ListPlanAdapter it attaches no
 * click handling, so the heart only mirrors what each Plan already holds. setPlans swaps the list
 * reference and nothing else, so the ListView shows the new list when it next redraws or is
 * notified.
 */
package app.ndt.com.a36ketrongkinhdoanh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ndt.com.a36ketrongkinhdoanh.R;
import app.ndt.com.a36ketrongkinhdoanh.database.MyDatabase;
import app.ndt.com.a36ketrongkinhdoanh.model.Plan;

import java.util.ArrayList;

public class LikeAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the constructor argument; a null argument makes getCount
     * throw.
     */
    private ArrayList<Plan> plans = new ArrayList<>();
    private Context context;
    private MyDatabase myDatabase;
    private ListPlanAdapter.IListPlanAdapter iListPlanAdapter;

    public LikeAdapter(Context context, ArrayList<Plan> plans) {
        this.context = context;
        this.plans = plans;

    }

    public void setPlans(ArrayList<Plan> plans) {
        this.plans = plans;
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Plan getItem(int position) {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when setPlans swaps in a differently
        // ordered list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHoller viewHoller;
        // Only new rows are inflated and their children looked up; a recycled row carries its
        // ViewHoller in its tag.
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            viewHoller = new ViewHoller();
            view = layoutInflater.inflate(R.layout.item_plan, viewGroup, false);
            viewHoller.tvName = view.findViewById(R.id.text_name);
            viewHoller.tvNumber = view.findViewById(R.id.text_number);
            viewHoller.imvLike = view.findViewById(R.id.btn_liked);
            view.setTag(viewHoller);
        } else {
            viewHoller = (ViewHoller) view.getTag();

        }
        // Evaluated left to right: position 0 gives the int 1, then the text "1".
        viewHoller.tvNumber.setText(position + 1 + "");
        viewHoller.tvName.setText(plans.get(position).getName());
        // A liked value of "2" shows heart_red and any other value heart_black; both branches set
        // the image so a recycled row never keeps the old heart.
        if (plans.get(position).getLiked().equals("2")) {
            viewHoller.imvLike.setImageResource(R.drawable.heart_red);
        } else {
            viewHoller.imvLike.setImageResource(R.drawable.heart_black);
        }


        return view;
    }

    public void setiListPlanAdapter(ListPlanAdapter.IListPlanAdapter iListPlanAdapter) {
        this.iListPlanAdapter = iListPlanAdapter;
    }

    private class ViewHoller {
        private TextView tvName;
        private TextView tvNumber;
        private ImageView imvLike;
    }

    /**
     * The setter above takes ListPlanAdapter's interface of the same shape, not this one.
     */
    public interface IListPlanAdapter {
        void clickHeart(int position);
    }
}
