/*
 * A horizontal ProgressBar that, after drawing the bar, draws the whole-number percentage of
 * progress over max in white 10 sp text centred in the view.
 */
package cn.com.dordanor.beefrog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * 横向进度条，中间显示百分比，如 "31%"
 */
public class TextProgressBar extends ProgressBar {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        // Passes the horizontal style attribute as the default, so the bar is horizontal even when
        // created from code with no attributes.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    /**
     * 进度占最大值的百分比
     */
    private String getPercentText() {
        int max = getMax();
        // Multiplying by 100L keeps the product in long range for large progress values; 31 of 100
        // gives 31, 1 of 3 truncates to 33, and a max of 0 or less shows 0%.
        int percent = max <= 0 ? 0 : (int) (getProgress() * 100L / max);
        return percent + "%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getPercentText();
        mPaint.getTextBounds(text, 0, text.length(), mTextBounds);
        // Subtracting bounds.left cancels the glyphs' side bearing, so the drawn ink rather than
        // the text origin is centred.
        float x = (getWidth() - mTextBounds.width()) / 2f - mTextBounds.left;
        // exactCenterY is negative above the baseline; with height 40 and bounds from −10 to 0 it
        // is −5, giving a baseline of 25, so the text spans 15 to 25 around the middle.
        float y = getHeight() / 2f - mTextBounds.exactCenterY();
        canvas.drawText(text, x, y, mPaint);
    }
}
