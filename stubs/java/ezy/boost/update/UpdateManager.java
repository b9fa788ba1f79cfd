// Stand-in for ezy.boost.update.UpdateManager: POSTs the check with OkHttp, parses the reply with
// the app's parser and, on the main thread, offers the update in a dialog (the button only opens
// the download link) or, for a manual check, says that the app is up to date.
package ezy.boost.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpdateManager {
    private static final String TAG = "UpdateManager";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String url, postData = "";
    private boolean manual;
    private int notifyId;
    private IUpdateParser parser;

    private UpdateManager(Context context) {
        this.context = context;
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }

    public UpdateManager setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateManager setPostData(String postData) {
        this.postData = postData == null ? "" : postData;
        return this;
    }

    public UpdateManager setManual(boolean manual) {
        this.manual = manual;
        return this;
    }

    /**
     * The id is stored but never read in this stub; the library uses it for its download
     * notification, which is never shown here.
     */
    public UpdateManager setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    public UpdateManager setParser(IUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public void check() {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), postData)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final UpdateInfo info = parser.parse(response.body().string());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            show(info);
                        }
                    });
                } catch (Exception e) {
                    fail(e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(final Exception e) {
        Log.e(TAG, "update check failed", e);
        if (manual) main.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "检查更新失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show(final UpdateInfo info) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (!info.hasUpdate) {
            if (manual) Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(info.versionName)
                .setMessage(info.updateContent)
                .setCancelable(!info.isForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Nothing is downloaded here, so md5 and size go unused; the library
                            // downloads and installs the package itself.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)));
                        } catch (ActivityNotFoundException | NullPointerException e) {
                            Log.e(TAG, "cannot open " + info.url, e);
                        }
                    }
                });
        // In this stub the ignore button only closes the dialog; the library also remembers the
        // ignored update so later checks skip it.
        if (info.isIgnorable) builder.setNegativeButton("忽略", null);
        try {
            builder.show();
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot show the update dialog", e);
        }
    }
}
