/*
 * Drives the app under Robolectric the way a user would. Each test reaches MainActivity from the
 * launcher through AppStart, then taps views, selects tabs and reads back text, drawables, the
 * database and SharedPreferences. The field main holds the activity under test, and calling
 * start() again replaces it, which stands in for a restart over the stored state. Most actions go
 * through tap, open or showTab, which run the main looper for a simulated second so that posted
 * and delayed work finishes before the asserts. The view helpers look up screens through the
 * fragment in R.id.context_main and its child fragments.
 */
package app.ndt.com.a36ketrongkinhdoanh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import app.ndt.com.a36ketrongkinhdoanh.activity.MainActivity;
import app.ndt.com.a36ketrongkinhdoanh.adapter.MenuAdapter;
import app.ndt.com.a36ketrongkinhdoanh.database.MyDatabase;
import app.ndt.com.a36ketrongkinhdoanh.fragment.IntroFragment;
import app.ndt.com.a36ketrongkinhdoanh.fragment.LikeListFragment;
import app.ndt.com.a36ketrongkinhdoanh.fragment.ListPlanFragment;
import app.ndt.com.a36ketrongkinhdoanh.fragment.MainFragment;
import app.ndt.com.a36ketrongkinhdoanh.model.Plan;
import app.ndt.com.a36ketrongkinhdoanh.myanimation.VnpAnimation;
import app.ndt.com.a36ketrongkinhdoanh.utils.Const;

import com.google.android.material.tabs.TabLayout;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each job of the app, run from StartActivity as its user would. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * The MainActivity every helper acts on. start() sets it, and the splash test sets it through
     * AppStart.next; a second start() overwrites it, so later lookups see the new activity.
     */
    private MainActivity main;

    @Before
    public void freshDatabase() {
        // Removes the database file before each test, so likes stored by one test do not carry
        // into the next one.
        new File(Const.PATH).delete();
    }

    @Test
    public void splashOpensMainActivityAfterOneSecond() throws Exception {
        Activity splash = AppStart.launcher();
        // Runs 800 ms, which is short of the 1 s that AppStart.next waits, so the splash must not
        // have started anything yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // next idles a further second, 1.8 s in all, and starts the activity that the splash asked
        // for; the splash must then be finishing.
        main = (MainActivity) AppStart.next(splash);
        assertTrue(splash.isFinishing());
        assertEquals("Danh sách", tabs().getTabAt(tabs().getSelectedTabPosition()).getText());
        assertEquals(4, list(ListPlanFragment.class).getCount());
    }

    @Test
    public void listShowsEveryPlanNumberedWithItsHeart() throws Exception {
        start();
        ListView list = list(ListPlanFragment.class);
        String[] names = {"Kế 1: Man thiên quá hải", "Kế 2: Vây Ngụy cứu Triệu", "Kế 3: Mượn dao giết người", "Kế 4: Dĩ dật đãi lao"};
        for (int i = 0; i < names.length; i++) {
            // i + 1 + "" adds before it concatenates, so row 0 must read "1", not "01".
            assertEquals(i + 1 + "", text(list.getChildAt(i), R.id.text_number));
            assertEquals(names[i], text(list.getChildAt(i), R.id.text_name));
            // On a fresh database only the second plan (i == 1) starts liked.
            assertEquals(i == 1 ? R.drawable.heart_red : R.drawable.heart_black, heart(list.getChildAt(i)));
        }
    }

    @Test
    public void heartTogglesThePlanAndIsKeptAfterRestart() throws Exception {
        start();
        ListView list = list(ListPlanFragment.class);
        list.getChildAt(0).findViewById(R.id.btn_liked).performClick();
        idle();
        assertEquals(R.drawable.heart_red, heart(list.getChildAt(0)));
        // A tap on an unliked heart stores "2" and turns it red; the next tap on a liked one
        // stores "1" and turns it black. stored() reads these values back from the database.
        assertEquals("2", stored(0));
        list.getChildAt(1).findViewById(R.id.btn_liked).performClick();
        idle();
        assertEquals(R.drawable.heart_black, heart(list.getChildAt(1)));
        assertEquals("1", stored(1));

        // A new MainActivity over the same database stands in for reopening the app, so the hearts
        // must come from storage.
        start();
        list = list(ListPlanFragment.class);
        assertEquals(R.drawable.heart_red, heart(list.getChildAt(0)));
        assertEquals(R.drawable.heart_black, heart(list.getChildAt(1)));
    }

    @Test
    public void likedTabShowsOnlyLikedPlansAndPicksUpNewHearts() throws Exception {
        start();
        // Likes the third plan with no idle of its own; showTab's idle runs after it.
        list(ListPlanFragment.class).getChildAt(2).findViewById(R.id.btn_liked).performClick();
        // Tab 2 is the liked list. It must pick up the heart just added and keep plan order: plan
        // 2 (liked from the start), then plan 3.
        showTab(2);
        ListView liked = list(LikeListFragment.class);
        assertEquals(2, liked.getCount());
        assertEquals("Kế 2: Vây Ngụy cứu Triệu", text(liked.getChildAt(0), R.id.text_name));
        assertEquals("Kế 3: Mượn dao giết người", text(liked.getChildAt(1), R.id.text_name));
    }

    @Test
    public void rowOfEitherTabOpensTheReaderAndBackReturnsToTheTabs() throws Exception {
        start();
        open(ListPlanFragment.class, 0);
        // The reader's title drops the "Kế 1:" prefix and keeps the leading space.
        assertEquals(" Man thiên quá hải", text(R.id.tv_name));
        assertEquals("Đối kế: Nhìn kỹ điều quen thuộc", text(R.id.tv_name_f));
        assertEquals("Giấu ý định thật sau những việc ai cũng quen mắt, để đối phương lơ là.", text(R.id.tv_content));
        assertTrue(text(R.id.tv_practice).startsWith("Tung sản phẩm mới"));
        assertEquals("Việc lặp lại mỗi ngày cũng cần được xem xét lại.", text(R.id.tv_content_f));
        assertTrue(text(R.id.tv_practice_f).startsWith("Theo dõi đều đặn"));
        main.onBackPressed();
        idle();
        assertTrue(shown() instanceof MainFragment);

        showTab(2);
        open(LikeListFragment.class, 0);
        assertEquals(" Vây Ngụy cứu Triệu", text(R.id.tv_name));
        // Recreating the activity while a reader opened from the liked tab is on screen must not
        // throw; nothing is asserted after it.
        main.recreate();
        idle();
    }

    @Test
    public void previousAndNextStayInsideTheListTheReaderCameFrom() throws Exception {
        start();
        open(ListPlanFragment.class, 0);
        Fragment first = shown();
        tap(R.id.pre);
        // Going back from the first plan keeps the same fragment instance, so nothing comes before
        // plan 1.
        assertSame(first, shown());
        tap(R.id.next);
        assertEquals(" Vây Ngụy cứu Triệu", text(R.id.tv_name));
        assertEquals("Không dốc hết lực vào một nơi mà bỏ ngỏ chỗ yếu.", text(R.id.tv_content_f));
        tap(R.id.pre);
        assertEquals(" Man thiên quá hải", text(R.id.tv_name));

        main.onBackPressed();
        idle();
        showTab(2);
        open(LikeListFragment.class, 0);
        Fragment onlyLiked = shown();
        // The liked tab holds only plan 2 here, so "next" must keep the same fragment: paging
        // stays inside that list of one and does not reach the full list of four.
        tap(R.id.next);
        assertSame(onlyLiked, shown());
    }

    @Test
    public void textSizeStepsByTwoBetweenTenAndFortyAndIsKept() throws Exception {
        start();
        open(ListPlanFragment.class, 0);
        // A step of 2 that gives 22 means the default size is 20. The title runs 2 larger, at 24,
        // and the new size is saved under TEXTSIZE.
        tap(R.id.zin);
        assertEquals("22", text(R.id.text_size));
        // getTextSize returns pixels, so this equality relies on a screen density where 1 sp is 1
        // px.
        assertEquals(22f, textView(R.id.tv_content).getTextSize(), 0.01f);
        assertEquals(24f, textView(R.id.tv_name).getTextSize(), 0.01f);
        assertEquals(22, prefs().getInt("TEXTSIZE", 0));

        // Writes the upper bound straight to the preference; the next reader reads it when it
        // opens, and zin at 40 must leave it at 40.
        prefs().edit().putInt("TEXTSIZE", 40).commit();
        tap(R.id.next);
        assertEquals(40f, textView(R.id.tv_practice_f).getTextSize(), 0.01f);
        tap(R.id.zin);
        assertEquals("40", text(R.id.text_size));

        // The same check at the lower bound: zout at 10 must stay at 10.
        prefs().edit().putInt("TEXTSIZE", 10).commit();
        tap(R.id.next);
        tap(R.id.zout);
        assertEquals("10", text(R.id.text_size));
        assertEquals(10f, textView(R.id.tv_content).getTextSize(), 0.01f);
    }

    @Test
    public void nightSwapsColoursAndIsAppliedToTheNextReader() throws Exception {
        start();
        open(ListPlanFragment.class, 0);
        int dark = main.getColor(R.color.layout_color_night);
        int light = main.getColor(R.color.text_color_night);
        // In day mode the content text uses R.color.layout_color_night; the night button switches
        // it to R.color.text_color_night.
        assertEquals(dark, textView(R.id.tv_content).getCurrentTextColor());
        tap(R.id.night);
        assertEquals(light, textView(R.id.tv_content).getCurrentTextColor());
        assertEquals(R.drawable.night2, shadowOf(((ImageView) main.findViewById(R.id.night)).getDrawable()).getCreatedFromResId());
        assertTrue(prefs().getBoolean("NIGHT", false));

        // NIGHT is still true, so the next reader must open with night colours already set.
        tap(R.id.next);
        assertEquals(light, textView(R.id.tv_practice_default_f).getCurrentTextColor());
        tap(R.id.night);
        assertEquals(dark, textView(R.id.tv_name).getCurrentTextColor());
        // A default of true means the assert only passes if false was actually written.
        assertFalse(prefs().getBoolean("NIGHT", true));
    }

    @Test
    public void settingsPanelShowsOnFabOrScrollAndHidesOnTouch() throws Exception {
        start();
        open(ListPlanFragment.class, 0);
        View panel = main.findViewById(R.id.layout_setting);
        View fab = main.findViewById(R.id.fab);
        // The settings panel starts hidden; the fab shows it and removes itself from the layout.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        fab.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, fab.getVisibility());

        ScrollView scroll = main.findViewById(R.id.scroll_layout);
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // A down and an up at the same point, 50 ms apart, make a tap on the scroll view. The tap
        // must hide the panel and bring the fab back.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, fab.getVisibility());

        scroll.scrollTo(0, 30);
        // Scroll listeners are notified when a frame is drawn, and no frame is drawn here, so the
        // observer's dispatch is called by reflection. The scroll must show the panel again.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void moreAppIconsOpenTheStoreOrTheWebPage() throws Exception {
        start();
        showTab(1);
        // icons and apps are paired by index; each icon must open the market details page for the
        // package at the same index.
        int[] icons = {R.id.imv_flash_light, R.id.imv_thuoc_lo_ban, R.id.imv_wish_day, R.id.imv_bussiness_hotel,
                R.id.imv_food_click, R.id.imv_make_cake_365, R.id.imv_love_message, R.id.imv_nau_che, R.id.imv_trung_thu};
        String[] apps = {"com.vnplace.flashlight", "com.vnplace.thuocloban", "com.vnplace.loichuchaymoingay",
                "com.vnp.kinhdoanhnhhng", "com.vnplace.foodclick", "com.appmaker.lambanh365",
                "com.vnplace.tinnhantinhyeu", "com.vnplace.congthucnauche", "com.vnplace.lambanhtrungthu"};
        for (int i = 0; i < icons.length; i++) {
            main.findViewById(icons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // icon's intent.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + apps[i], intent.getDataString());
        }

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.vnplace.foodclick"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(R.id.imv_food_click);
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void drawerSwitchesScreensAndItsHeaderAndFooterAct() throws Exception {
        start();
        DuoDrawerLayout drawer = main.findViewById(R.id.drawer);
        ViewGroup menu = (ViewGroup) drawer.getMenuView();
        ArrayList<View> button = new ArrayList<>();
        // The toolbar's drawer button is found through its content description, the
        // navigation_drawer_open string.
        main.findViewById(R.id.toolbar).findViewsWithText(button, main.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Menu child 0 is the header, so child 1 is the first option; it is selected while the
        // main screen shows.
        assertTrue(menu.getChildAt(1).isSelected());

        MenuAdapter adapter = ReflectionHelpers.getField(main, "mMenuAdapter");
        // Calls getView with existing option views as convertView. DuoMenuView.setAdapter always
        // passes null, so this is the only way these tests reach the adapter's reuse path.
        adapter.getView(0, menu.getChildAt(1), menu);
        adapter.getView(1, menu.getChildAt(2), menu);
        // Child 2 is the second option; it must show IntroFragment, retitle the toolbar, move the
        // selection and close the drawer.
        menu.getChildAt(2).performClick();
        settle(drawer);
        assertTrue(shown() instanceof IntroFragment);
        assertEquals("Giới thiệu", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertTrue(menu.getChildAt(2).isSelected());
        assertFalse(menu.getChildAt(1).isSelected());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        menu.getChildAt(1).performClick();
        idle();
        assertTrue(shown() instanceof MainFragment);
        assertEquals(4, list(ListPlanFragment.class).getCount());

        open(ListPlanFragment.class, 0);
        // The header returns from a reader to MainFragment, and the footer finishes the activity.
        tap(R.id.tv_header_menu);
        assertTrue(shown() instanceof MainFragment);
        tap(R.id.tv_footer);
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsOptionIsShownAndConsumed() throws Exception {
        start();
        Toolbar toolbar = main.findViewById(R.id.main_toolbar);
        assertEquals("Cài đặt", toolbar.getMenu().findItem(R.id.action_settings).getTitle());
        // The settings item must report that it handled the tap, yet start no activity.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void animationHelpersStartOnTheGivenView() {
        View view = new View(RuntimeEnvironment.getApplication());
        VnpAnimation animation = new VnpAnimation();
        animation.moveAnimation(view, 0, 10, 0, 10);
        // computeDurationHint adds the start offset and any repeats to the duration, so 4000 is
        // the animation's whole running time.
        assertEquals(4000, view.getAnimation().computeDurationHint());
        animation.moveAnimationSplash(view, 0, 0, 10, 10);
        assertTrue(view.getAnimation() instanceof TranslateAnimation);
        animation.moveAnimationFirst(view, 0, 10, 0, 10);
        assertEquals(1000, view.getAnimation().getDuration());
        animation.scaleViewButton(view, 0, 1);
        assertTrue(view.getAnimation() instanceof ScaleAnimation);
        animation.scaleView(view, 0, 1);
        assertEquals(4000, view.getAnimation().computeDurationHint());
        animation.anphaView(view, 1, 0);
        assertTrue(view.getAnimation() instanceof AlphaAnimation);
        // anphaView waits 2000 ms before it starts.
        assertEquals(2000, view.getAnimation().getStartOffset());
    }

    private void start() throws Exception {
        main = (MainActivity) AppStart.next(AppStart.launcher());
    }

    private static void idle() {
        // Advances simulated time by one second and runs every task on the main looper that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the drawer's slide to its end, as the frames that draw it would. */
    private static void settle(View drawer) {
        idle();
        View root = drawer.getRootView();
        // Drawing the whole root lets the drawer move its slide on, as a real frame would; the
        // idle after it runs what the draw posts.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    private void open(Class<? extends Fragment> tab, int row) {
        ListView list = list(tab);
        // Passes the row as both the position and the id, so the list's click listener gets the
        // same row that was tapped.
        list.performItemClick(list.getChildAt(row), row, row);
        idle();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private TextView textView(int id) {
        return main.findViewById(id);
    }

    private void showTab(int position) {
        tabs().getTabAt(position).select();
        idle();
    }

    private Fragment shown() {
        // R.id.context_main holds the top screen: MainFragment, a reader or IntroFragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.context_main);
    }

    private TabLayout tabs() {
        return main.findViewById(R.id.layout_tab);
    }

    private ListView list(Class<? extends Fragment> tab) {
        // Takes the first child fragment of the asked-for type that has a view; a tab without a
        // view does not count as shown.
        for (Fragment fragment : shown().getChildFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.plans_list);
            }
        }
        // An AssertionError makes a missing tab fail the test with its name rather than with a
        // NullPointerException.
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    private String text(int id) {
        return textView(id).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int heart(View row) {
        // getCreatedFromResId gives the resource the heart drawable was made from, which is how
        // red and black are told apart.
        return shadowOf(((ImageView) row.findViewById(R.id.btn_liked)).getDrawable()).getCreatedFromResId();
    }

    private String stored(int index) {
        // Reads the plans from the "KE" table through a separate MyDatabase; the index is the
        // position in the list getData returns.
        List<Plan> plans = new MyDatabase(main).getData("KE");
        return plans.get(index).getLiked();
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; "my_data" is the store where the tests read TEXTSIZE and NIGHT.
        return main.getSharedPreferences("my_data", 0);
    }
}
