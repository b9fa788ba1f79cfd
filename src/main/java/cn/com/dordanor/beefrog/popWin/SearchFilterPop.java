/*
 * Builds a filter popup that slides in from the right. mRecyclerView is used right after
 * super(context), so it must already be bound by onCreatePopupView during that call. The
 * constructor then adds a header with two price fields and attaches SearchFilterAdapter. Callers
 * fill the list with setData and read the trimmed price texts with getLowPrice and getHeightPrice.
 * The confirm button only dismisses the popup.
 */
package cn.com.dordanor.beefrog.popWin;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.adapter.SearchFilterAdapter;
import cn.com.dordanor.beefrog.entities.SearchFilterEntity;
import cn.com.dordanor.beefrog.utils.RecycleViewDivider;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 搜索筛选弹窗：头部是价格区间，下面是各筛选分类（SearchFilterAdapter）；关闭时由页面按选中项重新搜索
 */
public class SearchFilterPop extends BasePopupWindow {

    /**
     * Set after super(context) returns, so it is still null inside any callback the superclass
     * constructor makes, such as onCreatePopupView; it is ready by the constructor body.
     */
    private SearchFilterAdapter<SearchFilterEntity> adapter = new SearchFilterAdapter<>();
    private HeaderHolder headerHolder;

    /**
     * No initializer, so a value bound during super(context) survives. Adding one, even = null,
     * would run after super and wipe the binding.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.confirm)
    TextView confirm;

    public SearchFilterPop(Activity context) {
        super(context);
        View headerView = View.inflate(context, R.layout.header_search_filter, null);
        headerHolder = new HeaderHolder(headerView);
        // The header is added before bindToRecyclerView, and setHeaderAndEmpty(true) keeps the
        // price fields visible while the empty view shows for an empty list.
        adapter.addHeaderView(headerView);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(View.inflate(context, R.layout.view_empty, null));
        adapter.setHeaderAndEmpty(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL,
                1, ContextCompat.getColor(context, R.color.lin_gray)));
    }

    public String getLowPrice() {
        // Trimmed text, so " 20 " gives "20" and a blank field gives "", which callers must handle
        // before parsing a number.
        return headerHolder.lowPrice.getText().toString().trim();
    }

    public String getHeightPrice() {
        return headerHolder.heightPrice.getText().toString().trim();
    }

    public void setData(List<SearchFilterEntity> data) {
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    @Override
    public View getClickToDismissView() {
        // Taps on the view returned here close the popup; here that view is the popup's whole
        // root.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View root = View.inflate(getContext(), R.layout.pop_search_filter, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public View initAnimaView() {
        // Show and exit animations run on this inner view rather than on the full root.
        return findViewById(R.id.animationView);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts one screen width to the right and slides to x 0 over 300 ms; the exit animation
        // runs the same path in reverse.
        Animation animation = new TranslateAnimation(ScreenUtils.getScreenWidth(), 0, 0, 0);
        animation.setDuration(300);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        Animation animation = new TranslateAnimation(0, ScreenUtils.getScreenWidth(), 0, 0);
        animation.setDuration(300);
        return animation;
    }

    @OnClick(R.id.confirm)
    public void onViewClicked(View view) {
        // Only confirm is bound to this handler; dismissing is its only action.
        if (view.getId() == R.id.confirm) {
            dismiss();
        }
    }

    /**
     * Binds the two price fields against the header view passed in, not the popup root, because
     * the header lives inside the list adapter.
     */
    static class HeaderHolder {
        @BindView(R.id.lowPrice)
        EditText lowPrice;
        @BindView(R.id.heightPrice)
        EditText heightPrice;

        HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
