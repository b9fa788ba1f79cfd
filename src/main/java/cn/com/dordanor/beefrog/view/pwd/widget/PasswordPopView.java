/*
 * A PasswordView with a white 48 dp title row reading "请输入支付密码" placed above the boxes and keypad;
 * input handling is inherited unchanged.
 */
package cn.com.dordanor.beefrog.view.pwd.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cn.com.dordanor.beefrog.R;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 支付时弹窗里的密码输入框：标题加上 PasswordView 的密码格和数字键盘
 */
public class PasswordPopView extends PasswordView {

    public PasswordPopView(Context context) {
        this(context, null);
    }

    public PasswordPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        title.setTextColor(ContextCompat.getColor(context, R.color.gary_black));
        title.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Index 0 puts the title before the children the parent constructor already added, so it
        // sits on top in the vertical layout.
        addView(title, 0, new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48)));
    }
}
