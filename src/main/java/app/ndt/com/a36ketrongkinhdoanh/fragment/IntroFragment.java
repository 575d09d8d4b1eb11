/*
 * Shows the fragment_intro layout unchanged; initView binds nothing, so the screen is only the
 * inflated layout.
 */
package app.ndt.com.a36ketrongkinhdoanh.fragment;

import android.view.View;

import app.ndt.com.a36ketrongkinhdoanh.R;

public class IntroFragment extends BaseFragment {


    @Override
    protected int getLayout() {
        return R.layout.fragment_intro;
    }

    @Override
    protected void initView(View root) {

    }



}
