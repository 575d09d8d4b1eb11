/*
 * Stand-in for DuoNavigationDrawer's DuoMenuView, which no registry here serves: a vertical list
 * whose first child from the layout is the header and whose last is the footer. setAdapter puts
 * the adapter's option views between them, and taps are handed to the OnMenuClickListener.
 */
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class DuoMenuView extends LinearLayout {
    private OnMenuClickListener listener;

    public DuoMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setOnClickListener(view -> {
            if (listener != null) listener.onHeaderClicked();
        });
        getChildAt(getChildCount() - 1).setOnClickListener(view -> {
            if (listener != null) listener.onFooterClicked();
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(BaseAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View option = adapter.getView(i, null, this);
            option.setOnClickListener(view -> {
                if (listener != null) listener.onOptionClicked(position, adapter.getItem(position));
            });
            addView(option, getChildCount() - 1);
        }
    }

    public interface OnMenuClickListener {
        void onFooterClicked();

        void onHeaderClicked();

        void onOptionClicked(int position, Object objectClicked);
    }
}
