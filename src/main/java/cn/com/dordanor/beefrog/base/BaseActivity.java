/*
 * Gives each screen one start-up order and routes permission-gated actions through
 * BaseActivityPermissionsDispatcher. onCreate sets the layout, binds views, registers on RxBus,
 * then runs init(Bundle), initBar, initToolbar and init(); onDestroy unregisters. Each WithCheck
 * method asks the dispatcher, whose callbacks are the package-private methods below; they start
 * the intent or run the function.
 */
package cn.com.dordanor.beefrog.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import cn.com.dordanor.beefrog.utils.RxBus;
import kotlin.jvm.functions.Function0;

/**
 * 所有界面的基类：布局、ButterKnife、事件总线，以及需要权限的操作
 */
public abstract class BaseActivity extends AppCompatActivity implements AbsBaseActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(setInflateId());
        ButterKnife.bind(this);
        RxBus.get().register(this);
        init(savedInstanceState);
        initBar();
        initToolbar();
        // Any exception from a subclass's init() is printed and swallowed, so the screen still
        // opens with whatever init had set up before it threw.
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void init() throws Exception {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void initBar() {
    }

    @Override
    public void showCameraWithCheck(Intent intent, boolean isService) {
        BaseActivityPermissionsDispatcher.showCameraWithPermissionCheck(this, intent, isService);
    }

    @Override
    public void callPhoneWithCheck(Intent intent, boolean isService) {
        BaseActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, intent, isService);
    }

    @Override
    public void locationAndSMSWithCheck(Intent intent, boolean isService) {
        BaseActivityPermissionsDispatcher.locationAndSMSWithPermissionCheck(this, intent, isService);
    }

    /**
     * Takes a Kotlin Function0 that requestStorage invokes with no arguments once storage access
     * is granted.
     */
    public void requestStorageWithCheck(Function0 function) {
        BaseActivityPermissionsDispatcher.requestStorageWithPermissionCheck(this, function);
    }

    void showCamera(Intent intent, boolean isService) {
        start(intent, isService);
    }

    void requestStorage(Function0 function) {
        function.invoke();
    }

    void locationAndSMS(Intent intent, boolean isService) {
        start(intent, isService);
    }

    void callPhone(Intent intent, boolean isService) {
        start(intent, isService);
    }

    /**
     * Callers pass true for a service (LocationService) and false for a screen whose result they
     * read (the image picker).
     */
    private void start(Intent intent, boolean isService) {
        if (isService) {
            startService(intent);
        } else {
            // Every activity launched here uses request code 0, so its result comes back to this
            // activity's onActivityResult with that code.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the dispatcher can act on the pending request.
        BaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
