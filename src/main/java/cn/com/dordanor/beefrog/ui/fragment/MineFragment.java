/*
 * Drives the user's "mine" page: avatar and nickname come from the locally held login user, while
 * order counts, balance, points, coupons, service phone and unread-message count come from two
 * POST requests, and a row of buttons opens the related screens. refresh() is the common path,
 * called from initView, from onHiddenChanged when the page is shown again and from onResume while
 * visible. It does nothing until ButterKnife has bound the views. The two requests share one
 * parameter map and update the views independently. serviceTel is filled from the count response
 * and read later by the service button.
 */
package cn.com.dordanor.beefrog.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.BaseActivity;
import cn.com.dordanor.beefrog.base.MyBaseFragment;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.entities.MineCountEntity;
import cn.com.dordanor.beefrog.entities.User;
import cn.com.dordanor.beefrog.ui.mine.FootprintActivity;
import cn.com.dordanor.beefrog.ui.mine.MsgActivity;
import cn.com.dordanor.beefrog.ui.mine.MyCollectionActivity;
import cn.com.dordanor.beefrog.ui.mine.MyCouponActivity;
import cn.com.dordanor.beefrog.ui.mine.MyInfoActivity;
import cn.com.dordanor.beefrog.ui.mine.OrderActivity;
import cn.com.dordanor.beefrog.ui.mine.SecurityActivity;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.JsonCallback;

import com.blankj.utilcode.util.EncryptUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的：用户、订单数量、余额积分优惠券、未读消息，以及各个"我的"页面的入口
 */
public class MineFragment extends MyBaseFragment {

    /**
     * Request code for MyInfoActivity; onActivityResult matches it to redisplay the user after
     * edits.
     */
    private static final int Request_MyInfo = 100;

    @BindView(R.id.iv_header)
    SimpleDraweeView ivHeader;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_couponCount)
    TextView tvCouponCount;
    @BindView(R.id.tv_payCount)
    TextView tvPayCount;
    @BindView(R.id.tv_shipCount)
    TextView tvShipCount;
    @BindView(R.id.tv_takeCount)
    TextView tvTakeCount;
    @BindView(R.id.tv_msgCount)
    TextView tvMsgCount;
    @BindView(R.id.tv_serviceTel)
    TextView tvServiceTel;

    /**
     * Service number from the last successful count response; it stays null until then, and the
     * service button ignores taps while it is empty.
     */
    private String serviceTel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only once and reuses rootView afterwards; binding runs on every call so the
        // fields point at whichever tree is returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching fragments with show/hide calls onHiddenChanged rather than onResume, so this
        // catches the page becoming visible again; hiding triggers nothing.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still gets onResume when its activity resumes; skipping it here avoids
        // network calls for a page nobody sees.
        if (!isHidden()) {
            refresh();
        }
    }

    private void refresh() {
        if (ivHeader == null) return; // 视图还没建好
        showUser();
        initData();
    }

    /**
     * With no login user, the avatar URI is set to null and the nickname to "", clearing whatever
     * was shown before.
     */
    private void showUser() {
        User user = MyApplication.getLoginUser();
        ivHeader.setImageURI(user == null ? null : user.getHeaderUrl());
        tvNickName.setText(user == null ? "" : user.getNickName());
    }

    public void initData() {
        // When logged out, no request is sent and the count labels keep their previous text.
        if (!MyApplication.checkUserLogin()) return;
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getLoginUserId());
        // Sent alongside userId: the MD5 of the user id with a fixed key, as lowercase hex.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId(), "YOUR_REQUEST_CHECK_KEY")
                .toLowerCase());
        // Tagged with this fragment, as is the message request below.
        OkGo.<NetEntity<MineCountEntity>>post(Urls.CountInfo)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<MineCountEntity>>() {
                    @Override
                    public void onSuccess(NetEntity<MineCountEntity> netEntity, Call call, Response response) {
                        // A non-success code or null data leaves every count view unchanged.
                        if (Constants.NetCode.SUCCESS == netEntity.getCode() && netEntity.getData() != null) {
                            showCount(netEntity.getData());
                        }
                    }
                });

        // Reuses the same params map, so both requests carry the same userId and requestCheck.
        OkGo.<NetEntity<String>>post(Urls.MsgCount)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<String>>() {
                    @Override
                    public void onSuccess(NetEntity<String> netEntity, Call call, Response response) {
                        // On a failure code the unread label keeps its previous text.
                        if (Constants.NetCode.SUCCESS != netEntity.getCode()) return;
                        int count;
                        try {
                            // The count arrives as a string. Null or non-numeric data throws
                            // NumberFormatException and is treated as 0. For example, "3" shows
                            // "3条未读", while "0" or "abc" blanks the label.
                            count = Integer.parseInt(netEntity.getData());
                        } catch (NumberFormatException e) {
                            count = 0;
                        }
                        tvMsgCount.setText(count > 0 ? String.format("%s条未读", count) : "");
                    }
                });
    }

    /**
     * Blank counts show "0" and a blank balance shows "0.00", so the page never shows empty fields
     * after a successful response. serviceTel is stored here for the dial button.
     */
    private void showCount(MineCountEntity entity) {
        tvPayCount.setText(orZero(entity.getPendingPayCount()));
        tvShipCount.setText(orZero(entity.getPendingShipmentsCount()));
        tvTakeCount.setText(orZero(entity.getPendingTakeCount()));
        tvCouponCount.setText(orZero(entity.getCouponCount()));
        tvBalance.setText(TextUtils.isEmpty(entity.getBalancePrice()) ? "0.00" : entity.getBalancePrice());
        tvPoints.setText(orZero(entity.getAccumulatePoints()));
        serviceTel = entity.getServiceTel();
        tvServiceTel.setText(serviceTel);
    }

    /**
     * Null or empty becomes "0"; any other text passes through unchanged, e.g. "12" stays "12" and
     * "abc" stays "abc".
     */
    private static String orZero(String count) {
        return TextUtils.isEmpty(count) ? "0" : count;
    }

    /**
     * 订单：0 全部，1 待付款，2 待发货，3 待收货
     */
    private void openOrder(int type) {
        // The order tab is passed as an int extra; OrderActivity reads it under its own key.
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra(OrderActivity.Intent_Order_Type, type);
        startActivity(intent);
    }

    @OnClick({R.id.bt_orderAll, R.id.bt_orderPay, R.id.bt_orderShip, R.id.bt_orderTake, R.id.bt_coupon,
            R.id.bt_collection, R.id.bt_footprint, R.id.bt_msg, R.id.bt_myInfo, R.id.bt_setting, R.id.bt_service})
    public void onViewClicked(View view) {
        // Each bound button id maps to one screen; the four order buttons differ only in the type
        // passed to openOrder, from 0 for all orders to 3.
        switch (view.getId()) {
            case R.id.bt_orderAll:
                openOrder(0);
                break;
            case R.id.bt_orderPay:
                openOrder(1);
                break;
            case R.id.bt_orderShip:
                openOrder(2);
                break;
            case R.id.bt_orderTake:
                openOrder(3);
                break;
            case R.id.bt_coupon:
                startActivity(new Intent(getActivity(), MyCouponActivity.class));
                break;
            case R.id.bt_collection:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.bt_footprint:
                startActivity(new Intent(getActivity(), FootprintActivity.class));
                break;
            case R.id.bt_msg:
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.bt_myInfo:
                // Started for result so that a RESULT_OK return refreshes avatar and nickname via
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), MyInfoActivity.class), Request_MyInfo);
                break;
            case R.id.bt_setting:
                startActivity(new Intent(getActivity(), SecurityActivity.class));
                break;
            case R.id.bt_service:
                // Dials only when a number is known and the host is a BaseActivity; otherwise the
                // tap is ignored. The ACTION_CALL intent is handed to the activity rather than
                // started here.
                if (!TextUtils.isEmpty(serviceTel) && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).callPhoneWithCheck(
                            new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + serviceTel)), false);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 个人信息改过后（头像、昵称）重新显示用户
        if (requestCode == Request_MyInfo && resultCode == Activity.RESULT_OK) {
            // Only the user header and nickname are reread; counts are not refetched here.
            showUser();
        }
    }
}
