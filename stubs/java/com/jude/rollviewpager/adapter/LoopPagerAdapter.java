// Stand-in for com.jude.rollviewpager.adapter.LoopPagerAdapter: repeats getRealCount() pages over a
// large virtual range and hands getView the real index.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {
    private static final int LOOPS = 2000;
    protected final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView view) {
        rollPagerView = view;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    /** First virtual position: the start of a real cycle in the middle of the range. */
    public int startPosition() {
        int real = getRealCount();
        return real <= 1 ? 0 : real * (LOOPS / 2);
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? Math.max(real, 0) : real * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
