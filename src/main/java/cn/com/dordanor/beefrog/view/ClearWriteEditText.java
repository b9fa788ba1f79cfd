/*
 * An AppCompatEditText with one extra method that plays a short sideways shake, which callers use
 * to flag bad input.
 */
package cn.com.dordanor.beefrog.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 输入框，可左右抖动以提示输入有误
 */
public class ClearWriteEditText extends AppCompatEditText {

    public ClearWriteEditText(Context context) {
        super(context);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 左右抖动：0.5 秒内来回 5 次，幅度 10 像素
     */
    public void setShakeAnimation() {
        // CycleInterpolator maps progress t to sin(2π·5·t), so the 0–10 px translation swings
        // between +10 and −10 px five times and ends back at 0.
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(500);
        startAnimation(animation);
    }
}
