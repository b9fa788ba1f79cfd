/*
 * Hosts the app's four-tab main screen, with a CommonTabLayout that swaps one fragment per tab
 * inside R.id.main_container. onCreate builds the tab entities from three parallel arrays, starts
 * BaseDataService, and sends the user back to the first tab if they pick the cart or profile tab
 * and the login check fails. Through requestStorageWithCheck it runs a version check, whose JSON
 * reply is turned into UpdateInfo for the update manager. A bus event tagged SetCarNum starts a
 * cart-count request, and the reply becomes the badge on tab 2. The back key opens the home screen
 * instead of closing this activity.
 */
package cn.com.dordanor.beefrog.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.BaseActivity;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.entities.CheckVersionBean;
import cn.com.dordanor.beefrog.entities.TabEntity;
import cn.com.dordanor.beefrog.service.BaseDataService;
import cn.com.dordanor.beefrog.ui.fragment.GoodsCarFragment;
import cn.com.dordanor.beefrog.ui.fragment.GoodsClassifyFragment;
import cn.com.dordanor.beefrog.ui.fragment.MainFragment;
import cn.com.dordanor.beefrog.ui.fragment.MineFragment;
import cn.com.dordanor.beefrog.utils.SZWUtils;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.JsonCallback;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lzy.okgo.OkGo;

import ezy.boost.update.IUpdateParser;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseActivity {

    /**
     * The order of this array fixes the tab indices used below: 2 is the cart tab and 3 is the
     * profile tab, both for the login check and for the badge.
     */
    private String[] mTitles = {"首页", "商品分类", "购物车", "我的"};
    private int[] mIconUnSelectIds = {
            R.mipmap.icon_main_home_off, R.mipmap.icon_main_classify_off,
            R.mipmap.icon_main_car_off, R.mipmap.icon_main_mine_off
    };

    private int[] mIconSelectIds = {
            R.mipmap.icon_main_home_on, R.mipmap.icon_main_classify_on,
            R.mipmap.icon_main_car_on, R.mipmap.icon_main_mine_on
    };
    public CommonTabLayout tabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Holds the fragments in the same order as mTitles, so the tab at position i shows
     * mFragments.get(i).
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.mainTabBar);

        // The loop runs to mTitles.length and reads both icon arrays at the same index, so those
        // arrays must be at least as long as mTitles or this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        mFragments.add(new MainFragment());
        mFragments.add(new GoodsClassifyFragment());
        // The result of setLeft(false) is what gets added, so it must be the cart fragment itself.
        mFragments.add(GoodsCarFragment.newInstance().setLeft(false));
        mFragments.add(new MineFragment());
        // Passing the container id and the fragment list lets the tab layout do the fragment
        // switching, so this activity runs no fragment transactions of its own.
        tabLayout.setTabData(mTabEntities, this, R.id.main_container, mFragments);
        startService(new Intent(this, BaseDataService.class));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, tapping the cart tab gives position 2; if CheckLogin returns false
                // for that fragment, the selection is reset to tab 0. Tabs 0 and 1 are never
                // checked.
                if (position == 2) {
                    if (!SZWUtils.CheckLogin(mFragments.get(2))) {
                        tabLayout.setCurrentTab(0);
                    }
                } else if (position == 3) {
                    if (!SZWUtils.CheckLogin(mFragments.get(3))) {
                        tabLayout.setCurrentTab(0);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // checkVersion runs only from this callback. invoke returns null only because Function0
        // requires a return value.
        requestStorageWithCheck(new Function0<Object>() {
                                    @Override
                                    public Object invoke() {
                                        checkVersion();
                                        return null;
                                    }
                                });

        //适配安卓6.0的动态权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Request code 123 is not inspected in onRequestPermissionsResult, which only
            // delegates to the superclass.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
    }


    private void checkVersion() {
        // The post body sends requestCheck (the lower-cased MD5 of the version code string with
        // the given salt), the raw versionCode and the logged-in user id.
        UpdateManager.create(this)
                .setUrl(Urls.checkVersion)
                .setPostData("requestCheck=" + EncryptUtils.encryptMD5ToString(AppUtils.getAppVersionCode() + "", "YOUR_REQUEST_SALT").toLowerCase() + "&versionCode=" + AppUtils.getAppVersionCode() + "&userId=" + MyApplication.getLoginUserId())
                .setManual(false)
                .setNotifyId(989)
                .setParser(new IUpdateParser() {
                    @Override
                    public UpdateInfo parse(String source) throws Exception {
                        // fastjson does the parsing, while Gson's TypeToken only supplies the full
                        // generic type, so the nested CheckVersionBean is typed correctly.
                        NetEntity<CheckVersionBean> entity = JSON.parseObject(source, new TypeToken<NetEntity<CheckVersionBean>>() {
                        }.getType());
                        UpdateInfo info = new UpdateInfo();
                        // Any non-null data object counts as an update; the parser does not
                        // compare it against the installed version code.
                        if (entity.getData() != null) {
                            info.hasUpdate = true;
                            info.isSilent = false;
                            info.isForce = true;
                            info.isAutoInstall = true;
                            info.isIgnorable = true;
                            // versionCode arrives as a string, so a non-numeric value makes
                            // Integer.valueOf throw NumberFormatException out of parse.
                            info.versionCode = Integer.valueOf(entity.getData().getVersionCode());
                            info.versionName = "最新";
                            info.updateContent = entity.getData().getContent();
                            info.url = entity.getData().getDownloadUrl();
                            info.md5 = entity.getData().getMd5();
                            // The size is a fixed constant and does not come from the reply.
                            info.size = 19398656;
                        } else {
                            info.hasUpdate = false;
                        }

                        return info;
                    }
                })
                .check();
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean initToolbar() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * RxBus delivers this on the main thread. The message text is ignored, and any SetCarNum post
     * simply refreshes the count.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("SetCarNum")
    })
    public void setCarNum(String msg) {
        setCarNum();
    }

    public void setCarNum() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getLoginUserId());
        // tag(this) groups the request under this activity for OkGo's tag-based cancellation.
        OkGo.post(Urls.CartNum)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<String>>() {
                    @Override
                    public void onSuccess(NetEntity<String> stringNetEntity, Call call, Response response) {
                        try {
                            // The count arrives as text in info; null or empty becomes 0 because
                            // TextUtils.isEmpty treats null as empty. For example, "3" shows 3 on
                            // the cart tab, while "abc" throws, is caught, and leaves the badge
                            // unchanged.
                            tabLayout.showMsg(2, Integer.valueOf(TextUtils.isEmpty(stringNetEntity.getInfo()) ? "0" : stringNetEntity.getInfo()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Launching the home intent and returning true skips the default back handling, so this
        // activity is not finished and stays in its task.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
