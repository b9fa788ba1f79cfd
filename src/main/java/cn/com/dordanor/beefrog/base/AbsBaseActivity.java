/*
 * Declares the setup hooks an activity base implements (two init overloads, a layout id, toolbar
 * and bar setup) and three permission-checked actions, each taking an Intent and an isService
 * flag.
 */
package cn.com.dordanor.beefrog.base;

import android.content.Intent;
import android.os.Bundle;

interface AbsBaseActivity {
    void init() throws Exception;
    int setInflateId();
    void init(Bundle savedInstanceState);
    // 设置当前界面的标题，以及后退键的处理
    boolean initToolbar();

    /**
     * 需要权限的操作，先检查权限再执行
     * 1.相机
     * 2.callPhone
     * 3.定位和短信
     */
    void showCameraWithCheck(Intent intent, boolean isService);

    void callPhoneWithCheck(Intent intent, boolean isService);

    void locationAndSMSWithCheck(Intent intent, boolean isService);
    void initBar();
}
