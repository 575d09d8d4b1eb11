/*
 * Supplies a ViewPager with three fixed pages: position 0 is the plan list, 1 the more-app page
 * and 2 the liked list, with titles in the same order. All three fragments are created when the
 * adapter is built and can be replaced through the setters. FragmentPagerAdapter calls getItem
 * only for positions that have no fragment in the FragmentManager yet, so a setter called after a
 * page was created does not change what that page shows.
 */
package app.ndt.com.a36ketrongkinhdoanh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ndt.com.a36ketrongkinhdoanh.fragment.LikeListFragment;
import app.ndt.com.a36ketrongkinhdoanh.fragment.ListPlanFragment;
import app.ndt.com.a36ketrongkinhdoanh.fragment.MoreAppFragment;

public class MainAdapter extends FragmentPagerAdapter {
    private ListPlanFragment listPlanFragment = new ListPlanFragment();
    private LikeListFragment likeListFragment = new LikeListFragment();
    private MoreAppFragment moreAppFragment = new MoreAppFragment();

    public void setListPlanFragment(ListPlanFragment listPlanFragment) {
        this.listPlanFragment = listPlanFragment;
    }

    public LikeListFragment getLikeListFragment() {
        return likeListFragment;
    }

    public void setLikeListFragment(LikeListFragment likeListFragment) {
        this.likeListFragment = likeListFragment;
    }

    public void setMoreAppFragment(MoreAppFragment moreAppFragment) {
        this.moreAppFragment = moreAppFragment;
    }

    public MainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The checks run in the order 0, 2, 1 but each position maps to one fragment; getCount of
        // 3 keeps the null fallback from being reached.
        if (position == 0) return listPlanFragment;

        if (position == 2) return likeListFragment;
        if (position == 1) return moreAppFragment;

        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same position mapping as getItem; any other position gets an empty title.
        if (position == 0) return "Danh sách";
        if (position == 2) return "Yêu thích";
        if (position == 1) return "Thêm app";

        return "";
    }
}
