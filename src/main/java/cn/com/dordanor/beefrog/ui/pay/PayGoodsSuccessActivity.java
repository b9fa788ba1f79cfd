/*
 * Shows the outcome of a successful payment from the CheckPayEntity passed as extra "bean": the
 * consignee's name and phone, the full address and the amount paid. The back image only closes
 * this screen. The home and order buttons open their target screen and also finish this one, so it
 * is not left on the back stack.
 */
package cn.com.dordanor.beefrog.ui.pay;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.base.BaseActivity;
import cn.com.dordanor.beefrog.entities.CheckPayEntity;
import cn.com.dordanor.beefrog.ui.MainActivity;
import cn.com.dordanor.beefrog.ui.mine.OrderActivity;

/**
 * 支付成功：extra "bean" 是 CheckPayEntity（收货人、收货地址、实付金额）；可返回首页或去看订单
 */
public class PayGoodsSuccessActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mLeftImg)
    ImageView mLeftImg;
    @BindView(R.id.bt_home)
    Button btHome;
    @BindView(R.id.bt_order)
    Button btOrder;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.price)
    TextView price;

    @Override
    public boolean initToolbar() {
        toolbar.setContentInsetsAbsolute(0, 0);
        mTitle.setTextSize(18);
        mTitle.setText("支付成功");
        return false;
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_pay_goods_success;
    }

    @Override
    public void init() {
        CheckPayEntity check = (CheckPayEntity) getIntent().getSerializableExtra("bean");
        // Example: name "A" and phone "B" give "A B". The address and its detail are joined with
        // no separator, and the amount follows a ￥ prefix.
        consignee.setText(String.format("%s %s", check.getName(), check.getPhone()));
        address.setText(String.format("收货地址：%s%s", check.getAddress(), check.getAddressDetail()));
        price.setText(String.format("实付：￥%s", check.getPayMoney()));
    }

    @OnClick({R.id.mLeftImg, R.id.bt_home, R.id.bt_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.bt_home:
                Intent home = new Intent(mContext, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity in the task.
                // Screens above it are removed and this intent goes to that instance instead of
                // creating a new one.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(home);
                finish();
                break;
            case R.id.bt_order:
                Intent order = new Intent(mContext, OrderActivity.class);
                // 已支付的订单在"待发货"页
                order.putExtra(OrderActivity.Intent_Order_Type, 2);
                startActivity(order);
                finish();
                break;
        }
    }
}
