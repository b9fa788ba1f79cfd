/*
 * Lets the logged-in user change their password. onViewClicked checks the three input fields in
 * order, and only when all of them pass does changePwd post the user id, both passwords and a
 * request check to Urls.ChangePwd behind a progress dialog. The server's message is shown on every
 * reply, and the screen closes only when the code equals Constants.NetCode.SUCCESS.
 */
package cn.com.dordanor.beefrog.ui;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.BaseActivity;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.DialogCallback;

import com.blankj.utilcode.util.EncryptUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改登录密码：原密码、新密码、确认新密码
 */
public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mLeftImg)
    ImageView mLeftImg;
    @BindView(R.id.ed_oldPwd)
    EditText edOldPwd;
    @BindView(R.id.ed_newPwd)
    EditText edNewPwd;
    @BindView(R.id.ed_confirmPwd)
    EditText edConfirmPwd;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    @Override
    public int setInflateId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public boolean initToolbar() {
        toolbar.setContentInsetsAbsolute(0, 0);
        mTitle.setTextSize(18);
        mTitle.setText("修改密码");
        return false;
    }

    @OnClick({R.id.mLeftImg, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.bt_submit:
                // Old and new passwords are trimmed, so leading and trailing spaces never reach
                // the server. The first failing check shows its toast and stops there; for
                // example, an empty old password hides any mismatch further down.
                String oldPwd = edOldPwd.getText().toString().trim();
                String newPwd = edNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    Toast.makeText(mContext, "请输入原密码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(newPwd)) {
                    Toast.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
                } else if (!newPwd.equals(edConfirmPwd.getText().toString().trim())) {
                    Toast.makeText(mContext, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    changePwd(oldPwd, newPwd);
                }
                break;
        }
    }

    private void changePwd(String oldPwd, String newPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getLoginUserId());
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        // requestCheck is encryptMD5ToString of the login user id, salted with the key and
        // lowercased; the passwords take no part in it.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId(), "YOUR_REQUEST_CHECK_KEY")
                .toLowerCase());
        OkGo.<NetEntity<Void>>post(Urls.ChangePwd)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<Void>>(this) {
                    @Override
                    public void onSuccess(NetEntity<Void> netEntity, Call call, Response response) {
                        // The toast is shown before the code check, so a failure also shows the
                        // server's message and leaves the form filled in for another try.
                        Toast.makeText(mContext, netEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        if (Constants.NetCode.SUCCESS == netEntity.getCode()) {
                            finish();
                        }
                    }
                });
    }
}
