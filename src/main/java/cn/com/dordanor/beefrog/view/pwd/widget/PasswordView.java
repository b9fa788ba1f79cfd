/*
 * A vertical layout built entirely in code, with a row of six boxes above a 4×3 keypad. Each
 * keypad tap goes through onClick, which edits the strPassword buffer and redraws the boxes as
 * dots. When the buffer reaches six characters, the OnPasswordInputFinish callback receives the
 * digits. clearPassword resets the buffer, and subclasses can add views around these rows.
 */
package cn.com.dordanor.beefrog.view.pwd.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dordanor.beefrog.R;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 支付密码输入框：六个密码格和一个数字键盘，输满6位时回调 OnPasswordInputFinish
 */
public class PasswordView extends LinearLayout implements View.OnClickListener {
    /**
     * Number of boxes, and the length that triggers the callback.
     */
    private static final int PWD_LENGTH = 6;
    /**
     * Its text is how onClick tells the delete key from the digit keys.
     */
    private static final String KEY_DELETE = "删除";
    /**
     * Laid out row by row in threes; the empty string at index 9 makes a blank bottom-left cell.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};

    /**
     * Filled in initBoxes, one per digit position; showBoxes indexes it up to PWD_LENGTH.
     */
    private TextView[] boxes = new TextView[PWD_LENGTH];
    /**
     * The entered digits, never longer than PWD_LENGTH.
     */
    private StringBuilder strPassword = new StringBuilder();
    /**
     * Null until setOnFinishInput; until then a completed entry is not reported.
     */
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This background shows through the 1 dp gaps between the white keys as grid lines.
        setBackgroundColor(ContextCompat.getColor(context, R.color.app_bg));
        initBoxes(context);
        initKeyboard(context);
    }

    /**
     * 六个密码格
     */
    private void initBoxes(Context context) {
        LinearLayout boxLay = new LinearLayout(context);
        boxLay.setOrientation(HORIZONTAL);
        boxLay.setGravity(Gravity.CENTER);
        boxLay.setPadding(0, SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20));
        for (int i = 0; i < PWD_LENGTH; i++) {
            TextView box = new TextView(context);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(ContextCompat.getColor(context, R.color.white));
            bg.setStroke(SizeUtils.dp2px(1), ContextCompat.getColor(context, R.color.text_gray));
            box.setBackground(bg);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(ContextCompat.getColor(context, R.color.gary_black));
            LayoutParams params = new LayoutParams(SizeUtils.dp2px(44), SizeUtils.dp2px(44));
            params.setMargins(SizeUtils.dp2px(3), 0, SizeUtils.dp2px(3), 0);
            boxLay.addView(box, params);
            boxes[i] = box;
        }
        addView(boxLay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 数字键盘：1-9、0 和删除键
     */
    private void initKeyboard(Context context) {
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at indices 0, 3, 6 and 9, giving four rows.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(52));
                rowParams.setMargins(0, SizeUtils.dp2px(1), 0, 0);
                addView(row, rowParams);
            }
            TextView key = new TextView(context);
            key.setText(KEYS[i]);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(KEY_DELETE.equals(KEYS[i]) ? 16 : 22);
            key.setTextColor(ContextCompat.getColor(context, R.color.gary_black));
            key.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            // The blank cell gets no listener, so onClick never sees an empty label.
            if (!"".equals(KEYS[i])) {
                key.setOnClickListener(this);
            }
            // Zero width with weight 1 splits each row into three equal keys.
            LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // The 1 dp left gap is skipped in the first column so each row starts flush.
            keyParams.setMargins(i % 3 == 0 ? 0 : SizeUtils.dp2px(1), 0, 0, 0);
            row.addView(key, keyParams);
        }
    }

    @Override
    public void onClick(View v) {
        // The key is identified by its label, so key texts must match KEY_DELETE and the digits
        // exactly.
        String key = ((TextView) v).getText().toString();
        if (KEY_DELETE.equals(key)) {
            // Delete on an empty buffer does nothing except redraw.
            if (strPassword.length() > 0) {
                strPassword.deleteCharAt(strPassword.length() - 1);
            }
            showBoxes();
        } else if (strPassword.length() < PWD_LENGTH) {
            // Digits after the sixth are dropped by the length check above.
            strPassword.append(key);
            showBoxes();
            // Fires once per completion, on the tap that makes the length exactly six; further
            // digit taps are ignored until a delete or clearPassword.
            if (strPassword.length() == PWD_LENGTH && onFinishInput != null) {
                onFinishInput.inputFinish(strPassword.toString());
            }
        }
    }

    private void showBoxes() {
        for (int i = 0; i < PWD_LENGTH; i++) {
            // The first strPassword.length() boxes get a dot and the rest are blank, so the digits
            // themselves never appear on screen.
            boxes[i].setText(i < strPassword.length() ? "●" : "");
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public String getStrPassword() {
        return strPassword.toString();
    }

    /**
     * 清空已输入的密码
     */
    public void clearPassword() {
        // setLength(0) empties the buffer in place, and the boxes are then redrawn blank.
        strPassword.setLength(0);
        showBoxes();
    }
}
