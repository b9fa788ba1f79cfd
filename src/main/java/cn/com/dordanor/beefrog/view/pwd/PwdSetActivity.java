/*
 * Second step of setting a payment password: a PasswordView collects six digits. Once all six are
 * entered, this activity posts them with the logged-in user id and the SMS code passed from
 * PwdGetCodeActivity. A successful reply closes the screen; any other reply clears the entered
 * digits so the user can try again. The server message is shown as a toast in both cases.
 */
package cn.com.dordanor.beefrog.view.pwd;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.BaseActivity;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.DialogCallback;
import cn.com.dordanor.beefrog.view.pwd.widget.OnPasswordInputFinish;
import cn.com.dordanor.beefrog.view.pwd.widget.PasswordView;

import com.blankj.utilcode.util.EncryptUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置支付密码第二步：输入6位数字密码后提交
 */
public class PwdSetActivity extends BaseActivity implements OnPasswordInputFinish {
    @BindView(R.id.mLeft)
    TextView mLeft;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight)
    TextView mRight;
    @BindView(R.id.mRightImg)
    ImageView mRightImg;
    @BindView(R.id.mLeftImg)
    ImageView mLeftImg;
    @BindView(R.id.parent_lay)
    RelativeLayout parentLay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Its completion callback is this activity, registered in init.
     */
    @BindView(R.id.mPasswordView)
    PasswordView mPasswordView;

    @Override
    public boolean initToolbar() {
        toolbar.setContentInsetsAbsolute(0, 0);
        mTitle.setTextSize(18);
        mTitle.setText("设置支付密码");
        // The back icon is handled here directly rather than through @OnClick.
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return false;
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_pwd_set;
    }

    @Override
    public void init() {
        mPasswordView.setOnFinishInput(this);
    }

    @Override
    public void inputFinish(String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getLoginUserId());
        map.put("payPwd", pwd);
        // A missing extra is sent as an empty string rather than left out.
        String code = getIntent().getStringExtra(PwdGetCodeActivity.Intent_PwdSet_Code);
        map.put("code", TextUtils.isEmpty(code) ? "" : code);
        // requestCheck hashes only the user id with its key, not the password or the code.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId(), "YOUR_REQUEST_CHECK_KEY").toLowerCase());
        OkGo.<NetEntity<Void>>post(Urls.SetPayPwd)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<Void>>(this) {
                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                        Toast.makeText(mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        if (Constants.NetCode.SUCCESS == entity.getCode()) {
                            finish();
                        } else {
                            // Clearing lets the user type a fresh six digits, which calls
                            // inputFinish again.
                            mPasswordView.clearPassword();
                        }
                    }
                });
    }
}
