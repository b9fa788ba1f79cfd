/*
 * Static helpers over one private SharedPreferences file: countdown start times under
 * caller-chosen keys, the saved account and password, and the auto-login token. Writes use apply,
 * so the new value is visible to reads at once in memory while the disk write finishes in the
 * background.
 */
package cn.com.dordanor.beefrog.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地偏好设置：验证码倒计时、账号、自动登录令牌
 */
public class PreferencesService {
    private static final String NAME = "beefrog_preferences";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PWD = "pwd";
    private static final String KEY_AUTO_LOGIN_TOKEN = "autoLoginToken";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 倒计时开始的时间（毫秒），没有时为 0
     */
    public static long getDownTimer(Context context, String key) {
        return get(context).getLong(key, 0L);
    }

    /**
     * Any key string is accepted, so each countdown needs its own key; reusing one key makes two
     * callers share a timer.
     */
    public static void setDownTimer(Context context, String key, long time) {
        get(context).edit().putLong(key, time).apply();
    }

    public static void saveAccount(Context context, String account, String pwd) {
        get(context).edit().putString(KEY_ACCOUNT, account).putString(KEY_PWD, pwd).apply();
    }

    public static void saveAutoLoginToken(Context context, String token) {
        get(context).edit().putString(KEY_AUTO_LOGIN_TOKEN, token).apply();
    }

    /**
     * 自动登录令牌，没有时为 ""
     */
    public static String getAutoLoginToken(Context context) {
        return get(context).getString(KEY_AUTO_LOGIN_TOKEN, "");
    }
}
