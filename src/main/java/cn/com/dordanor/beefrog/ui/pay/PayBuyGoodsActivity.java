/*
 * Pays an existing order from the account balance. init reads the order id and price from the
 * intent and prepares the password popup. Tapping pay first asks the server whether a payment
 * password exists, then either shows the popup or sends the user to set one. When the popup
 * returns a finished password through inputFinish, it is posted with the order and user id to the
 * balance-pay endpoint. On success the result page opens, a Pay_Finish bus event goes out and this
 * screen closes with RESULT_OK.
 */
package cn.com.dordanor.beefrog.ui.pay;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import cn.com.dordanor.beefrog.entities.CheckPayEntity;
import cn.com.dordanor.beefrog.utils.RxBus;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.DialogCallback;
import cn.com.dordanor.beefrog.view.pwd.PwdGetCodeActivity;
import cn.com.dordanor.beefrog.view.pwd.popWin.PwdPop;
import cn.com.dordanor.beefrog.view.pwd.widget.OnPasswordInputFinish;

import com.blankj.utilcode.util.EncryptUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付订单：余额支付。没有支付密码时先去设置，有则弹出密码框，输完密码后支付
 */
public class PayBuyGoodsActivity extends BaseActivity implements OnPasswordInputFinish {
    /**
     * Intent extra keys that callers use to pass the displayed price and the order id to pay.
     */
    public static final String Intent_PayBuyGoods_GoodsPrice = "Intent_PayBuyGoods_GoodsPrice";
    public static final String Intent_PayBuyGoods_GoodsOrderId = "Intent_PayBuyGoods_GoodsOrderId";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mLeftImg)
    ImageView mLeftImg;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.bt_pay)
    Button btPay;

    /**
     * Read once in init and sent unchanged with the balance payment. It stays null if the caller
     * omitted the extra.
     */
    private String orderId;
    private PwdPop pwdPop;

    @Override
    public boolean initToolbar() {
        toolbar.setContentInsetsAbsolute(0, 0);
        mTitle.setTextSize(18);
        mTitle.setText("支付订单");
        return false;
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_pay_buy_goods;
    }

    @Override
    public void init() {
        orderId = getIntent().getStringExtra(Intent_PayBuyGoods_GoodsOrderId);
        // 确认订单页传的是带"￥"的价格文字，订单页传的是金额
        String goodsPrice = getIntent().getStringExtra(Intent_PayBuyGoods_GoodsPrice);
        // Example: "12.50" becomes "￥12.50", and "￥12.50" is shown as is. A missing or empty extra
        // clears the text rather than showing a bare "￥".
        if (TextUtils.isEmpty(goodsPrice)) {
            price.setText("");
        } else {
            price.setText(goodsPrice.startsWith("￥") ? goodsPrice : "￥" + goodsPrice);
        }
        // This activity is both the popup's context and its OnPasswordInputFinish listener, so a
        // completed entry comes back through inputFinish.
        pwdPop = new PwdPop(this, this);
    }

    @OnClick({R.id.mLeftImg, R.id.bt_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.bt_pay:
                havePayPwd();
                break;
        }
    }

    /**
     * 是否设置了支付密码：没有就去设置，有就弹出密码框
     */
    private void havePayPwd() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getLoginUserId());
        // requestCheck is the lowercased MD5 hex of the login user id with a fixed key. balancePay
        // builds the same value.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId(), "YOUR_REQUEST_CHECK_KEY").toLowerCase());
        OkGo.<NetEntity<String>>post(Urls.HavePayPwd)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> entity, Call call, Response response) {
                        // There are three outcomes. A non-success code shows the server message.
                        // Data "1" means a password exists and opens the entry popup. Any other
                        // data opens PwdGetCodeActivity to set one, and this screen stays open so
                        // pay can be tapped again afterwards.
                        if (Constants.NetCode.SUCCESS != entity.getCode()) {
                            Toast.makeText(mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if ("1".equals(entity.getData())) {
                            pwdPop.showPopupWindow();
                        } else {
                            Toast.makeText(mContext, "请先设置支付密码", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(mContext, PwdGetCodeActivity.class));
                        }
                    }
                });
    }

    @Override
    public void inputFinish(String pwd) {
        // The popup is closed before the payment request starts. The entered password is sent as
        // payPwd.
        pwdPop.dismiss();
        balancePay(pwd);
    }

    /**
     * 余额支付
     */
    private void balancePay(String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getLoginUserId());
        map.put("orderId", orderId);
        map.put("payPwd", pwd);
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId(), "YOUR_REQUEST_CHECK_KEY").toLowerCase());
        OkGo.<NetEntity<CheckPayEntity>>post(Urls.BalancePay)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<CheckPayEntity>>(this) {
                    @Override
                    public void onSuccess(NetEntity<CheckPayEntity> entity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == entity.getCode()) {
                            // The returned CheckPayEntity goes out as extra "bean", which
                            // PayGoodsSuccessActivity reads to show the consignee, the address and
                            // the amount paid.
                            Intent intent = new Intent(mContext, PayGoodsSuccessActivity.class);
                            intent.putExtra("bean", entity.getData());
                            startActivity(intent);
                            // Broadcasts Pay_Finish on RxBus for any subscriber. RESULT_OK then
                            // tells a caller that used startActivityForResult that the payment
                            // went through.
                            RxBus.get().post(Constants.BusAction.Pay_Finish, Constants.BusAction.Pay_Finish);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
