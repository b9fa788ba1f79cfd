/*
 * Builds a horizontally scrolling strip of tabs, one per page of a ViewPager, and keeps it in step
 * with that pager. setViewPager stores the pager, hooks a page-change listener and builds the tabs
 * from the adapter's titles. From then on, page scrolling drives the strip's scroll offset, page
 * selection recolours the tabs, and tapping a tab moves the pager. Every pager event is also
 * passed on to the optional listener from setOnPageChangeListener. Tab width and side padding are
 * fixed from the screen width at construction, which is what lets a scroll offset of index times
 * tab width centre that tab.
 */
package cn.com.dordanor.beefrog.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dordanor.beefrog.R;

/**
 * 抢购场次指示器：每页一个标签，标题 "HH:mm#已开抢" 按 "#" 分成上下两行（时间在上，状态在下）；
 * 选中的场次滚到正中（页面下方的三角指向中间），点击标签切换页面
 */
public class BuyingPagerIndicator extends HorizontalScrollView {
    /**
     * 一屏显示的标签数
     */
    private static final int VISIBLE_COUNT = 5;

    /**
     * Holds one child per page, each built by createTab; select relies on that order and
     * structure.
     */
    private final LinearLayout mTabsContainer;
    /**
     * Screen width divided by VISIBLE_COUNT with integer division, e.g. 1080 px gives 216 px per
     * tab.
     */
    private final int mTabWidth;
    /**
     * Null until setViewPager; tab clicks and the idle snap check it before use.
     */
    private ViewPager mViewPager;
    /**
     * Receives each pager callback after this strip has handled it.
     */
    private ViewPager.OnPageChangeListener mListener;

    public BuyingPagerIndicator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        mTabWidth = screenWidth / VISIBLE_COUNT;
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // 两侧留白半屏减半个标签，首尾场次也能滚到正中
        int side = (screenWidth - mTabWidth) / 2;
        // With a 1080 px screen and 216 px tabs the side padding is 432 px, so tab i spans 432 +
        // 216i to 648 + 216i inside the container, and scrolling to 216i puts its centre at 540,
        // the middle of the screen.
        mTabsContainer.setPadding(side, 0, side, 0);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Must be called after the pager has its adapter, because the tabs are only built here from
     * getCount and getPageTitle.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 标签条跟着页面滑动
                scrollTo((int) ((position + positionOffset) * mTabWidth), 0);
                // Forwarded after the strip has moved, with the same position values the pager
                // reported.
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE && mViewPager != null) {
                    // When a drag or fling settles, snaps to the exact offset of the current item,
                    // removing any drift left by the float offsets in onPageScrolled.
                    scrollTo(mViewPager.getCurrentItem() * mTabWidth, 0);
                }
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Building the tabs after the listener is attached means the first select call already
        // sees the pager's current item.
        initTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private void initTabs() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // With no adapter the container stays empty, and select then loops over nothing.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty string; "10:00#已开抢" splits into the time and the
            // state, and a title with no '#' or only a trailing one yields an empty state line.
            String[] parts = (title == null ? "" : title.toString()).split("#");
            mTabsContainer.addView(createTab(i, parts[0], parts.length > 1 ? parts[1] : ""));
        }
        // Highlights the pager's current page once all tabs exist.
        select(mViewPager.getCurrentItem());
    }

    /**
     * Each tab is a vertical pair of TextViews, time first and state second; select depends on
     * this child order.
     */
    private View createTab(final int position, String time, String state) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        TextView timeView = new TextView(getContext());
        timeView.setText(time);
        timeView.setTextSize(16);
        timeView.setTypeface(Typeface.DEFAULT_BOLD);
        timeView.setGravity(Gravity.CENTER);
        TextView stateView = new TextView(getContext());
        stateView.setText(state);
        stateView.setTextSize(11);
        stateView.setGravity(Gravity.CENTER);
        tab.addView(timeView);
        tab.addView(stateView);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the item makes the pager call onPageSelected, which recolours the tabs,
                // so the click itself does not call select.
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        // Fixed at one fifth of the screen so tab positions match the scroll arithmetic.
        tab.setLayoutParams(new LinearLayout.LayoutParams(mTabWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        return tab;
    }

    /**
     * 选中的标签绿底白字，其余灰字
     */
    private void select(int position) {
        // The casts assume every child came from createTab.
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setBackgroundColor(selected ? ContextCompat.getColor(getContext(), R.color.green_6cc236) : Color.TRANSPARENT);
            int color = selected ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.text_gray);
            ((TextView) tab.getChildAt(0)).setTextColor(color);
            ((TextView) tab.getChildAt(1)).setTextColor(color);
        }
    }
}
