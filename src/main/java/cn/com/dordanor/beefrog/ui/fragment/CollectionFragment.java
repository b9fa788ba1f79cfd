/*
 * Shows one tab of the user's favourite goods as a swipe-refreshable list with load-more.
 * onRefresh takes the tab's type from this fragment's index in the activity's ViewPager, resets to
 * page 1 and calls initData. initData posts userId, type, page and a request check to
 * Urls.CollectionList; the reply replaces the list on refresh or appends to it on load-more, then
 * advances currentPage. A refresh that arrives before initView has built the adapter waits in
 * refreshPending. Row taps and Collection_Edit bus events handle checking rows and deleting the
 * checked ones.
 */
package cn.com.dordanor.beefrog.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.adapter.CollectionAdapter;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.MyBaseFragment;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.entities.GoodsEntity;
import cn.com.dordanor.beefrog.listener.OnDeleteFinishListener;
import cn.com.dordanor.beefrog.ui.goods.GoodsDetailActivity;
import cn.com.dordanor.beefrog.ui.mine.MyCollectionActivity;
import cn.com.dordanor.beefrog.utils.RecycleViewDivider;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.JsonCallback;
import cn.com.dordanor.beefrog.view.CustomLoadMoreView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的收藏的一页：type 为它在 MyCollectionActivity 页面中的位置，0 全部商品，1 降价商品，2 失效商品
 */
public class CollectionFragment extends MyBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private CollectionAdapter<GoodsEntity> mAdapter;

    /**
     * Tells initData's callback whether to replace the list (STATE_REFRESH) or append to it
     * (STATE_LOAD_MORE).
     */
    public int refreshState = Constants.RefreshState.STATE_REFRESH;
    /**
     * The next page to request. It starts at 1 and grows by one on every reply with a success
     * code, even an empty one.
     */
    public int currentPage = 1;
    private String type = "0";
    /**
     * onRefresh 在视图建好之前被调用时记下，建好后再加载
     */
    private boolean refreshPending;

    /**
     * The arguments bundle is empty; the tab's type is not passed in but worked out later by
     * findType.
     */
    public static CollectionFragment newInstance() {
        Bundle args = new Bundle();
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inflated only the first time, so a recreated view reuses the same hierarchy;
        // ButterKnife.bind reassigns refresh and mRecyclerView on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.refresh_recycler, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        mAdapter = new CollectionAdapter<>();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.view_empty, null));
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(getContext(), R.color.lin_gray)));
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        refresh.setOnRefreshListener(this);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsEntity item = mAdapter.getData().get(position);
                // The mode is read from MyCollectionActivity's static Edit_Type at tap time, so a
                // mode change applies to the next tap without any rebinding.
                if (MyCollectionActivity.Edit_Type_Delete.equals(MyCollectionActivity.Edit_Type)) {
                    // 选择模式：点一行选中或取消
                    item.setCheck(!item.isCheck());
                    mAdapter.notifyItemChanged(position);
                } else {
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    intent.putExtra(GoodsDetailActivity.GoodsDetail_Intent_GoodsId, item.getGoodsId());
                    startActivity(intent);
                }
            }
        });

        // Replays an onRefresh that arrived before mAdapter existed. The flag is cleared first so
        // the replay runs only once.
        if (refreshPending) {
            refreshPending = false;
            onRefresh();
        }
    }

    /**
     * 本页在 MyCollectionActivity 的 ViewPager 中的位置
     */
    private String findType() {
        // Example: if this fragment is the adapter's third item, the loop returns "2". With no
        // activity, no ViewPager holding a FragmentPagerAdapter, or no matching item, the current
        // type is kept.
        if (getActivity() != null) {
            View pager = getActivity().findViewById(R.id.pager);
            if (pager instanceof ViewPager && ((ViewPager) pager).getAdapter() instanceof FragmentPagerAdapter) {
                FragmentPagerAdapter adapter = (FragmentPagerAdapter) ((ViewPager) pager).getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getItem(i) == this) return String.valueOf(i);
                }
            }
        }
        return type;
    }

    /**
     * 编辑 / 删除：MyCollectionActivity 发来 "1" 进入选择模式，"0" 删除选中的商品并退出选择模式
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("Collection_Edit")})
    public void onEditChange(String editType) {
        // Events that arrive before initView has created the adapter are ignored.
        if (mAdapter == null) return;
        if (MyCollectionActivity.Edit_Type_Edit.equals(editType)) {
            // Every row's check is cleared while the checked rows are collected, so no row stays
            // checked after this event, whether or not a delete is sent.
            List<GoodsEntity> checked = new ArrayList<>();
            for (GoodsEntity entity : mAdapter.getData()) {
                if (entity.isCheck()) checked.add(entity);
                entity.setCheck(false);
            }
            if (checked.size() > 0) {
                // The delete goes out only when at least one row was checked. Its listener removes
                // the deleted goods from this adapter through MyCollectionActivity.removeItem.
                MyCollectionActivity.delete(getActivity(), "1", new OnDeleteFinishListener() {
                    @Override
                    public void onFinish(GoodsEntity... goodsEntities) {
                        MyCollectionActivity.removeItem(mAdapter, goodsEntities);
                    }
                }, checked.toArray(new GoodsEntity[0]));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getLoginUserId());
        params.put("type", type);
        params.put("page", String.format("%s", currentPage));
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId(), "YOUR_REQUEST_SALT")
                .toLowerCase());
        OkGo.<NetEntity<List<GoodsEntity>>>post(Urls.CollectionList)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<List<GoodsEntity>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<GoodsEntity>> netEntity, Call call, Response response) {
                        // A null refresh or mAdapter means the view is gone or not yet set up, so
                        // the response is dropped.
                        if (refresh == null || mAdapter == null) return;
                        refresh.setRefreshing(false);
                        refresh.setEnabled(true);
                        if (Constants.NetCode.SUCCESS == netEntity.getCode()) {
                            // On refresh the data replaces the list even when it is null; on
                            // load-more a null list is skipped rather than appended.
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                mAdapter.setNewData(netEntity.getData());
                            } else if (netEntity.getData() != null) {
                                mAdapter.addData(netEntity.getData());
                            }

                            // Example: page 1 returns 20 goods, so currentPage becomes 2 and
                            // loadMoreComplete allows another load. A later empty page still
                            // advances currentPage but calls loadMoreEnd, which stops further
                            // load-more.
                            currentPage++;
                            if (netEntity.getData() != null && netEntity.getData().size() > 0) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // A non-success code leaves currentPage unchanged, so a retry asks for
                            // the same page.
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (refresh == null || mAdapter == null) return;
                        // Swipe refresh is re-enabled here and in onSuccess because
                        // onLoadMoreRequested turns it off.
                        mAdapter.loadMoreFail();
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Turning off swipe refresh during a load-more stops a pull from resetting currentPage and
        // refreshState while the page request is out.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initData();
    }

    /**
     * MyCollectionActivity 在页面选中时调用，第一页在加入 ViewPager 之前就调用
     */
    @Override
    public void onRefresh() {
        // A call made before initView sets refreshPending and returns; initView then performs the
        // load.
        if (mAdapter == null) {
            refreshPending = true;
            return;
        }
        type = findType();
        currentPage = 1;
        refreshState = Constants.RefreshState.STATE_REFRESH;
        initData();
    }
}
