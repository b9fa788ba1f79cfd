/*
 * Shows one page-by-page list of the logged-in user's coupons for the single state passed in the
 * fragment arguments, inside a swipe-to-refresh layout with the adapter's load-more footer.
 * onRefresh and onLoadMoreRequested only set currentPage and refreshState and then call initData.
 * The reply callback reads refreshState to decide whether to replace or append rows, and then
 * advances currentPage. initView wires both listeners and starts the first load, so the views must
 * already be bound by onCreateView.
 */
package cn.com.dordanor.beefrog.ui.fragment;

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
import cn.com.dordanor.beefrog.adapter.MyCouponAdapter;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.MyBaseFragment;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.entities.CouponEntity;
import cn.com.dordanor.beefrog.utils.RecycleViewDivider;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.JsonCallback;
import cn.com.dordanor.beefrog.view.CustomLoadMoreView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的优惠券：一种状态的列表，"0" 未使用，"1" 已使用，"2" 已过期
 */
public class MyCouponFragment extends MyBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key written by newInstance and read back by getState.
     */
    private static final String ARG_STATE = "state";

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private MyCouponAdapter<CouponEntity> mAdapter;

    /**
     * Read when a reply arrives, not when the request is sent, so whichever of onRefresh or
     * onLoadMoreRequested ran last decides how that reply is applied.
     */
    public int refreshState = Constants.RefreshState.STATE_REFRESH;
    /**
     * Next page to request. onRefresh resets it to 1, and every successful reply raises it, even
     * an empty one. Example: a refresh asks for page 1, success makes it 2, and the next load-more
     * asks for page 2.
     */
    public int currentPage = 1;

    public static MyCouponFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString(ARG_STATE, state);
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An existing rootView is kept, so a recreated view reuses the same inflated layout, while
        // binding runs again each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.refresh_recycler, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        mAdapter = new MyCouponAdapter<>();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.view_empty, null));
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts a 10-unit gap between rows, drawn in the transparent colour.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.VERTICAL, 10, ContextCompat.getColor(getContext(), R.color.trans)));
        // Ties load-more to this RecyclerView so that reaching the footer calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        refresh.setOnRefreshListener(this);
        // Starts the first load, of page 1.
        onRefresh();
    }

    private String getState() {
        // Falls back to state "0" when there are no arguments or the key is missing.
        return getArguments() == null ? "0" : getArguments().getString(ARG_STATE, "0");
    }

    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getLoginUserId());
        params.put("state", getState());
        params.put("page", String.format("%s", currentPage));
        // requestCheck is the MD5 of the user id joined with a fixed salt, as hex text turned to
        // lower case, and it travels beside the plain id.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId(), "YOUR_REQUEST_CHECK_KEY")
                .toLowerCase());
        // tag(this) marks the request with this fragment so that OkGo can find it by tag.
        OkGo.<NetEntity<List<CouponEntity>>>post(Urls.MyCoupon)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<List<CouponEntity>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<CouponEntity>> netEntity, Call call, Response response) {
                        // Skips all UI work once the bound views or the adapter are gone, for
                        // example after the binding's unbind has set refresh to null.
                        if (refresh == null || mAdapter == null) return; // 视图已销毁
                        refresh.setRefreshing(false);
                        // Turns pull-to-refresh back on after onLoadMoreRequested disabled it.
                        refresh.setEnabled(true);
                        if (Constants.NetCode.SUCCESS == netEntity.getCode()) {
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                // On refresh the reply replaces every row. BaseQuickAdapter treats
                                // a null list as empty, so the empty view shows.
                                mAdapter.setNewData(netEntity.getData());
                            } else if (netEntity.getData() != null) {
                                mAdapter.addData(netEntity.getData());
                            }

                            // Raised before the size check, so an empty page still moves the
                            // counter on.
                            currentPage++;
                            // A non-empty page leaves the footer ready for another load. An empty
                            // or null page calls loadMoreEnd, which shows the no-more state and
                            // stops further load-more calls.
                            if (netEntity.getData() != null && netEntity.getData().size() > 0) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // Any code other than SUCCESS shows the failed footer. currentPage was
                            // not raised, so a retry asks for the same page again.
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs JsonCallback's own error handling before the fragment resets its
                        // UI.
                        super.onError(call, response, e);
                        if (refresh == null || mAdapter == null) return;
                        mAdapter.loadMoreFail();
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads, so a refresh cannot reset currentPage and
        // refreshState halfway. Both callbacks turn it back on.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initData();
    }

    @Override
    public void onRefresh() {
        // Reset before initData so the request asks for page 1 and the reply replaces the list.
        currentPage = 1;
        refreshState = Constants.RefreshState.STATE_REFRESH;
        initData();
    }
}
