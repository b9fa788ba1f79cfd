/*
 * Tells the list adapter library which layout to inflate for the load-more footer and which view
 * ids inside it to show for the loading, failed and finished states.
 */
package cn.com.dordanor.beefrog.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import cn.com.dordanor.beefrog.R;

/**
 * Description:列表加载更多的底部视图（加载中 / 加载失败，点击重试 / 没有更多了）
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // All three ids returned below must exist in this layout.
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
