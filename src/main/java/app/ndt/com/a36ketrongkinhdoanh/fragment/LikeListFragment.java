/*
 * Lists the plans whose getLiked() is the string "2", taken from myDatabase.getData("KE") and
 * shown through a LikeAdapter built over arrplan. initView fills the list and creates the adapter
 * once; onResume rebuilds the same arrplan from a fresh query and notifies the adapter, so changes
 * made elsewhere show on return. A tap passes the filtered list and the tapped position to the
 * ILikeListFragment callback that the parent sets.
 */
package app.ndt.com.a36ketrongkinhdoanh.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.ndt.com.a36ketrongkinhdoanh.R;
import app.ndt.com.a36ketrongkinhdoanh.adapter.LikeAdapter;
import app.ndt.com.a36ketrongkinhdoanh.adapter.ListPlanAdapter;
import app.ndt.com.a36ketrongkinhdoanh.database.MyDatabase;
import app.ndt.com.a36ketrongkinhdoanh.model.Plan;

import java.util.ArrayList;
import java.util.List;

public class LikeListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG =LikeListFragment.class.getSimpleName();
    /**
     * Every row from the query; arrplan holds only the filtered subset, and ListView positions
     * index arrplan, not this list.
     */
    private ArrayList<Plan> arrplanTotal = new ArrayList<>();
    private ArrayList<Plan> arrplan = new ArrayList<>();
    private LikeAdapter likeAdapter;
    private ILikeListFragment iLikeListFragment;
    private MyDatabase myDatabase;
    private ListPlanAdapter listPlanAdapter;
    private ListView listView;
    public void setiLikeListFragment(ILikeListFragment iLikeListFragment) {
        this.iLikeListFragment = iLikeListFragment;
    }

    public interface ILikeListFragment {
        void showPlanTextLike(List<Plan> arrPlan, int position);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_plans_like;
    }

    @Override
    protected void initView(View root) {
        listView = root.findViewById(R.id.plans_list);
        listView.setOnItemClickListener(this);
        myDatabase = new MyDatabase(getContext());
        arrplanTotal.clear();
        arrplanTotal.addAll(myDatabase.getData("KE"));
        for(int i =0;i<arrplanTotal.size();i++){
            if(arrplanTotal.get(i).getLiked().equals("2")){
                arrplan.add(arrplanTotal.get(i));
                Log.e(TAG,"vao");
            }
        }
        likeAdapter = new LikeAdapter(getContext(),arrplan);
        listView.setAdapter(likeAdapter);
        Log.e(TAG,"size : "+arrplan.size());

    }

    @Override
    public void onResume() {
        super.onResume();
        myDatabase = new MyDatabase(getContext());
        // arrplan is cleared first because initView already filled it; without this each resume
        // would append the same plans again.
        arrplan.clear();
        arrplanTotal.clear();
        arrplanTotal.addAll(myDatabase.getData("KE"));
        for(int i =0;i<arrplanTotal.size();i++){
            if(arrplanTotal.get(i).getLiked().equals("2")){
                arrplan.add(arrplanTotal.get(i));
            }
        }
        // likeAdapter is created in initView, which runs from onCreateView before onResume, so it
        // is set by the time this runs.
        likeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d(TAG,"click item");
        // No null check: setiLikeListFragment must have been called before any row is tapped.
        iLikeListFragment.showPlanTextLike(arrplan,position);
    }

}
