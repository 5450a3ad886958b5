// Stand-in for JPTabBar (com.jpeng.jptabbar): a bottom tab bar built from the host activity's @Titles, @SeleIcons and @NorIcons fields.
package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;

/** Each tab is a child view of the bar; a click on child i selects tab i. */
public class JPTabBar extends LinearLayout {

    /**
     * Colours and sizes are fixed because this stub reads no XML attributes, unlike JPTabBar,
     * which takes its normal and selected colours and its icon size from layout attributes.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#6E68CD");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private String[] titles = new String[0];
    private int[] seleIcons = new int[0];
    private int[] norIcons = new int[0];
    private int selected;
    private OnTabSelectListener listener;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        readHostFields(context);
        for (int i = 0; i < titles.length; i++) {
            addView(buildTab(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showSelected();
    }

    private void readHostFields(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context == null) {
            return;
        }
        try {
            for (Field f : context.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (f.isAnnotationPresent(Titles.class)) {
                    titles = (String[]) f.get(null);
                } else if (f.isAnnotationPresent(SeleIcons.class)) {
                    seleIcons = (int[]) f.get(null);
                } else if (f.isAnnotationPresent(NorIcons.class)) {
                    norIcons = (int[]) f.get(null);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private View buildTab(final int index) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        float dp = getResources().getDisplayMetrics().density;
        tab.setPadding(0, (int) (4 * dp), 0, (int) (4 * dp));
        ImageView icon = new ImageView(getContext());
        TextView title = new TextView(getContext());
        title.setText(titles[index]);
        title.setTextSize(12);
        title.setGravity(Gravity.CENTER);
        tab.addView(icon, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
        tab.addView(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && listener.onInterruptSelect(index)) {
                    return;
                }
                setSelectTab(index);
                if (listener != null) {
                    listener.onTabSelect(index);
                }
            }
        });
        return tab;
    }

    private void setSelectTab(int index) {
        selected = index;
        showSelected();
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean on = i == selected;
            int[] icons = on ? seleIcons : norIcons;
            if (i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setSelected(on);
        }
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
