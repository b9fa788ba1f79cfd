/*
 * Wraps a request in a progress dialog that outside touches don't cancel: shown in onBefore and
 * closed in onAfter, each after the JsonCallback hook. Only an Activity context gets a dialog; any
 * other leaves dialog null and the hooks add nothing.
 */
package cn.com.dordanor.beefrog.utils.net.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.lzy.okgo.request.PostRequest;

/**
 * 请求时显示加载对话框
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private ProgressDialog dialog;

    public DialogCallback(Context context) {
        if (context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("请求网络中...");
        }
    }

    @Override
    public void onBefore(PostRequest request) {
        super.onBefore(request);
        // The isShowing checks keep a repeated onBefore or onAfter from showing or dismissing
        // twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
