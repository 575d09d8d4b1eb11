/*
 * Inflates each subclass's layout from getLayout() and hands the root view to initView, so a
 * subclass only supplies a resource id and binds its views.
 */
package app.ndt.com.a36ketrongkinhdoanh.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayout();
    protected abstract void initView(View root);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false keeps the view detached here; the fragment manager attaches the returned root
        // itself.
        View root = inflater.inflate(getLayout(), container, false);
        initView(root);
        return root;
    }

}
