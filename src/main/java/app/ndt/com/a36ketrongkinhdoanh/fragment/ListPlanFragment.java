/*
 * Shows every plan from myDatabase.getData("KE") in a ListPlanAdapter. A row tap queries the
 * database again and passes that fresh list with the tapped position to the IListPlanFragment
 * callback set by the parent. The adapter reports heart taps back through clickHeart, which
 * redraws the rows.
 */
package app.ndt.com.a36ketrongkinhdoanh.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.ndt.com.a36ketrongkinhdoanh.R;
import app.ndt.com.a36ketrongkinhdoanh.adapter.ListPlanAdapter;
import app.ndt.com.a36ketrongkinhdoanh.database.MyDatabase;
import app.ndt.com.a36ketrongkinhdoanh.model.Plan;

import java.util.List;

public class ListPlanFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, ListPlanAdapter.IListPlanAdapter {
    private static final String TAG = "ListPlanFragment";
    private ListPlanAdapter listPlanAdapter;
    private ListView listPlans;
    private MyDatabase myDatabase;
    private IListPlanFragment iListPlanFragment;

    public void setiListPlanFragment(IListPlanFragment iListPlanFragment) {
        this.iListPlanFragment = iListPlanFragment;
    }

    public interface IListPlanFragment {
        void showPlanTextList(List<Plan> arrPlan, int position);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_plans_list;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onresume");
    }

    @Override
    protected void initView(View root) {
        myDatabase = new MyDatabase(getContext());
        // The adapter gets its list once here; onResume only logs, so this list is not re-queried
        // when the fragment returns.
        listPlanAdapter = new ListPlanAdapter(getContext(), myDatabase.getData("KE"));
        listPlanAdapter.setiListPlanAdapter(this);
        listPlans = root.findViewById(R.id.plans_list);
        listPlans.setAdapter(listPlanAdapter);
        listPlans.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the adapter's list but indexes a new query result, so both queries
        // must return rows in the same order; setiListPlanFragment must have been called first.
        iListPlanFragment.showPlanTextList(myDatabase.getData("KE"), position);
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "click list");
    }


    @Override
    public void clickHeart(int position) {
        Log.d(TAG, "click item: " + position);
        listPlanAdapter.notifyDataSetChanged();
    }
}
