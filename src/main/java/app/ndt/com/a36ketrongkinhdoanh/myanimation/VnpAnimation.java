/*
 * Stateless helpers that build and immediately start view animations: translations, bottom-pivoted
 * vertical scales and a delayed fade. Each call makes a fresh Animation, and all durations are
 * fixed milliseconds.
 */
package app.ndt.com.a36ketrongkinhdoanh.myanimation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class VnpAnimation {
    public void moveAnimation(View view, float x_start, float x_end, float y_start, float y_end) {
        TranslateAnimation translateAnimation = new TranslateAnimation(x_start, x_end, y_start, y_end);
        translateAnimation.setDuration(2000);
        // One repeat in REVERSE mode plays forward and then back, 4000 ms in all, so fillAfter
        // leaves the view at its start offset, not at x_end/y_end.
        translateAnimation.setRepeatCount(1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
    }

    /**
     * Takes arguments as x_start, y_start, x_end, y_end, unlike the other move methods, which take
     * both x values first; the constructor call reorders them.
     */
    public void moveAnimationSplash(View view,float x_start,float y_start,float x_end,float y_end){
        TranslateAnimation translateAnimation=new TranslateAnimation(x_start,x_end,y_start,y_end);
        translateAnimation.setDuration(2000);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setRepeatMode(Animation.ABSOLUTE);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
    }

    public void moveAnimationFirst(View view, float x_start, float x_end, float y_start, float y_end){
        TranslateAnimation translateAnimation=new TranslateAnimation(x_start,x_end,y_start,y_end);
        translateAnimation.setDuration(1000);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setRepeatMode(Animation.ABSOLUTE);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
    }

    public void scaleViewButton(View view,float y_start,float y_end){
        // Only the vertical scale changes, pivoting on the bottom-left corner, so going from 0 to
        // 1 grows the view upward from its bottom edge over one second.
        Animation scaleAnimation=new ScaleAnimation(1,1,y_start,y_end,
                ScaleAnimation.RELATIVE_TO_SELF,0,
                ScaleAnimation.RELATIVE_TO_SELF,1.0f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(1000);
        view.startAnimation(scaleAnimation);
    }

    public void scaleView(View view,float y_start,float y_end){
        Animation scaleAnimation=new ScaleAnimation(1,1,y_start,y_end,
                ScaleAnimation.RELATIVE_TO_SELF,1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,1.0f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(2000);
        // The reversed repeat grows the view and then shrinks it back, ending at y_start after
        // 4000 ms.
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scaleAnimation);
    }
    public void anphaView(View view,float x_start,float x_end){
        Animation animation=new AlphaAnimation(x_start,x_end);
        animation.setDuration(1000);
        // The fade waits 2000 ms and then runs 1000 ms; because fillAfter is false, the view shows
        // its own alpha again afterwards.
        animation.setStartOffset(2000);
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.RESTART);
        animation.setFillAfter(false);
        view.startAnimation(animation);
    }
}
