/*
 * Shows a searchable goods list that is narrowed by launch extras (type, brand, keyword), a sort
 * choice, a price range and attribute filters, and pages results from the server into a one- or
 * two-column list. init reads the extras, builds the sort popup, the filter popup and the adapter,
 * then requests the filter options and the first page. Every change of sort or filter resets to
 * page 1 through onRefresh, and reaching the list end appends the next page through
 * onLoadMoreRequested; both paths go through initData. The fields status, otherSift, currentPage
 * and refreshState are shared by the click handlers, popup listeners and request callback, so
 * initData sends whatever they hold when it is called.
 */
package cn.com.dordanor.beefrog.ui.search;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.adapter.SearchGoodsDoubleAdapter;
import cn.com.dordanor.beefrog.adapter.SearchGoodsSingleAdapter;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.BaseActivity;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.entities.GoodsEntity;
import cn.com.dordanor.beefrog.entities.KeyAndValueEntity;
import cn.com.dordanor.beefrog.entities.SearchFilterBean;
import cn.com.dordanor.beefrog.entities.SearchFilterEntity;
import cn.com.dordanor.beefrog.popWin.ListFilterPop;
import cn.com.dordanor.beefrog.popWin.SearchFilterPop;
import cn.com.dordanor.beefrog.ui.goods.GoodsDetailActivity;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.JsonCallback;
import cn.com.dordanor.beefrog.view.CustomLoadMoreView;
import cn.com.dordanor.beefrog.view.DrawableCenterButton;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description：搜索页面（商品列表）
 */
public class SearchGoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.radioButton1)
    DrawableCenterButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    /**
     * An image used as a toggle between one-column and two-column layout, not a checkable radio
     * button.
     */
    @BindView(R.id.radioButton3)
    ImageView radioButton3;
    @BindView(R.id.radioButton4)
    DrawableCenterButton radioButton4;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;


    /**
     * Filled once from the launch intent in init; searchContent holds the URL-encoded form from
     * then on, while editText shows the raw text.
     */
    private String brandId;
    private String typeId;
    private String searchContent;

    /**
     * Filter sections from the server; stays null until the filter request succeeds, which the
     * radioButton4 click uses to ask again.
     */
    private List<SearchFilterEntity> filterEntities;

    private ListFilterPop popWin;
    private SearchFilterPop filterPopWin;

    /**
     * Sort key sent with every list request: "0" to "3" come from the sort popup entries, "4" is
     * set by radioButton2.
     */
    private String status = "0";
    /**
     * Rebuilt on each filter popup dismiss as one "sectionId:itemId,itemId|" block per section
     * with checked items; the final "|" is kept here and cut off in initData.
     */
    private String otherSift = "";
    private boolean isSingle = false;
    /**
     * Replaced by setGridViewParam on every column switch, so callbacks must read this field
     * rather than hold an earlier adapter.
     */
    private BaseQuickAdapter<GoodsEntity, BaseViewHolder> adapter;

    /**
     * Tells the request callback whether to replace the list (refresh) or append to it (load
     * more).
     */
    private int refreshState = Constants.RefreshState.STATE_REFRESH;
    /**
     * Number of the next page to request; reset to 1 by onRefresh and raised after each successful
     * response.
     */
    private int currentPage = 1;
    private int moveToPosition = 0;//可见区域的中间位置，切换列数后滚动到此处

    @Override
    public int setInflateId() {
        return R.layout.activity_search_goods;
    }

    @Override
    public boolean initToolbar() {
        return false;
    }

    @Override
    public void init() throws Exception {
        typeId = getIntent().getStringExtra("typeId");
        brandId = getIntent().getStringExtra("brandId");
        isSingle = getIntent().getBooleanExtra("isSingle", false);

        searchContent = getIntent().getStringExtra("searchContent");
        // The text box gets the readable text before it is encoded below.
        editText.setText(searchContent);
        if (!TextUtils.isEmpty(searchContent)) {
            // Encoded once here so initData and initFilterData both send the encoded value; the
            // checked exception from encode is why init declares throws Exception.
            searchContent = URLEncoder.encode(searchContent, "utf-8");
        }

        refresh.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(listener);
        // Reads the goods id from the adapter field at click time, since a column switch may have
        // swapped in a new adapter.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(SearchGoodsActivity.this, GoodsDetailActivity.class);
                intent.putExtra("GoodsDetail_Intent_GoodsId", SearchGoodsActivity.this.adapter.getData().get(position).getGoodsId());
                startActivity(intent);
            }
        });

        // Order matters: initPop sets status, initFilterPop creates filterPopWin whose prices
        // initData reads, and setGridViewParam creates the adapter the callback writes into, so
        // all must exist before onRefresh sends the first request.
        initPop();
        initFilterPop();
        setGridViewParam(null);
        initFilterData();
        onRefresh();
    }

    private void initFilterPop() {
        filterPopWin = new SearchFilterPop(this);
        filterPopWin.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Cleared first so that filters unchecked since the last dismiss drop out of the
                // query.
                otherSift = "";
                if (filterEntities != null && filterEntities.size() > 0) {
                    for (SearchFilterEntity entity : filterEntities) {
                        // The "f" placeholder is swapped for the joined ids; for section "3" with
                        // items 5 and 8 checked, itemIds goes "5,8," to "5,8", and otherSift gains
                        // "3:5,8|".
                        String section = entity.getSectionId() + ":f";
                        String itemIds = "";

                        for (SearchFilterBean bean : entity.getItems()) {
                            if (bean.isCheck()) {
                                itemIds += bean.getItemId() + ",";
                            }
                        }
                        // Sections with nothing checked add nothing to otherSift.
                        if (!TextUtils.isEmpty(itemIds)) {
                            itemIds = itemIds.substring(0, itemIds.length() - 1);
                            section = section.replace("f", itemIds);
                            otherSift += section + "|";
                        }
                    }
                }

                // The filter button turns green when any attribute or either price bound is set,
                // and gray only when all three are empty.
                if (TextUtils.isEmpty(otherSift) && TextUtils.isEmpty(filterPopWin.getLowPrice()) && TextUtils.isEmpty(filterPopWin.getHeightPrice())) {
                    radioButton4.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_search_filter_off), null);
                    radioButton4.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                } else {
                    radioButton4.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_search_filter_on), null);
                    radioButton4.setTextColor(ContextCompat.getColor(mContext, R.color.green_6cc236));
                }
                // Dismissing always reloads page 1 with the new filters, even if nothing changed.
                radioGroup.clearCheck();
                onRefresh();
            }
        });
    }

    /**
     * Builds the list request from the current fields; optional keys are only sent when non-empty.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getLoginUserId());
        params.put("page", currentPage + "");

        if (!TextUtils.isEmpty(typeId)) {
            params.put("typeId", typeId);
        }

        if (!TextUtils.isEmpty(brandId)) {
            params.put("brandId", brandId);
        }

        if (!TextUtils.isEmpty(searchContent)) {
            params.put("searchContent", searchContent);
        }

        // Price rules: a high bound gives "low,high" with low defaulting to 0, so empty and 100
        // give "0,100"; only a low bound of 20 gives "20"; with neither, no priceSift is sent.
        if (!TextUtils.isEmpty(filterPopWin.getHeightPrice())) {
            String price = "";
            if (TextUtils.isEmpty(filterPopWin.getLowPrice())) {
                price = "0,";
            } else {
                price = filterPopWin.getLowPrice() + ",";
            }
            price += filterPopWin.getHeightPrice();
            params.put("priceSift", price);
        } else if (!TextUtils.isEmpty(filterPopWin.getLowPrice())) {
            params.put("priceSift", filterPopWin.getLowPrice());
        }

        params.put("status", status);

        if (!TextUtils.isEmpty(otherSift)) {
            // Cuts the trailing separator, so "3:5,8|7:2|" is sent as "3:5,8|7:2".
            params.put("otherSift", otherSift.substring(0, otherSift.length() - 1));
        }

        // Lowercased MD5 string from EncryptUtils over the fixed request name and key; neither
        // input changes, so it is the same for every list request.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString("SearchGoodsList", "YOUR_REQUEST_KEY").toLowerCase());

        // Tagged with the activity so OkGo can look the request up by that tag.
        OkGo.<NetEntity<List<GoodsEntity>>>post(Urls.SearchGoodsList)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<List<GoodsEntity>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<GoodsEntity>> listNetEntity, Call call, Response response) {
                        // Swipe refresh is turned back on here because onLoadMoreRequested
                        // disables it while a page is loading.
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);

                        if (Constants.NetCode.SUCCESS == listNetEntity.getCode()) {
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                adapter.setNewData(listNetEntity.getData());
                            } else {
                                adapter.addData(listNetEntity.getData());
                                adapter.notifyDataSetChanged();
                            }
                            // Advances even when the page is empty, so the next load more asks for
                            // the page after it.
                            currentPage++;

                            // A null or empty page ends load more for this list until the next
                            // setNewData or refresh.
                            if (listNetEntity.getData() != null && listNetEntity.getData().size() > 0) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // A non-success code leaves the list unchanged and shows the load-more
                            // failure view; swipe refresh has already been turned back on above.
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        adapter.loadMoreFail();
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Sends the same type, brand and keyword as the list, without page, sort or filters; there is
     * no error handler, so on failure filterEntities stays null.
     */
    private void initFilterData() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(typeId)) {
            params.put("typeId", typeId);
        }

        if (!TextUtils.isEmpty(brandId)) {
            params.put("brandId", brandId);
        }

        if (!TextUtils.isEmpty(searchContent)) {
            params.put("searchContent", searchContent);
        }

        params.put("requestCheck", EncryptUtils.encryptMD5ToString("SearchGoodsFilter", "YOUR_REQUEST_KEY").toLowerCase());
        OkGo.<NetEntity<List<SearchFilterEntity>>>post(Urls.SearchGoodsFilter)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<List<SearchFilterEntity>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<SearchFilterEntity>> listNetEntity, Call call, Response response) {
                        filterEntities = listNetEntity.getData();
                        filterPopWin.setData(filterEntities);
                    }
                });
    }

    /**
     * Creates a fresh adapter and layout manager for the current isSingle value; a non-null datas
     * carries the shown items into the new adapter.
     */
    private void setGridViewParam(List<GoodsEntity> datas) {
        if (isSingle) {//单列
            recyclerView.setAdapter(adapter = new SearchGoodsSingleAdapter<GoodsEntity>());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            recyclerView.setAdapter(adapter = new SearchGoodsDoubleAdapter<GoodsEntity>());
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
        // Empty view, animation and load-more hooks belong to the adapter, so they are set again
        // on every new one.
        adapter.setEmptyView(View.inflate(mContext, R.layout.view_empty, null));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);

        if (datas != null) {
            adapter.setNewData(datas);
            // Odd positions are moved up by one: moveToPosition 7 scrolls to 8, while 6 stays 6.
            recyclerView.scrollToPosition(moveToPosition % 2 == 0 ? moveToPosition : moveToPosition + 1);
        }
    }

    private int[] findRangeLinear(LinearLayoutManager layoutManager) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        return new int[]{firstItem, lastItem};
    }

    /**
     * When scrolling stops, stores the middle of the visible range so a later column switch can
     * jump near it.
     */
    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int[] range = new int[2];
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    range = findRangeLinear((LinearLayoutManager) layoutManager);
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    range = findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
                }
                Log.d("LOG", "range:" + range[0] + "to" + range[1]);

                // A visible range of 4 to 11 gives (4 + 11) / 2 = 7, using integer division.
                moveToPosition = (range[0] + range[1]) / 2;
            }
        }

        // A staggered grid reports one first and one last position per span, so both arrays are
        // sized to the span count.
        private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager layoutManager) {
            int[] firstItem = new int[layoutManager.getSpanCount()];
            int[] lastItem = new int[layoutManager.getSpanCount()];
            layoutManager.findFirstVisibleItemPositions(firstItem);
            layoutManager.findLastVisibleItemPositions(lastItem);

            return findRange(firstItem, lastItem);
        }

        // Takes the smallest first position and the largest last position over all spans: firsts
        // [4, 5] and lasts [10, 11] give [4, 11].
        private int[] findRange(int[] firstItem, int[] lastItem) {
            int firstPosition = firstItem[0];
            int lastPosition = lastItem[0];
            for (int i = 1; i < firstItem.length; i++) {
                if (firstPosition > firstItem[i]) {
                    firstPosition = firstItem[i];
                }
            }
            for (int i = 1; i < lastItem.length; i++) {
                if (lastPosition < lastItem[i]) {
                    lastPosition = lastItem[i];
                }
            }

            return new int[]{firstPosition, lastPosition};
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Sets up the sort popup with four keyed choices; the keys become the status sent to the
     * server.
     */
    private void initPop() {
        List<KeyAndValueEntity> list = new ArrayList<>();
        list.add(new KeyAndValueEntity("0", "综合"));
        list.add(new KeyAndValueEntity("1", "信用"));
        list.add(new KeyAndValueEntity("2", "价格降序"));
        list.add(new KeyAndValueEntity("3", "价格升序"));

        // The first entry starts checked and its key "0" is the starting status, matching the
        // field default.
        setGrayOrGreen(radioButton1, false);
        list.get(0).setCheck(true);
        status = list.get(0).getKey();//初始值

        popWin = new ListFilterPop(this);
        popWin.setData(list);
        popWin.setChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped entry's key becomes the sort status for the next request.
                KeyAndValueEntity entity = popWin.getAdapter().getData().get(position);
                status = entity.getKey();

                // All entries are unchecked before the tapped one is checked, so at most one shows
                // as chosen.
                for (KeyAndValueEntity keyAndValueEntity : popWin.getAdapter().getData()) {
                    keyAndValueEntity.setCheck(false);
                }
                entity.setCheck(true);
                popWin.getAdapter().notifyDataSetChanged();
                popWin.dismiss();
                // The sort button shows the chosen label, turns green, and radioButton2 is grayed,
                // since the two sort modes exclude each other.
                radioButton1.setText(entity.getValue());

                radioButton2.setTextColor(ContextCompat.getColor(SearchGoodsActivity.this, R.color.gary_black));
                setGrayOrGreen(radioButton1, false);

                onRefresh();
            }
        });
        // Closing the popup, by choice or by dismissal, leaves no radio in the group checked.
        popWin.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                radioGroup.clearCheck();
            }
        });
    }

    /**
     * Starts over from page 1; the response callback then replaces the list rather than appending.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        refreshState = Constants.RefreshState.STATE_REFRESH;
        initData();
    }

    /**
     * Swipe refresh is blocked while the next page loads so a refresh cannot start mid-append;
     * currentPage is left as the callback last set it.
     */
    @Override
    public void onLoadMoreRequested() {
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initData();
    }

    @OnClick({R.id.search, R.id.back, R.id.editText, R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the search button and the text box leave for the search screen with the trimmed
            // text and close this one.
            case R.id.search:
            case R.id.editText:
                Intent intent = new Intent();
                intent.setClass(this, SearchActivity.class);
                intent.putExtra("searchContent", editText.getText().toString().trim());
                startActivity(intent);
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.radioButton1:
                popWin.showPopupWindow(recyclerView);
                break;
            // Picks sort status "4": the sort button goes back to gray with its first label, and
            // no popup entry stays checked.
            case R.id.radioButton2:
                setGrayOrGreen(radioButton1, true);
                radioButton1.setText("综合");
                radioButton2.setTextColor(ContextCompat.getColor(this, R.color.green_6cc236));
                for (KeyAndValueEntity keyAndValueEntity : popWin.getAdapter().getData()) {
                    keyAndValueEntity.setCheck(false);
                }
                popWin.getAdapter().notifyDataSetChanged();
                status = "4";
                onRefresh();
                break;
            // Switches column mode and rebuilds the adapter with the items already loaded; no new
            // request is sent.
            case R.id.radioButton3:
                radioGroup.clearCheck();
                isSingle = !isSingle;
                if (!isSingle) {//双列
                    radioButton3.setImageResource(R.mipmap.icon_search_double_column);
                } else {//单列
                    radioButton3.setImageResource(R.mipmap.icon_search_single_column);
                }
                setGridViewParam(adapter.getData());
                break;
            case R.id.radioButton4:
                filterPopWin.showPopupWindow();
                // If the filter options never arrived, they are requested again while the popup is
                // shown.
                if(filterEntities==null){
                    initFilterData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gray means the sort button is not the active sort; green means it is, shown by the triangle
     * icon and the text color.
     */
    private void setGrayOrGreen(RadioButton button, boolean isGray) {
        if (isGray) {
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.search_selector_triangle_gray), null);
            button.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        } else {
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.search_selector_triangle_green), null);
            button.setTextColor(ContextCompat.getColor(this, R.color.green_6cc236));
        }
    }
}
