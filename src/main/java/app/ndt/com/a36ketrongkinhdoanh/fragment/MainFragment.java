/*
 * Builds the main screen: a toolbar installed as the activity's action bar, and a ViewPager with
 * tabs over three child pages (ListPlanFragment, LikeListFragment, MoreAppFragment) supplied
 * through MainAdapter. It registers itself as the tap callback of the list and liked pages and
 * forwards both kinds of tap to one IMainFragment.showPlanText, so the host implements a single
 * method. setiMainFragment must be called before any row on either page is tapped.
 */
package app.ndt.com.a36ketrongkinhdoanh.fragment;

import android.graphics.Color;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ndt.com.a36ketrongkinhdoanh.R;
import app.ndt.com.a36ketrongkinhdoanh.adapter.MainAdapter;
import app.ndt.com.a36ketrongkinhdoanh.model.Plan;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class MainFragment extends BaseFragment implements ListPlanFragment.IListPlanFragment, LikeListFragment.ILikeListFragment {
    private Toolbar toolbar;
    private IMainFragment iMainFragment;
    private MainAdapter mainAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ListPlanFragment listPlanFragment;
    private LikeListFragment likeListFragment;
    private MoreAppFragment moreAppFragment;

    public void setiMainFragment(IMainFragment iMainFragment) {
        this.iMainFragment = iMainFragment;
    }

    public interface IMainFragment {
        void showPlanText(List<Plan> arrPlan, int position);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View root) {
        // The toolbar is looked up, colored, then installed as the support action bar; the casts
        // below require an AppCompatActivity host, and the title is set only after installation.
        toolbar = root.findViewById(R.id.main_toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("36 kế trong kinh doanh");
        // Without this, onCreateOptionsMenu is not called for this fragment and menu_main never
        // appears.
        setHasOptionsMenu(true);
        listPlanFragment = new ListPlanFragment();
        likeListFragment = new LikeListFragment();
        moreAppFragment = new MoreAppFragment();
        // Uses the child fragment manager because the pages live inside this fragment; all three
        // pages are handed to the adapter before it is attached to the pager.
        mainAdapter = new MainAdapter(getChildFragmentManager());
        mainAdapter.setListPlanFragment(listPlanFragment);
        mainAdapter.setLikeListFragment(likeListFragment);
        mainAdapter.setMoreAppFragment(moreAppFragment);
        // Both pages call back into this fragment, which relays to iMainFragment unchanged.
        listPlanFragment.setiListPlanFragment(this);
        likeListFragment.setiLikeListFragment(this);
        tabLayout = root.findViewById(R.id.layout_tab);
        viewPager = root.findViewById(R.id.view_pager);
        viewPager.setAdapter(mainAdapter);
        // Builds the tabs from the pager's adapter and keeps the selected tab and page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showPlanTextList(List<Plan> arrPlan, int position) {
        iMainFragment.showPlanText(arrPlan, position);
    }

    @Override
    public void showPlanTextLike(List<Plan> arrPlan, int position) {
        iMainFragment.showPlanText(arrPlan, position);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action; every other item goes to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
