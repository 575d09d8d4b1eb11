/*
 * Binds plans to item_plan rows like LikeAdapter, and also makes the heart a toggle. A tap flips
 * the plan's liked value between "1" and "2", writes it through MyDatabase.updateData to the KE
 * table keyed by the plan name, updates the cached Plan and the image, then reports the position
 * to IListPlanAdapter.clickHeart. The click calls the listener without checking it, so
 * setiListPlanAdapter must run before any heart can be tapped.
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

public class ListPlanAdapter extends BaseAdapter {
    private ArrayList<Plan> plans = new ArrayList<>();
    private Context context;
    private MyDatabase myDatabase;
    private IListPlanAdapter iListPlanAdapter;
    public ListPlanAdapter(Context context, ArrayList<Plan> plans) {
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
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Final so the anonymous click listener can capture it along with position.
        final ViewHoller viewHoller;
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
        viewHoller.tvNumber.setText(position + 1 + "");
        viewHoller.tvName.setText(plans.get(position).getName());
        if (plans.get(position).getLiked().equals("2")) {
            viewHoller.imvLike.setImageResource(R.drawable.heart_red);
        } else {
            viewHoller.imvLike.setImageResource(R.drawable.heart_black);
        }
        // A new listener replaces the old one on each bind, so a recycled row's heart acts on its
        // current position rather than the one it was first built for.
        viewHoller.imvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new MyDatabase is made on each tap; its constructor runs copyDatabase, which
                // skips copying once the file at Const.PATH exists.
                myDatabase = new MyDatabase(context);
                // Example: liked "1" turns the heart red and stores "2" in both the database and
                // the Plan; any other value, including "2", becomes "1" with a black heart.
                if (plans.get(position).getLiked().equals("1")) {
                    viewHoller.imvLike.setImageResource(R.drawable.heart_red);
                    // updateData matches the KE column against the plan name, so every row in that
                    // table with this name gets the new value.
                    myDatabase.updateData(plans.get(position).getName(), "2", "KE");
                    plans.get(position).setLiked("2");
                } else {
                    plans.get(position).setLiked("1");
                    myDatabase.updateData(plans.get(position).getName(), "1", "KE");
                    viewHoller.imvLike.setImageResource(R.drawable.heart_black);
                }
                // Runs after the Plan is updated, so the callback sees the new liked value.
                iListPlanAdapter.clickHeart(position);

            }
        });


        return view;
    }

    public void setiListPlanAdapter(IListPlanAdapter iListPlanAdapter) {
        this.iListPlanAdapter = iListPlanAdapter;
    }

    private class ViewHoller {
        private TextView tvName;
        private TextView tvNumber;
        private ImageView imvLike;
    }

    public interface IListPlanAdapter {
        void clickHeart(int position);
    }
}
