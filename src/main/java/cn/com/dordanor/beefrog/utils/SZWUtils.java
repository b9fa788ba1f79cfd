/*
 * Gates actions behind login and fills in SMS verification codes. Each CheckLogin returns true
 * when MyApplication reports a logged-in user; otherwise it starts RegisterActivity for a result
 * and returns false, so the caller should stop and continue in its onActivityResult. For codes,
 * registerSMS attaches an observer with a handler to the SMS provider, and the handler from
 * patternCode writes the code it finds into its EditText.
 */
package cn.com.dordanor.beefrog.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.observer.SmsContentObserver;
import cn.com.dordanor.beefrog.ui.RegisterActivity;

/**
 * 登录检查与短信验证码自动填写
 */
public class SZWUtils {
    /**
     * 未登录时打开登录界面的请求码（调用处没有给出时）
     */
    public static final int Request_Login = 1000;
    /**
     * 登录成功后要打开的界面（Intent），登录界面原样返回
     */
    public static final String Intent_Target = "Intent_Target";

    /**
     * 已登录返回 true；否则通过 fragment 打开登录界面并返回 false
     */
    public static boolean CheckLogin(Fragment fragment) {
        if (MyApplication.checkUserLogin()) return true;
        // Started from the fragment, so the result reaches the fragment's own onActivityResult
        // with Request_Login.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), RegisterActivity.class), Request_Login);
        return false;
    }

    public static boolean CheckLogin(Activity activity) {
        return CheckLogin(activity, Request_Login);
    }

    public static boolean CheckLogin(Activity activity, int requestCode) {
        return CheckLogin(activity, null, requestCode);
    }

    /**
     * 未登录时打开登录界面；登录成功后它以 Constants.Result.Result_Login_Ok 返回，
     * data 为 target（其中带有 Constants.Result.Intent_ClassName）
     */
    public static boolean CheckLogin(Activity activity, Intent target, int requestCode) {
        if (MyApplication.checkUserLogin()) return true;
        Intent intent = new Intent(activity, RegisterActivity.class);
        if (target != null) intent.putExtra(Intent_Target, target);
        activity.startActivityForResult(intent, requestCode);
        return false;
    }

    /**
     * 收到短信后取出其中 4-6 位数字验证码填入 editText
     */
    public static Handler patternCode(Context context, final EditText editText) {
        // Bound to the main looper, so setText runs on the UI thread whichever thread sends the
        // message.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj == null) return;
                // Takes the first run of exactly 4 to 6 digits; the lookarounds stop it matching
                // inside a longer run, so "order 1234567, code 0921" yields 0921.
                Matcher matcher = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)").matcher(msg.obj.toString());
                if (matcher.find()) {
                    editText.setText(matcher.group());
                    editText.setSelection(editText.getText().length());
                }
            }
        };
    }

    /**
     * 注册短信监听，返回监听者（页面销毁时注销）
     */
    public static SmsContentObserver registerSMS(Context context, Handler handler) {
        SmsContentObserver observer = new SmsContentObserver(context, handler);
        context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, observer);
        return observer;
    }
}
