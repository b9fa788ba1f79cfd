/*
 * Lays out and paints grid separators from one Drawable: getItemOffsets reserves a gap to the
 * right of each item not in the last column and below each item not in the last row, and onDraw
 * fills those gaps with the drawable. Both work out column and row from the adapter position, the
 * span count and the adapter's item count alone, as if every item took one span.
 */
package cn.com.dordanor.beefrog.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 网格分割线：用 drawable 的固有宽度画列间竖线、固有高度画行间横线（最后一列、最后一行之后不画）。
 * 非网格的列表按一列处理，只有行间横线。drawable 为 null 时什么都不画，也不留间隔。
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * May be null; both callbacks test it before any other use.
     */
    private final Drawable mDivider;

    public DividerGridItemDecoration(Drawable drawable) {
        mDivider = drawable;
    }

    /**
     * A shape with only a height reports -1 as its width; that counts as 0.
     */
    private int dividerWidth() {
        return Math.max(0, mDivider.getIntrinsicWidth());
    }

    private int dividerHeight() {
        return Math.max(0, mDivider.getIntrinsicHeight());
    }

    /**
     * Only grid managers give a span count above 1; any other manager, or none, counts as one
     * column.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private int itemCount(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With 3 spans, positions 2, 5 and 8 end a row: (2 + 1) % 3 == 0.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Items in the last row: 7 items in 3 spans leave 1, so only position 6 is last-row; 6
        // items leave a full row of 3, so positions 3 to 5 are.
        int lastRowCount = itemCount % spanCount == 0 ? spanCount : itemCount % spanCount;
        return position >= itemCount - lastRowCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view whose adapter position is unknown gets no gap.
        if (mDivider == null || position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int right = isLastColumn(position, spanCount) ? 0 : dividerWidth();
        int bottom = isLastRow(position, spanCount, itemCount(parent)) ? 0 : dividerHeight();
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = itemCount(parent);
        int width = dividerWidth();
        int height = dividerHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            boolean lastColumn = isLastColumn(position, spanCount);
            // Skipped for a zero-height drawable and for the last row, matching the zero bottom
            // offset given there.
            if (height > 0 && !isLastRow(position, spanCount, itemCount)) {
                // The line below also covers the crossing with the column line on its right.
                int left = child.getLeft() - params.leftMargin;
                int right = child.getRight() + params.rightMargin + (lastColumn ? 0 : width);
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + height);
                mDivider.draw(c);
            }
            if (width > 0 && !lastColumn) {
                // The column line runs the child's height plus its vertical margins; the corner
                // below it is painted by the row line.
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + width, bottom);
                mDivider.draw(c);
            }
        }
    }
}
