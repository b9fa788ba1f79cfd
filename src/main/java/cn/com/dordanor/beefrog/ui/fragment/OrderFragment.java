/*
 * Shows the logged-in user's orders in a paged list with swipe-to-refresh, and lets each row's
 * buttons change an order's state on the server. onRefresh resets currentPage to 1 and marks the
 * request as a refresh, while onLoadMoreRequested marks it as load-more. Both then call initData,
 * whose success callback either replaces or appends the adapter data and then advances
 * currentPage. Row taps open the detail or payment screen with request code 100, and
 * onActivityResult refreshes when they return. State buttons ask for confirmation, call the static
 * changeOrderState, and on success get onChange back, which also refreshes.
 */
package cn.com.dordanor.beefrog.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.adapter.OrderAdapter;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.MyBaseFragment;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.entities.OrderEntity;
import cn.com.dordanor.beefrog.listener.OnChangeListener;
import cn.com.dordanor.beefrog.ui.mine.OrderActivity;
import cn.com.dordanor.beefrog.ui.mine.OrderDetailActivity;
import cn.com.dordanor.beefrog.ui.pay.PayBuyGoodsActivity;
import cn.com.dordanor.beefrog.utils.DialogUtils;
import cn.com.dordanor.beefrog.utils.RecycleViewDivider;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.JsonCallback;
import cn.com.dordanor.beefrog.view.CustomLoadMoreView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单
 */
public class OrderFragment extends MyBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, OnChangeListener {

    /**
     * Set by ButterKnife in onCreateView, so any method touching refresh or mRecyclerView needs
     * the view to exist first.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Created in initView; onRefresh treats a null adapter as "view not ready yet".
     */
    private OrderAdapter<OrderEntity> mAdapter;

    /**
     * Read inside initData's success callback, so it is the value at the time the response
     * arrives, not when the request was sent, that decides between replacing and appending.
     */
    public int refreshState = Constants.RefreshState.STATE_REFRESH;
    /**
     * Page number sent with each list request: reset to 1 on refresh and incremented after every
     * successful response, so a refresh that succeeds leaves it at 2 and the next load-more asks
     * for page 2.
     */
    public int currentPage = 1;
    /**
     * OrderActivity 在视图建好之前就调用 onRefresh：记下，建好后再加载
     */
    private boolean refreshPending;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only while rootView is null, so a later onCreateView returns the same view tree
        // instead of building a new one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.refresh_recycler, container, false);
        }
        // Binding runs every time, including on a reused view, so the bound fields always refer to
        // the returned tree.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        // A fresh adapter is built here, which is what lets a deferred onRefresh proceed further
        // down.
        mAdapter = new OrderAdapter<>();
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shown when the adapter holds no rows, for example after a refresh returns an empty list.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.view_empty, null));
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.VERTICAL, 10, ContextCompat.getColor(getContext(), R.color.trans)));
        // Scrolling to the end of mRecyclerView now calls onLoadMoreRequested on this fragment.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        refresh.setOnRefreshListener(this);
        // Runs only after the adapter and listeners exist, because onRefresh returns early while
        // mAdapter is null and initData's callback writes into mAdapter.
        if (refreshPending) {
            refreshPending = false;
            onRefresh();
        }

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // 订单详情
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // The order id comes from the adapter row at the tapped position; request code 100
                // makes onActivityResult reload the list on return.
                intent.putExtra("Intent_Order_GoodsOrderId",
                        mAdapter.getData().get(position).getOrderId());
                startActivityForResult(intent, 100);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped button's id and the row's order state string together pick the
                // action; state strings are matched by exact text, and under bt_right a state not
                // listed here does nothing.
                switch (view.getId()) {
                    case R.id.bt_right:
                        // 状态
                        switch (mAdapter.getData().get(position).getOrderState()) {
                            case "1": // 待付款
                                // Passes the order's total price and id to the payment screen,
                                // again with request code 100 so the list reloads afterwards.
                                Intent intent = new Intent(getContext(), PayBuyGoodsActivity.class);
                                intent.putExtra("Intent_PayBuyGoods_GoodsPrice",
                                        mAdapter.getData().get(position).getOrderTotalPrice());
                                intent.putExtra("Intent_PayBuyGoods_GoodsOrderId",
                                        mAdapter.getData().get(position).getOrderId());
                                startActivityForResult(intent, 100);
                                break;

                            case "3": // 确认收货
                                // changeOrderState only runs once the dialog's button is clicked;
                                // passing OrderFragment.this routes a successful change to
                                // onChange, which reloads from page 1.
                                DialogUtils.ChangeState(getContext(), "确认收货？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        changeOrderState(getActivity(), mAdapter.getData().get(position).getOrderId(), "1",
                                                OrderFragment.this);
                                    }
                                });
                                break;

                            case "4": // 删除订单
                                DialogUtils.ChangeState(getContext(), "删除订单？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        changeOrderState(getActivity(), mAdapter.getData().get(position).getOrderId(), "2",
                                                OrderFragment.this);
                                    }
                                });
                                break;

                            case "5":  // 申请退款
                                DialogUtils.ChangeState(getContext(), "申请退款？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        changeOrderState(getActivity(), mAdapter.getData().get(position).getOrderId(), "3",
                                                OrderFragment.this);
                                    }
                                });
                                break;

                            // States "7", "8" and "9" all use the same delete action (code "2") as
                            // state "4".
                            case "7":
                                DialogUtils.ChangeState(getContext(), "删除订单？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        changeOrderState(getActivity(), mAdapter.getData().get(position).getOrderId(), "2",
                                                OrderFragment.this);
                                    }
                                });
                                break;

                            case "9":
                                DialogUtils.ChangeState(getContext(), "删除订单？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        changeOrderState(getActivity(), mAdapter.getData().get(position).getOrderId(), "2",
                                                OrderFragment.this);
                                    }
                                });
                                break;

                            case "8":
                                DialogUtils.ChangeState(getContext(), "删除订单？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        changeOrderState(getActivity(), mAdapter.getData().get(position).getOrderId(), "2",
                                                OrderFragment.this);
                                    }
                                });
                                break;
                        }
                        break;

                    // Under bt_left, state "5" deletes (code "2") and every other state cancels
                    // (code "0").
                    case R.id.bt_left:
                        // 状态
                        switch (mAdapter.getData().get(position).getOrderState()) {
                            case "5": // 删除订单
                                DialogUtils.ChangeState(getContext(), "删除订单？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        changeOrderState(getActivity(), mAdapter.getData().get(position).getOrderId(), "2",
                                                OrderFragment.this);
                                    }
                                });
                                break;

                            default:  // 取消订单
                                DialogUtils.ChangeState(getContext(), "取消订单？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        changeOrderState(getActivity(), mAdapter.getData().get(position).getOrderId(), "0",
                                                OrderFragment.this);
                                    }
                                });
                                break;
                        }
                        break;
                }
            }
        });
    }

    public static OrderFragment newInstance(String orderType) {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 修改订单状态：0.取消订单,1.确认收货,2.删除订单,3.申请退款
     */
    public static void changeOrderState(Activity aty, String orderId, final String orderState,
                                        final OnChangeListener changeListener) {
        // Depends only on its arguments: aty is the request tag, and changeListener is called only
        // from onSuccess, so a failed request never notifies it.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderState", orderState);
        // requestCheck is the MD5 hex string that EncryptUtils builds from the order id together
        // with a fixed key string, converted to lowercase.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(orderId, "REQUEST_CHECK_KEY_PLACEHOLDER").toLowerCase());
        // Using the activity as the OkGo tag groups this request with others tagged by the same
        // activity.
        OkGo.<NetEntity<Void>>post(Urls.ChangeOrderState)
                .tag(aty)
                .params(params)
                .execute(new JsonCallback<NetEntity<Void>>() {
                    @Override
                    public void onSuccess(NetEntity<Void> netEntity, Call call, Response response) {
                        // For this fragment, onChange reloads the list from page 1.
                        changeListener.onChange();
                    }
                });
    }

    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getLoginUserId());
        // The list type is read from OrderActivity.orderType each time a request is built, so it
        // reflects that field's current value.
        params.put("type", OrderActivity.orderType);
        // Sent as a plain decimal string, for example "3" for the third page.
        params.put("page", String.format("%s", currentPage));
        // Same checksum scheme as changeOrderState, but computed from the user id instead of the
        // order id.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId(), "REQUEST_CHECK_KEY_PLACEHOLDER")
                .toLowerCase());
        OkGo.<NetEntity<List<OrderEntity>>>post(Urls.OrderList)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<List<OrderEntity>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<OrderEntity>> netEntity, Call call, Response response) {
                        // Any exception from stopping the spinner is printed and swallowed, so the
                        // response data is still applied.
                        try {
                            // 设置刷新状态
                            refresh.setRefreshing(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // With a success code, a refresh replaces all rows and a load-more appends
                        // them; any other code only marks load-more as failed.
                        if (Constants.NetCode.SUCCESS == netEntity.getCode()) {
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                mAdapter.setNewData(netEntity.getData());
                            } else {
                                mAdapter.addData(netEntity.getData());
                            }

                            // Advances even when the page is empty; for example, page 2 returning
                            // nothing leaves currentPage at 3, but loadMoreEnd below stops further
                            // requests.
                            currentPage++;
                            // 设置加载更多的状态
                            if (netEntity.getData() != null && netEntity.getData().size() > 0) {
                                // A non-empty page lets load-more fire again; a null or empty page
                                // calls loadMoreEnd to mark the end of the list.
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // JsonCallback's own error handling runs first, then the load-more footer
                        // is marked failed and the spinner is stopped inside the same guard.
                        super.onError(call, response, e);
                        try {
                            mAdapter.loadMoreFail();
                            // 设置刷新状态
                            refresh.setRefreshing(false);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Left empty, so a failure reported through this callback leaves the list unchanged.
     */
    @Override
    public void onFail() {

    }

    @Override
    public void onLoadMoreRequested() {

        // 下拉刷新还没返回时不加载下一页：刷新会重新从第一页加载
        if (refresh.isRefreshing()) return;
        // 页码在请求成功后递增
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initData();
    }

    /**
     * Called by the swipe gesture, by onChange after a successful state change, and by
     * onActivityResult.
     */
    @Override
    public void onRefresh() {
        if (mAdapter == null) {
            refreshPending = true;
            return;
        }
        // Reset before the request so that page 1 is asked for and the response replaces every
        // row.
        currentPage = 1;
        refreshState = Constants.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    public void onChange() {
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so any return from those screens, even a cancelled one,
        // reloads the list.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) { // 订单详情、付款回来后刷新
            onRefresh();
        }
    }
}
