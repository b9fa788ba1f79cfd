// Stand-in for FlycoTabLayout's com.flyco.tablayout.CommonTabLayout: a row of icon + title tabs
// that switches fragments in a container by show/hide, with a small badge per tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private static final int SELECT_COLOR = Color.parseColor("#fc363b"), UNSELECT_COLOR = Color.parseColor("#666666");
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final ArrayList<ImageView> icons = new ArrayList<>();
    private final ArrayList<TextView> titles = new ArrayList<>(), badges = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private FragmentManager fm;
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setTabData(ArrayList<CustomTabEntity> data, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        fm = fa.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            ft.add(containerViewId, fragments.get(i));
            if (i != 0) ft.hide(fragments.get(i));
        }
        ft.commit();
        removeAllViews();
        tabs.clear(); icons.clear(); titles.clear(); badges.clear();
        tabs.addAll(data);
        current = 0;
        for (int i = 0; i < data.size(); i++) addTab(i, data.get(i));
        updateTabs();
    }

    private void addTab(final int position, CustomTabEntity entity) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        FrameLayout iconBox = new FrameLayout(getContext());
        ImageView icon = new ImageView(getContext());
        iconBox.addView(icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(9);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(14));
        badge.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(dp(7));
        badge.setBackground(bg);
        badge.setVisibility(GONE);
        iconBox.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(14), Gravity.TOP | Gravity.END));
        tab.addView(iconBox, new LayoutParams(dp(40), dp(28)));
        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setTextSize(11);
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == current) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            }
        };
        tab.setOnClickListener(click);
        title.setOnClickListener(click);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        icons.add(icon);
        titles.add(title);
        badges.add(badge);
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean sel = i == current;
            icons.get(i).setImageResource(sel ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon());
            titles.get(i).setTextColor(sel ? SELECT_COLOR : UNSELECT_COLOR);
            getChildAt(i).setSelected(sel);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return current;
    }

    public void setCurrentTab(int position) {
        current = position;
        updateTabs();
        if (fm == null || fragments == null) return;
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) ft.show(fragments.get(i));
            else ft.hide(fragments.get(i));
        }
        ft.commit();
    }

    /** Shows num in the badge of the tab at position; hides the badge when num is 0 or less. */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= badges.size()) return;
        TextView badge = badges.get(position);
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        // Unlike FlycoTabLayout, whose showMsg keeps the badge visible and shows a small dot for
        // num 0 or less (its showDot calls showMsg with 0), this stub hides the badge.
        badge.setVisibility(num > 0 ? VISIBLE : GONE);
    }
}
