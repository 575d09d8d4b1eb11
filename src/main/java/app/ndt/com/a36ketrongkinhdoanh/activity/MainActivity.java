/*
 * Hosts every screen in the single context_main container inside a sliding drawer, with a banner
 * ad loaded once in onCreate. Drawer taps reach onOptionClicked, which shows the main fragment (0)
 * or the intro fragment (1). A showPlanText callback stores the plan list and opens a reader
 * fragment on the back stack. The reader's previous/next callbacks then swap in a reader for the
 * neighbouring plan from that stored list, so they depend on showPlanText having run first.
 */
package app.ndt.com.a36ketrongkinhdoanh.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ndt.com.a36ketrongkinhdoanh.R;
import app.ndt.com.a36ketrongkinhdoanh.adapter.ListPlanAdapter;
import app.ndt.com.a36ketrongkinhdoanh.adapter.MenuAdapter;
import app.ndt.com.a36ketrongkinhdoanh.fragment.IntroFragment;
import app.ndt.com.a36ketrongkinhdoanh.fragment.MainFragment;
import app.ndt.com.a36ketrongkinhdoanh.fragment.ReadPlanFragment;
import app.ndt.com.a36ketrongkinhdoanh.model.Plan;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

public class MainActivity extends AppCompatActivity implements ListPlanAdapter.IListPlanAdapter, MainFragment.IMainFragment, ReadPlanFragment.IReadPlanFragment, DuoMenuView.OnMenuClickListener {

    private static final String TAG = "MainActivity";

    /**
     * Menu titles loaded from the menuOptions array; an index here is the same as a drawer menu
     * position, so titles are looked up by the clicked position.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ViewHolder mViewHolder;
    private MenuAdapter mMenuAdapter;

    private MainFragment mainFragment;
    private IntroFragment introFragment;
    private ReadPlanFragment readPlanFragment;
    private TextView tvHeaderMenu,tvFooterMenu;
    /**
     * Only assigned in showPlanText; changePlanTextPre/Next index into it and would throw on null
     * if called before a plan was opened.
     */
    private List<Plan> planList;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragment is restored: initFragment always starts from a fresh main screen, and a
        // reader re-created without its plan would throw.
        super.onCreate(null);
        // The layout must be set before bindView looks up views, and mAdView is only assigned
        // inside bindView, so the ad code below has to follow it.
        setContentView(R.layout.activity_main);
        bindView();
        initFragment();

        // The empty listener means the banner request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Size and unit id are given in code, not in the layout, and must be set before loadAd
        // runs.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void bindView() {
        tvHeaderMenu = findViewById(R.id.tv_header_menu);
        tvFooterMenu = findViewById(R.id.tv_footer);
        mAdView = findViewById(R.id.ad_view);
        // The footer ends the activity rather than switching screens.
        tvFooterMenu.setOnClickListener( view -> {
            Log.e(TAG,"footer");
            finish();
        });
        tvHeaderMenu.setFocusable(true);
        mTitles = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.menuOptions)));
        // The ViewHolder must exist before the three handle calls, which read its fields, and
        // mTitles must already be filled because MenuAdapter is built from it.
        mViewHolder = new ViewHolder();
        handleToolbar();
        handleMenu();
        handleDrawer();
        // Marks option 0 and uses its title to match the main fragment that initFragment shows; an
        // empty menuOptions array would make these calls throw.
        mMenuAdapter.setViewSelected(0, true);
        setTitle(mTitles.get(0));
    }

    private void handleDrawer() {
        DuoDrawerToggle duoDrawerToggle = new DuoDrawerToggle(this,
                mViewHolder.mDuoDrawerLayout,
                mViewHolder.mToolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        // The toggle listens to the drawer so the toolbar icon follows it, and syncState puts the
        // icon in the drawer's current state.
        mViewHolder.mDuoDrawerLayout.setDrawerListener(duoDrawerToggle);
        duoDrawerToggle.syncState();
    }

    private void handleMenu() {
        mMenuAdapter = new MenuAdapter(mTitles);
        mViewHolder.mDuoMenuView.setOnMenuClickListener(this);
        mViewHolder.mDuoMenuView.setAdapter(mMenuAdapter);
    }

    private void handleToolbar() {
        setSupportActionBar(mViewHolder.mToolbar);
    }

    /**
     * Both fragments are built once here and reused by showMainFragment/showIntroFragment, so
     * switching between them keeps the same instances.
     */
    private void initFragment(){
        introFragment = new IntroFragment();
        mainFragment = new MainFragment();
        mainFragment.setiMainFragment(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.context_main, mainFragment, MainFragment.class.getName()).commit();
    }


    /**
     * Neither screen switch uses the back stack, so back does not return to the screen that was
     * replaced.
     */
    public void showIntroFragment(){
        getSupportFragmentManager().beginTransaction().replace(R.id.context_main, introFragment, IntroFragment.class.getName()).commit();
    }

    public void showMainFragment(){
        getSupportFragmentManager().beginTransaction().replace(R.id.context_main, mainFragment, MainFragment.class.getName()).commit();
    }

    @Override
    public void showPlanText(List<Plan> planList,int position) {
        this.planList  = planList;
        readPlanFragment = new ReadPlanFragment();
        readPlanFragment.setName(planList.get(position).getName());
        readPlanFragment.setNameF(planList.get(position).getNameF());
        readPlanFragment.setContent(planList.get(position).getContent());
        readPlanFragment.setContentF(planList.get(position).getContentF());
        readPlanFragment.setPractice(planList.get(position).getPractice());
        readPlanFragment.setPracticeF(planList.get(position).getPracticeF());
        readPlanFragment.setPosition(position);
        readPlanFragment.setiReadPlanFragment(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.context_main, readPlanFragment, ReadPlanFragment.class.getName()).addToBackStack(ReadPlanFragment.class.getName()).commit();
    }

    @Override
    public void changePlanTextPre(int position) {
        // Already at the first plan: nothing happens. Otherwise, for example, position 3 opens the
        // plan at index 2.
        if(position == 0 ){
            return;
        }
        readPlanFragment = new ReadPlanFragment();
        readPlanFragment.setContent(planList.get(position - 1).getContent());
        readPlanFragment.setPosition(position - 1);
        readPlanFragment.setiReadPlanFragment(this);
        readPlanFragment.setName(planList.get(position - 1).getName());
        readPlanFragment.setNameF(planList.get(position - 1).getNameF());
        readPlanFragment.setContent(planList.get(position - 1).getContent());
        readPlanFragment.setContentF(planList.get(position - 1).getContentF());
        readPlanFragment.setPractice(planList.get(position - 1).getPractice());
        readPlanFragment.setPracticeF(planList.get(position - 1).getPracticeF());
        // No addToBackStack here: the reader is replaced in place, so after any number of
        // previous/next steps a single back press leaves the reader.
        getSupportFragmentManager().beginTransaction().replace(R.id.context_main, readPlanFragment, ReadPlanFragment.class.getName()).commit();
    }

    @Override
    public void changePlanTextNext(int position) {
        // Already at the last plan: with 36 plans, position 35 returns here and 34 opens index 35.
        if(position == planList.size() - 1){
            return;
        }
        readPlanFragment = new ReadPlanFragment();
        readPlanFragment.setName(planList.get(position + 1).getName());
        readPlanFragment.setNameF(planList.get(position + 1).getNameF());
        readPlanFragment.setContent(planList.get(position + 1).getContent());
        readPlanFragment.setContentF(planList.get(position + 1).getContentF());
        readPlanFragment.setPractice(planList.get(position + 1).getPractice());
        readPlanFragment.setPracticeF(planList.get(position + 1).getPracticeF());
        readPlanFragment.setContent(planList.get(position + 1).getContent());
        readPlanFragment.setPosition(position + 1);
        readPlanFragment.setiReadPlanFragment(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.context_main, readPlanFragment, ReadPlanFragment.class.getName()).commit();
    }


    @Override
    public void onHeaderClicked() {
        // The header acts the same as the system back button.
        onBackPressed();
    }

    @Override
    public void onFooterClicked() {

    }

    @Override
    public void onOptionClicked(int position, Object objectClicked) {
        // Only positions 0 and 1 change the fragment; any other valid position only updates the
        // selection and titles. A position past the end of mTitles throws at the get call.
        Log.e("MainActivity","position : " + position);
        setTitle(mTitles.get(position));
        mMenuAdapter.setViewSelected(position, true);
        switch (position){
            case 0:
                showMainFragment();
                break;
            case 1:
                showIntroFragment();
                break;
        }
        // The toolbar is the support action bar, but its title is also set directly so it shows
        // the chosen option; then the drawer closes.
        mViewHolder.mToolbar.setTitle(mTitles.get(position));
        mViewHolder.mDuoDrawerLayout.closeDrawer();
    }

    @Override
    public void clickHeart(int position) {

        Log.e("MainActivity","ndt");
    }

    /**
     * An inner class, so findViewById is the activity's own and only works after setContentView.
     * The menu view is taken from the drawer layout rather than found by id.
     */
    private class ViewHolder {
        private DuoDrawerLayout mDuoDrawerLayout;
        private DuoMenuView mDuoMenuView;
        private Toolbar mToolbar;


        ViewHolder() {

            mDuoDrawerLayout = findViewById(R.id.drawer);
            mDuoMenuView = (DuoMenuView) mDuoDrawerLayout.getMenuView();
            mToolbar = findViewById(R.id.toolbar);

        }
    }

}
