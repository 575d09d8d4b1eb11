/*
 * Shows nine ImageViews that each run a shared scale animation and each open a store listing when
 * tapped. initView looks up the nine views, registers this fragment as their click listener and
 * starts the animation on each. onClick maps the clicked view's id to a listing: it first tries a
 * market: URI, which needs an installed store app, and on ActivityNotFoundException falls back to
 * the equivalent http address. Every case repeats the same intent setup and differs only in the
 * application id inside its two URIs.
 */
package app.ndt.com.a36ketrongkinhdoanh.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.ndt.com.a36ketrongkinhdoanh.R;

public class MoreAppFragment extends BaseFragment implements View.OnClickListener {
    /**
     * One Animation instance loaded from R.anim.scale_animation and started on all nine views, so
     * they animate in step.
     */
    private Animation animationScale;
    private ImageView imvflash;
    private ImageView imvThuocLoBan;
    private ImageView imvWishDay;
    private ImageView imvBussinessHotel;
    private ImageView imvFoodClick;
    private ImageView imvMakeCake365;
    private ImageView imvLoveMessage;
    private ImageView imvChe;
    private ImageView imvTrungThu;

    @Override
    protected int getLayout() {
        return R.layout.fragment_more_app;
    }

    @Override
    protected void initView(View root) {
        animationScale = AnimationUtils.loadAnimation(getContext(), R.anim.scale_animation);
        imvflash = root.findViewById(R.id.imv_flash_light);
        imvThuocLoBan = root.findViewById(R.id.imv_thuoc_lo_ban);
        imvWishDay = root.findViewById(R.id.imv_wish_day);
        imvBussinessHotel = root.findViewById(R.id.imv_bussiness_hotel);
        imvFoodClick = root.findViewById(R.id.imv_food_click);
        imvMakeCake365 = root.findViewById(R.id.imv_make_cake_365);
        imvLoveMessage = root.findViewById(R.id.imv_love_message);
        imvChe = root.findViewById(R.id.imv_nau_che);
        imvTrungThu = root.findViewById(R.id.imv_trung_thu);
        // Every view is bound to this same listener and onClick tells them apart by view id, so a
        // view added here also needs a case in the switch below.
        imvChe.setOnClickListener(this);
        imvTrungThu.setOnClickListener(this);
        imvflash.setOnClickListener(this);
        imvWishDay.setOnClickListener(this);
        imvThuocLoBan.setOnClickListener(this);
        imvBussinessHotel.setOnClickListener(this);
        imvFoodClick.setOnClickListener(this);
        imvMakeCake365.setOnClickListener(this);
        imvLoveMessage.setOnClickListener(this);
        // Started in initView, so the animation restarts each time the view is recreated.
        imvChe.startAnimation(animationScale);
        imvTrungThu.startAnimation(animationScale);
        imvflash.startAnimation(animationScale);
        imvWishDay.startAnimation(animationScale);
        imvThuocLoBan.startAnimation(animationScale);
        imvBussinessHotel.startAnimation(animationScale);
        imvFoodClick.startAnimation(animationScale);
        imvMakeCake365.startAnimation(animationScale);
        imvLoveMessage.startAnimation(animationScale);
    }

    @Override
    public void onClick(final View v) {
        // intent and url are assigned inside each case; an id with no case leaves both unset and
        // the tap does nothing.
        Intent intent = null;
        Uri url;
        switch (v.getId()) {
            case R.id.imv_flash_light:
                // A market: URI opens the listing in the store app; the catch block below uses the
                // same application id over http.
                url = Uri.parse("market://details?id=com.vnplace.flashlight");
                intent = new Intent(Intent.ACTION_VIEW, url);
                // NO_HISTORY drops the opened screen from the back stack once the user leaves it;
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task entry, separate from
                // this app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // Only the market: attempt is guarded; the fallback startActivity sits inside the
                // catch, so if nothing handles the http address either, that exception leaves
                // onClick.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // if GooglePlay app isn't available, start the browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.vnplace.flashlight")));
                }
                break;
            // imv_nau_che: same market-then-http sequence with its own application id; the
            // fallback Intent carries none of the flags added to the first one.
            case R.id.imv_nau_che:
                url = Uri.parse("market://details?id=com.vnplace.congthucnauche");
                intent = new Intent(Intent.ACTION_VIEW, url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // if GooglePlay app isn't available, start the browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.vnplace.congthucnauche")));
                }
                break;
            // imv_trung_thu: identical flow; the id in the market: URI and the http fallback must
            // match, or the two paths open different listings.
            case R.id.imv_trung_thu:
                url = Uri.parse("market://details?id=com.vnplace.lambanhtrungthu");
                intent = new Intent(Intent.ACTION_VIEW, url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // if GooglePlay app isn't available, start the browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.vnplace.lambanhtrungthu")));
                }
                break;
            // imv_wish_day: flags are set on the market intent only, so a browser fallback opens
            // in the normal task stack rather than as a separate document.
            case R.id.imv_wish_day:
                url = Uri.parse("market://details?id=com.vnplace.loichuchaymoingay");
                intent = new Intent(Intent.ACTION_VIEW, url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // if GooglePlay app isn't available, start the browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.vnplace.loichuchaymoingay")));
                }
                break;
            // imv_thuoc_lo_ban: the break after each case is required; without it the tap would
            // fall into the next case and launch a second listing.
            case R.id.imv_thuoc_lo_ban:
                url = Uri.parse("market://details?id=com.vnplace.thuocloban");
                intent = new Intent(Intent.ACTION_VIEW, url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // if GooglePlay app isn't available, start the browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.vnplace.thuocloban")));
                }
                break;
            // imv_bussiness_hotel: this application id has a different prefix from most other
            // cases, so it has to be copied exactly into both URIs.
            case R.id.imv_bussiness_hotel:
                url = Uri.parse("market://details?id=com.vnp.kinhdoanhnhhng");
                intent = new Intent(Intent.ACTION_VIEW, url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // if GooglePlay app isn't available, start the browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.vnp.kinhdoanhnhhng")));
                }
                break;
            // imv_food_click: startActivity is called on the fragment, so the fragment must still
            // be attached to its activity when the tap arrives.
            case R.id.imv_food_click:
                url = Uri.parse("market://details?id=com.vnplace.foodclick");
                intent = new Intent(Intent.ACTION_VIEW, url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // if GooglePlay app isn't available, start the browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.vnplace.foodclick")));
                }
                break;
            // imv_make_cake_365: the catch handles only ActivityNotFoundException; any other
            // failure from startActivity propagates out of onClick.
            case R.id.imv_make_cake_365:
                url = Uri.parse("market://details?id=com.appmaker.lambanh365");
                intent = new Intent(Intent.ACTION_VIEW, url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // if GooglePlay app isn't available, start the browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.appmaker.lambanh365")));
                }
                break;
            // imv_love_message: same pattern; the local intent is dropped when onClick returns, so
            // nothing is kept between taps.
            case R.id.imv_love_message:
                url = Uri.parse("market://details?id=com.vnplace.tinnhantinhyeu");
                intent = new Intent(Intent.ACTION_VIEW, url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // if GooglePlay app isn't available, start the browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.vnplace.tinnhantinhyeu")));
                }
                break;
        }
    }
}
