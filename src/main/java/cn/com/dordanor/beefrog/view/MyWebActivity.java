/*
 * Shows a web page in a full-screen activity. The title and address come from the starting
 * Intent's extras, the layout's views are bound by MyWebActivity_ViewBinding, and the left toolbar
 * image closes the screen.
 */
package cn.com.dordanor.beefrog.view;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.base.BaseActivity;

import im.delight.android.webview.AdvancedWebView;

/**
 * 网页（协议、广告等）：Intent_Url 为地址，Intent_Title 为标题
 */
public class MyWebActivity extends BaseActivity {
    public static final String Intent_Url = "Intent_Url";
    public static final String Intent_Title = "Intent_Title";

    /**
     * Filled in by MyWebActivity_ViewBinding from the layout returned by setInflateId.
     */
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mWebView)
    AdvancedWebView mWebView;

    @Override
    public int setInflateId() {
        return R.layout.activity_my_web;
    }

    @Override
    public boolean initToolbar() {
        // Removes the toolbar's default start inset so the custom title layout reaches the edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        mTitle.setTextSize(18);
        mTitle.setText(getIntent().getStringExtra(Intent_Title));
        return false;
    }

    @Override
    public void init() {
        // The page address is taken as it stands from the Intent_Url extra.
        mWebView.loadUrl(getIntent().getStringExtra(Intent_Url));
    }

    @OnClick(R.id.mLeftImg)
    public void onViewClicked() {
        finish();
    }
}
