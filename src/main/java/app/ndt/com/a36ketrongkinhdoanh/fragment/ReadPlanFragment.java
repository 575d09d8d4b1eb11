/*
 * Shows one plan as a name, content and practice, each with a second "F" text, in a scrolling page
 * with a settings panel for text size, night colours and previous/next moves. The host must call
 * the setters for the name and the texts before initView runs, because initView writes them
 * straight into the views. Text size and night mode are read from the "my_data" preferences in
 * onResume, and each change is applied to every text view and written back to the same keys.
 * Previous/next clicks only pass this fragment's position to the IReadPlanFragment callback, which
 * must be set before those clicks.
 */
package app.ndt.com.a36ketrongkinhdoanh.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ndt.com.a36ketrongkinhdoanh.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ReadPlanFragment extends BaseFragment implements  View.OnClickListener, View.OnTouchListener {

    private static final String TAG = ReadPlanFragment.class.getSimpleName();

    private FloatingActionButton fab ;
    private LinearLayout layoutSetting ;
    private ScrollView scrollLayout ;
    /**
     * Buttons of the settings panel: zoom out, zoom in, previous, next and night mode.
     */
    private ImageView btnZout, btnZin, btnPre, btnNext, btnNight ;

    private TextView tvTest, tvContentDefault, tvContentDefaultF, tvPracticeDefault, tvPracticeDefaultF ;

    /**
     * Text size in sp, shared through the "TEXTSIZE" preference; the name views use this value
     * plus 2.
     */
    private int textSize = 20 ;
    private TextView textS, tvContent, tvContentF, tvPractice, tvPracticeF, tvName, tvNameF ;
    /**
     * The name is expected to hold a prefix ending in a colon, which initView cuts off for
     * display.
     */
    private String content, name;
    private String nameF, contentF;
    private String practice, practiceF ;

    /**
     * When true, the two night colour resources swap their roles as text and background colours;
     * persisted under "NIGHT".
     */
    private boolean night = false ;

    /**
     * Index of this plan, handed back unchanged through the previous/next callbacks.
     */
    private int position ;

    private IReadPlanFragment iReadPlanFragment ;

    @Override
    protected int getLayout() {
        return R.layout.fragment_read_content;
    }

    public void setiReadPlanFragment(IReadPlanFragment iReadPlanFragment){
        this.iReadPlanFragment = iReadPlanFragment;
    }
    public void setContent(String content){
        this.content = content;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void initView(View view) {
        tvContentDefault = view.findViewById(R.id.tv_content_default);
        tvContentDefaultF = view.findViewById(R.id.tv_content_default_f);
        tvPracticeDefault = view.findViewById(R.id.tv_practice_default);
        tvPracticeDefaultF = view.findViewById(R.id.tv_practice_default_f);

        tvName = view.findViewById(R.id.tv_name);
        tvNameF = view.findViewById(R.id.tv_name_f);
        tvContentF = view.findViewById(R.id.tv_content_f);
        tvPractice = view.findViewById(R.id.tv_practice);
        tvPracticeF = view.findViewById(R.id.tv_practice_f);
        tvContent = view.findViewById(R.id.tv_content);
        // With no colon, indexOf gives -1 and the substring starts at 0, keeping the whole name;
        // "12: Example" becomes " Example", leading space included; a null name fails here.
        int point = name.indexOf(":");
        // The field keeps the whole name, so a rebuilt view cuts at the same colon again.
        String newName = name.substring(point + 1, name.length());

        tvName.setText(newName);
        tvNameF.setText(nameF);
        tvContent.setText(content);
        tvContentF.setText(contentF);
        tvPractice.setText(practice);
        tvPracticeF.setText(practiceF);

        layoutSetting = view.findViewById(R.id.layout_setting);
        // The panel starts hidden and only the floating button shows, until a scroll or a button
        // click reveals it.
        layoutSetting.setVisibility(View.INVISIBLE);
        layoutSetting.setOnClickListener(this);
        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(this);

        scrollLayout = view.findViewById(R.id.scroll_layout);
        // The listener sits on the scroll view's first child, so a touch on the page content hides
        // the panel again.
        scrollLayout.getChildAt(0).setOnTouchListener(this);
        btnNext = view.findViewById(R.id.next);
        btnPre = view.findViewById(R.id.pre);
        btnZin = view.findViewById(R.id.zin);
        btnZout = view.findViewById(R.id.zout);
        btnNight = view.findViewById(R.id.night);
        btnNext.setOnClickListener(this);
        btnPre.setOnClickListener(this);
        btnZout.setOnClickListener(this);
        btnZin.setOnClickListener(this);
        btnNight.setOnClickListener(this);
        textS = view.findViewById(R.id.text_size);

        // Any scroll change shows the panel and hides the floating button, the same switch a click
        // on the button makes.
        scrollLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                layoutSetting.setVisibility(View.VISIBLE);
                fab.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Size and mode are restored on every resume, and both setters write the values they just
        // read back to preferences.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("my_data", Context.MODE_PRIVATE);
        textSize = sharedPreferences.getInt("TEXTSIZE", 20);
        setTextSize();
        night = sharedPreferences.getBoolean("NIGHT", false);

        setNightBacground() ;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_setting:
                Log.d(TAG, "layout click");
                break;
            case R.id.fab:
                layoutSetting.setVisibility(View.VISIBLE);
                fab.setVisibility(View.GONE);
                break;
            case R.id.zout:
                // The check returns before setTextSize, so nothing is applied or saved; with the
                // default 20 and steps of 2 the size goes 20, 18, … 10 and then stops.
                if (textSize == 10)
                    return;
                textSize -= 2;
                setTextSize() ;

                break;
            case R.id.zin:
                // Same stop at the top end: 20, 22, … 40, after which further zoom-in clicks
                // return early.
                if (textSize == 40)
                    return;
                textSize += 2;
                setTextSize();
                break;
            case R.id.pre:
                // The fragment does not change its own text; the callback gets the position and
                // decides what to show.
                iReadPlanFragment.changePlanTextPre(position);
                break;
            case R.id.next:
                iReadPlanFragment.changePlanTextNext(position);
                break;
            case R.id.night:
                // Flips the mode, then re-colours every view and saves the new value.
                if (night){
                    night = false ;
                }else
                    night = true ;
                setNightBacground();
                break;
        }
    }


    /**
     * Colours all ten text views, the night button icon and the scroll background for the current
     * mode, then stores the mode under "NIGHT"; when night is false text uses layout_color_night
     * on a text_color_night background, and when true the two are swapped.
     */
    private void setNightBacground(){
        if (!night){
            btnNight.setImageResource(R.drawable.night);
            tvContent.setTextColor(getResources().getColor(R.color.layout_color_night));
            tvContentDefault.setTextColor(getResources().getColor(R.color.layout_color_night));
            tvContentDefaultF.setTextColor(getResources().getColor(R.color.layout_color_night));
            tvPracticeDefault.setTextColor(getResources().getColor(R.color.layout_color_night));
            tvPracticeDefaultF.setTextColor(getResources().getColor(R.color.layout_color_night));
            tvContentF.setTextColor(getResources().getColor(R.color.layout_color_night));
            tvPractice.setTextColor(getResources().getColor(R.color.layout_color_night));
            tvPracticeF.setTextColor(getResources().getColor(R.color.layout_color_night));
            tvName.setTextColor(getResources().getColor(R.color.layout_color_night));
            tvNameF.setTextColor(getResources().getColor(R.color.layout_color_night));
            tvName.setBackgroundColor(getResources().getColor(R.color.text_color_night));
            tvNameF.setBackgroundColor(getResources().getColor(R.color.text_color_night));
            tvContent.setBackgroundColor(getResources().getColor(R.color.text_color_night));
            tvContentF.setBackgroundColor(getResources().getColor(R.color.text_color_night));
            tvPractice.setBackgroundColor(getResources().getColor(R.color.text_color_night));
            tvPracticeF.setBackgroundColor(getResources().getColor(R.color.text_color_night));
            tvContentDefault.setBackgroundColor(getResources().getColor(R.color.text_color_night));
            tvContentDefaultF.setBackgroundColor(getResources().getColor(R.color.text_color_night));
            tvPracticeDefault.setBackgroundColor(getResources().getColor(R.color.text_color_night));
            tvPracticeDefaultF.setBackgroundColor(getResources().getColor(R.color.text_color_night));

            scrollLayout.setBackgroundColor(getResources().getColor(R.color.text_color_night));
        }else{
            btnNight.setImageResource(R.drawable.night2);

            tvContentDefault.setTextColor(getResources().getColor(R.color.text_color_night));
            tvContentDefaultF.setTextColor(getResources().getColor(R.color.text_color_night));
            tvPracticeDefault.setTextColor(getResources().getColor(R.color.text_color_night));
            tvPracticeDefaultF.setTextColor(getResources().getColor(R.color.text_color_night));
            tvContent.setTextColor(getResources().getColor(R.color.text_color_night));
            tvContentF.setTextColor(getResources().getColor(R.color.text_color_night));
            tvPractice.setTextColor(getResources().getColor(R.color.text_color_night));
            tvPracticeF.setTextColor(getResources().getColor(R.color.text_color_night));

            tvName.setTextColor(getResources().getColor(R.color.text_color_night));
            tvNameF.setTextColor(getResources().getColor(R.color.text_color_night));

            tvName.setBackgroundColor(getResources().getColor(R.color.layout_color_night));
            tvNameF.setBackgroundColor(getResources().getColor(R.color.layout_color_night));
            tvContent.setBackgroundColor(getResources().getColor(R.color.layout_color_night));
            tvContentF.setBackgroundColor(getResources().getColor(R.color.layout_color_night));
            tvPractice.setBackgroundColor(getResources().getColor(R.color.layout_color_night));
            tvPracticeF.setBackgroundColor(getResources().getColor(R.color.layout_color_night));

            scrollLayout.setBackgroundColor(getResources().getColor(R.color.layout_color_night));
            tvContentDefault.setBackgroundColor(getResources().getColor(R.color.layout_color_night));
            tvContentDefaultF.setBackgroundColor(getResources().getColor(R.color.layout_color_night));
            tvPracticeDefault.setBackgroundColor(getResources().getColor(R.color.layout_color_night));
            tvPracticeDefaultF.setBackgroundColor(getResources().getColor(R.color.layout_color_night));

        }
        SharedPreferences.Editor editor = getContext().getSharedPreferences("my_data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NIGHT", night);
        // commit writes to storage synchronously, so onResume reads the value saved here.
        editor.commit();
    }

    /**
     * Applies textSize in sp to every body and default view, and textSize + 2 to the two name
     * views (20 gives 22), shows the number in the panel and saves it under "TEXTSIZE".
     */
    private void setTextSize(){
        tvContent.setTextSize(textSize);
        tvContentF.setTextSize(textSize);
        tvPractice.setTextSize(textSize);
        tvPracticeF.setTextSize(textSize);
        tvName.setTextSize(textSize + 2);
        tvNameF.setTextSize(textSize + 2);
        tvContentDefault.setTextSize(textSize);
        tvContentDefaultF.setTextSize(textSize);
        tvPracticeDefault.setTextSize(textSize);
        tvPracticeDefaultF.setTextSize(textSize);
        // Concatenating with an empty string turns the int into the panel label, e.g. "20".
        textS.setText(textSize + "");

        SharedPreferences.Editor editor = getContext().getSharedPreferences("my_data", Context.MODE_PRIVATE).edit();
        editor.putInt("TEXTSIZE", textSize);
        editor.commit();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        layoutSetting.setVisibility(View.INVISIBLE);
        fab.setVisibility(View.VISIBLE);
        return true;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameF() {
        return nameF;
    }

    public void setNameF(String nameF) {
        this.nameF = nameF;
    }

    public String getContentF() {
        return contentF;
    }

    public void setContentF(String contentF) {
        this.contentF = contentF;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public String getPracticeF() {
        return practiceF;
    }

    public void setPracticeF(String practiceF) {
        this.practiceF = practiceF;
    }

    /**
     * Implemented by the host, which owns the list of plans and moves to the neighbour of the
     * given position.
     */
    public interface IReadPlanFragment{
        void changePlanTextNext(int position);
        void changePlanTextPre(int position);
    }
}
