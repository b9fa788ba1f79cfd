/*
 * A ViewPager whose touch paging can be switched off by a flag. When it is off, the pager neither
 * intercepts nor handles touches, so only code can change the page.
 */
package cn.com.dordanor.beefrog.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭左右滑动的 ViewPager；关闭后仍可用 setCurrentItem 翻页
 */
public class ScrollViewPager extends ViewPager {
    /**
     * Defaults to true, so it behaves like a plain ViewPager until setCanScroll(false).
     */
    private boolean isCanScroll = true;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true 可滑动，false 不可滑动
     */
    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits when disabled, so the base class never starts a drag and touches go on to
        // the child pages.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also means touches that reach the pager directly are not consumed.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
