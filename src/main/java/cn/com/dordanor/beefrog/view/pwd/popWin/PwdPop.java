/*
 * A popup that slides up from below, holds a PasswordPopView and hands the six-digit password to
 * the callback given at construction. The view is inflated and bound in onCreatePopupView, and
 * each time the popup is shown it starts with empty boxes.
 */
package cn.com.dordanor.beefrog.view.pwd.popWin;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.view.pwd.widget.OnPasswordInputFinish;
import cn.com.dordanor.beefrog.view.pwd.widget.PasswordPopView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 支付密码弹窗：输满6位后把密码交给 onPasswordInputFinish
 */
public class PwdPop extends BasePopupWindow {
    /**
     * Filled by ButterKnife.bind in onCreatePopupView.
     */
    @BindView(R.id.mPasswordView)
    PasswordPopView mPasswordView;

    public PwdPop(Activity context, OnPasswordInputFinish onPasswordInputFinish) {
        super(context);
        // Uses mPasswordView straight after super(context), so the base constructor must already
        // have called onCreatePopupView.
        mPasswordView.setOnFinishInput(onPasswordInputFinish);
    }

    /**
     * 每次弹出时清空上次输入的密码
     */
    @Override
    public void showPopupWindow() {
        mPasswordView.clearPassword();
        super.showPopupWindow();
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup root is given as the tap-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View root = View.inflate(getContext(), R.layout.pop_pwd, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public View initAnimaView() {
        // The show and exit animations run on the password view, not on the root.
        return mPasswordView;
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in from 600 px below over 300 ms; the exit animation moves it 900 px down.
        TranslateAnimation mShowAnimation = new TranslateAnimation(0, 0, 600, 0);
        mShowAnimation.setDuration(300);
        return mShowAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation mExitAnimation = new TranslateAnimation(0, 0, 0, 900);
        mExitAnimation.setDuration(300);
        return mExitAnimation;
    }
}
