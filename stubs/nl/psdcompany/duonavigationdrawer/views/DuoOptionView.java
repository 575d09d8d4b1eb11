/*
 * Stand-in for DuoNavigationDrawer's DuoOptionView, which no registry here serves: one menu
 * option's text, drawn light when selected and plain otherwise.
 */
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class DuoOptionView extends TextView {

    public DuoOptionView(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextSize(18);
        setSelected(false);
    }

    public void bind(String text, Drawable icon, Drawable selectorIcon) {
        setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? Color.parseColor("#B2DFDB") : Color.TRANSPARENT);
        setTextColor(selected ? Color.parseColor("#004D40") : Color.WHITE);
    }
}
