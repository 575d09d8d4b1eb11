/*
 * A TextView that always reports itself as focused and passes only focus gains, at view and window
 * level, up to TextView, dropping focus and window-focus losses.
 */
package app.ndt.com.a36ketrongkinhdoanh.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoFocusTextView extends TextView {
    public AutoFocusTextView(Context context) {
        super(context);
    }

    public AutoFocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFocusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoFocusTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // A loss of focus never reaches TextView, so it keeps behaving as it did while focused.
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);

    }

    @Override
    public void onWindowFocusChanged(boolean windowFocus) {
        if (windowFocus)
            super.onWindowFocusChanged(windowFocus);

    }

    @Override
    public boolean isFocused() {
        // Always true, so TextView code that checks focus acts as if focused even when the view
        // never got focus.
        return true;
    }

}
