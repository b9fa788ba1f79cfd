/*
 * First step of setting a payment password: the user enters a phone number, asks for an SMS code
 * and submits both. getSecurityCode validates the number, starts a 60-second countdown that locks
 * the send button and posts the request; a rejected answer or a network error cuts the countdown
 * short and restores the button. checkCode validates both fields and posts them for checking. When
 * the server accepts, it opens PwdSetActivity with the code as an extra and closes this screen.
 * Each request carries a requestCheck value made by MD5 hashing its fields with a fixed salt.
 */
package cn.com.dordanor.beefrog.view.pwd;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.base.BaseActivity;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.utils.StringUtil;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.DialogCallback;
import cn.com.dordanor.beefrog.view.ClearWriteEditText;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置支付密码第一步：手机号和短信验证码，验证通过后去设置密码
 */
public class PwdGetCodeActivity extends BaseActivity {
    @BindView(R.id.mLeft)
    TextView mLeft;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight)
    TextView mRight;
    @BindView(R.id.mRightImg)
    ImageView mRightImg;
    @BindView(R.id.mLeftImg)
    ImageView mLeftImg;
    @BindView(R.id.parent_lay)
    RelativeLayout parentLay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_phone)
    ClearWriteEditText phone;
    @BindView(R.id.get_code)
    TextView getSecurityCode;
    @BindView(R.id.ed_code)
    ClearWriteEditText code;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * Extra key under which the checked code is handed to PwdSetActivity.
     */
    public static final String Intent_PwdSet_Code = "Intent_PwdSet_Code";

    /**
     * The countdown started by the latest send request; created in downTimer and read by
     * resetTimer and onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds, 60 seconds.
     */
    private int time = 60000;

    @Override
    public boolean initToolbar() {
        toolbar.setContentInsetsAbsolute(0, 0);
        mTitle.setTextSize(18);
        mTitle.setText("设置支付密码");
        return false;
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_pwd_get_code;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick touches the button views after the activity is gone; still null if
        // no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.mLeftImg, R.id.get_code, R.id.bt_next})
    public void onClick(View view) {
        // One handler for the three views listed in @OnClick, dispatched by view id.
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.get_code:
                getSecurityCode();
                break;
            case R.id.bt_next:
                checkCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getSecurityCode() {
        final String trimPhone = phone.getText().toString().trim();
        // An empty or malformed number shakes the field and returns before any timer or request
        // starts.
        if (TextUtils.isEmpty(trimPhone) || !StringUtil.isPhone(trimPhone)) {
            phone.setShakeAnimation();
            Toast.makeText(mContext, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown starts before the request is sent, so the button turns grey and
        // unclickable from the first tick, before the reply arrives.
        downTimer(time);
        Map<String, String> pas = new HashMap<>();
        pas.put("phone", trimPhone);
        // "1" 是注册用的，设置支付密码发 "2"
        pas.put("purpose", "2");
        // requestCheck is the lower-case hex MD5 of the phone number combined with the salt
        // string.
        pas.put("requestCheck", EncryptUtils.encryptMD5ToString(trimPhone, "YOUR_REQUEST_CHECK_SALT").toLowerCase());
        OkGo.<NetEntity<String>>post(Urls.ObtainCode)
                .tag(this)
                .params(pas)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> entity, Call call, Response response) {
                        Toast.makeText(mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        // The server message is shown in either case; only on success is the
                        // returned data written into the code field.
                        if (Constants.NetCode.SUCCESS == entity.getCode()) {
                            code.setText(entity.getData());
                        } else {
                            // A rejected send stops the countdown early so the user can retry; the
                            // second argument is not read when finished is true.
                            resetTimer(true, Long.MIN_VALUE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failures also unlock the button, after the base callback's own
                        // error handling.
                        resetTimer(true, Long.MIN_VALUE);
                    }
                });
    }

    /**
     * 校验验证码，通过后去设置支付密码
     */
    private void checkCode() {
        final String trimPhone = phone.getText().toString().trim();
        final String trimCode = code.getText().toString().trim();
        // Unlike getSecurityCode, validation failures here only shake the field, with no toast.
        if (TextUtils.isEmpty(trimPhone) || !StringUtil.isPhone(trimPhone)) {
            phone.setShakeAnimation();
            return;
        }
        if (TextUtils.isEmpty(trimCode)) {
            code.setShakeAnimation();
            return;
        }
        Map<String, String> pas = new HashMap<>();
        pas.put("phone", trimPhone);
        pas.put("code", trimCode);
        // Here the hashed input is the phone followed by the code, with the same salt.
        pas.put("requestCheck", EncryptUtils.encryptMD5ToString(trimPhone + trimCode, "YOUR_REQUEST_CHECK_SALT").toLowerCase());
        OkGo.<NetEntity<Void>>post(Urls.CheckCode)
                .tag(this)
                .params(pas)
                .execute(new DialogCallback<NetEntity<Void>>(this) {
                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == entity.getCode()) {
                            Intent intent = new Intent(mContext, PwdSetActivity.class);
                            // The accepted code travels on to the next step, which sends it along
                            // with the new password.
                            intent.putExtra(Intent_PwdSet_Code, trimCode);
                            startActivity(intent);
                            // Closing this step means Back from the password screen does not
                            // return here.
                            finish();
                        } else {
                            // A rejected code keeps the user on this screen and shows the server's
                            // message.
                            Toast.makeText(mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void downTimer(long millisInFuture) {
        // Ticks once per second, and each tick passes the remaining milliseconds to resetTimer.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                resetTimer(false, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The natural end of the countdown restores the send button.
                resetTimer(true, Long.MIN_VALUE);
            }
        };
        countDownTimer.start();
    }

    /**
     * finished true restores the green "点击获取" button; false shows the grey disabled one with the
     * remaining seconds, and only that case reads millisUntilFinished.
     */
    private void resetTimer(boolean finished, long millisUntilFinished) {
        if (finished) {
            // countDownTimer is not null here, because every caller runs after downTimer has set
            // it.
            countDownTimer.cancel();
            getSecurityCode.setText("点击获取");
            getSecurityCode.setClickable(true);
            getSecurityCode.setTextColor(ContextCompat.getColor(this, R.color.green_6cc236));
            getSecurityCode.setBackgroundResource(R.drawable.login_green_lin);
            // Padding is set again after the background change, since setting a background
            // drawable can replace the padding with the drawable's own.
            getSecurityCode.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        } else {
            getSecurityCode.setClickable(false);
            getSecurityCode.setBackground(ContextCompat.getDrawable(this, R.drawable.login_grey_lin));
            getSecurityCode.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            getSecurityCode.setTextColor(ContextCompat.getColor(this, R.color.MaterialGrey400));
            // Integer division floors the seconds, so 42 700 ms left shows "重发(42)s".
            getSecurityCode.setText("重发(" + millisUntilFinished / 1000 + ")s");
        }
    }
}
