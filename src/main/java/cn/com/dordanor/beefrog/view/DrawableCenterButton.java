package cn.com.dordanor.beefrog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 单选按钮，文字和左/右侧图标作为一个整体居中显示（而不是图标贴在按钮两端）
 */
public class DrawableCenterButton extends AppCompatRadioButton {

    public DrawableCenterButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * With centre gravity the text already sits where the centred group needs it; only the left
     * and right drawables, which TextView draws at the padding edges, are moved next to the text
     * by offsetting their bounds.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        if (left != null || right != null) {
            // Skip the move when there is nothing to line up.
            int width = getWidth();
            int textSpace = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
            // The text width is capped to the space it can occupy, so clipped long text does not
            // push the drawables outward. Before layout the width is 0 and textSpace can be
            // negative, hence max(0, …).
            float textWidth = Math.min(getPaint().measureText(getText().toString()), Math.max(0, textSpace));
            float textStart = getCompoundPaddingLeft() + (textSpace - textWidth) / 2f;
            int drawablePadding = getCompoundDrawablePadding();
            if (left != null) {
                Rect bounds = left.getBounds();
                int drawnAt = getPaddingLeft();
                // Example: textStart 100, drawable padding 8 and a 24 px icon give wanted = 68.
                int wanted = Math.round(textStart - drawablePadding - bounds.width());
                // Clamped at 0, so the left icon only ever moves right, towards the text.
                moveTo(left, Math.max(0, wanted - drawnAt));
            }
            if (right != null) {
                Rect bounds = right.getBounds();
                int drawnAt = width - getPaddingRight() - bounds.width();
                int wanted = Math.round(textStart + textWidth + drawablePadding);
                // Clamped at 0, so the right icon only ever moves left, towards the text.
                moveTo(right, Math.min(0, wanted - drawnAt));
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Shifts the drawable horizontally to offset dx from where TextView places it; the bounds only
     * change (and so invalidate) when the offset does.
     */
    private static void moveTo(Drawable drawable, int dx) {
        Rect bounds = drawable.getBounds();
        if (bounds.left != dx) {
            drawable.setBounds(dx, bounds.top, dx + bounds.width(), bounds.bottom);
        }
    }
}
