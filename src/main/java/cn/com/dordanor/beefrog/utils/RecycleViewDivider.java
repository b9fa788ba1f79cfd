/*
 * Reserves and paints a solid-colour gap after every item but the last in a linear list.
 * getItemOffsets and onDraw both ask hasGapAfter, so a gap is painted only where space was
 * reserved, and both pick the direction from isVertical.
 */
package cn.com.dordanor.beefrog.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：在相邻两项之间留出 dividerHeight 像素的间隔并涂上 dividerColor。
 * orientation 为 LinearLayoutManager.VERTICAL (1) 时间隔在每项下方；
 * 为 LinearLayoutManager.HORIZONTAL (0) 时间隔在每项右侧（横向排列的列表，或竖排列表右边的一条竖线）。
 * 最后一项之后不留间隔。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Any value other than LinearLayoutManager.HORIZONTAL (0) counts as vertical, so a value such
     * as 5 draws lines below items.
     */
    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint;

    /**
     * @param dividerHeight 间隔大小，像素
     * @param dividerColor  颜色值（不是资源 id）
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        // One Paint is made here and reused for every frame.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isVertical() {
        return mOrientation != LinearLayoutManager.HORIZONTAL;
    }

    /**
     * True when a gap follows this item, that is for every item but the last one.
     */
    private boolean hasGapAfter(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With 5 items, positions 0 to 3 get a gap and 4 does not; a view without an adapter
        // position, or a list without an adapter, gets none.
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasGapAfter(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical()) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasGapAfter(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (isVertical()) {
                // Horizontal lines span the list's width inside its padding, not just the child's
                // width.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Adding the translation makes the line follow the child while it is animated or
                // swiped.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                // Same rule sideways: the line starts at the child's right margin edge plus its
                // horizontal translation and spans the list's height inside its padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
