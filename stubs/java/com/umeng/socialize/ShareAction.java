// Stand-in for Umeng's com.umeng.socialize.ShareAction: no share service is rebuilt; open() hands
// the link to Android's own share chooser and reports to the listener on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (list != null && list.length > 0) platforms = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        // The callbacks always name the first listed platform. Umeng instead opens its own share
        // board and reports whichever platform the user picks there.
        final SHARE_MEDIA platform = platforms[0];
        final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (web != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, web.toShareText());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStart(platform);
                try {
                    if (send.resolveActivity(activity.getPackageManager()) == null)
                        throw new ActivityNotFoundException("No activity handles " + send);
                    activity.startActivity(Intent.createChooser(send, web == null ? null : web.getTitle()));
                    // In this stub onResult runs as soon as the chooser opens, not after a share
                    // completes as in Umeng, and onCancel is never called.
                    if (listener != null) listener.onResult(platform);
                } catch (ActivityNotFoundException e) {
                    if (listener != null) listener.onError(platform, e);
                }
            }
        });
    }
}
