// Stand-in for androidx.leanback:leanback-tab's LeanbackTabLayout, which no registry here serves.
// A TabLayout for TV: focusing a tab selects it, and focus entering from outside lands on the
// selected tab.
package androidx.leanback.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class LeanbackTabLayout extends TabLayout {

    public LeanbackTabLayout(Context context) {
        super(context);
    }

    public LeanbackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanbackTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        tab.view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !tab.isSelected()) tab.select();
        });
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        Tab selected = getTabAt(getSelectedTabPosition());
        if (!hasFocus() && selected != null && selected.view.isFocusable()) {
            views.add(selected.view);
        } else {
            super.addFocusables(views, direction, focusableMode);
        }
    }
}
