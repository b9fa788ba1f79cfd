/*
 * Each onChange queries the SMS inbox for the body column, newest first, and posts the first body
 * to the handler with what 0. Because the handler is passed to super, those callbacks run on that
 * handler's thread.
 */
package cn.com.dordanor.beefrog.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

/**
 * 短信监听：短信库变化时读取收件箱最新一条短信，把内容交给 handler（msg.obj 为短信内容）
 */
public class SmsContentObserver extends ContentObserver {
    private Context context;
    private Handler handler;

    public SmsContentObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[]{"body"}, null, null, "date desc");
            // On an empty inbox moveToFirst returns false, so no message is sent.
            if (cursor != null && cursor.moveToFirst()) {
                handler.obtainMessage(0, cursor.getString(0)).sendToTarget();
            }
        } catch (SecurityException e) {
            // 没有读短信权限
            e.printStackTrace();
        } finally {
            // Closing in finally frees the cursor even when the query throws.
            if (cursor != null) cursor.close();
        }
    }
}
