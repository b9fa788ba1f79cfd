// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.BaseViewHolder.
package com.chad.library.adapter.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A row holder; child views registered with addOnClickListener report child clicks. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /** Set by the adapter when it creates a data row: routes a click to the RecyclerView's listeners. */
    View.OnClickListener clickRouter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    /**
     * Makes the child view with this id report its clicks (by touch or performClick) to
     * OnItemClickListener.onItemChildClick / OnItemChildClickListener.onSimpleItemChildClick of the
     * RecyclerView's listeners, with the row's data index. The view becomes clickable.
     */
    public BaseViewHolder addOnClickListener(@IdRes int viewId) {
        View view = itemView.findViewById(viewId);
        // Without clickRouter this stub does nothing; the library records the id regardless.
        if (view != null && clickRouter != null) view.setOnClickListener(clickRouter);
        return this;
    }
}
