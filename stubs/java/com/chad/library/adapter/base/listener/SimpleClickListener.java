// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.listener.SimpleClickListener.
//
// How clicks reach the listener (rows tapped by touch or by performClick() both work, once each):
// - The adapter puts a View.OnClickListener on every data row's itemView (keeping the row's own
//   clickable flag) and on every child view registered with BaseViewHolder.addOnClickListener.
//   That listener looks up the SimpleClickListeners added to the row's RecyclerView with
//   addOnItemTouchListener (read from RecyclerView's private mOnItemTouchListeners list; if that
//   cannot be read, from the listeners that have seen a touch of that RecyclerView) and calls
//   onItemClick / onItemChildClick with the data index. So itemView.performClick() and
//   childView.performClick() work without any touch, and so do touches on clickable views.
// - A touch tap (GestureDetector single tap up, fed from onInterceptTouchEvent, which never
//   intercepts) on a row where no clickable view is under the finger - a plain row, or a nested
//   RecyclerView inside the row - is reported here as an item click, because no view click happens.
//   A tap that a clickable view takes (a registered child, a clickable row, or a view with the app's
//   own listener) is left to that view's click, so nothing fires twice.
// - Header, footer, empty and load-more rows are never reported; position = data index.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private static final Map<RecyclerView, List<SimpleClickListener>> SEEN = new WeakHashMap<>();
    private static Field listenersField;

    private GestureDetector detector;
    private RecyclerView recyclerView;

    /**
     * The library also declares long-click callbacks; this stub has none, so long presses are
     * never reported.
     */
    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        recyclerView = rv;
        List<SimpleClickListener> seen = SEEN.get(rv);
        if (seen == null) SEEN.put(rv, seen = new ArrayList<>());
        if (!seen.contains(this)) seen.add(this);
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    onTap(ev);
                    return false;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(MotionEvent e) {
        RecyclerView rv = recyclerView;
        if (rv == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return;
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int index = adapter.getDataIndex(rv.getChildViewHolder(row));
        if (index < 0) return;
        View taker = taker(row, e.getX() - row.getLeft() - row.getTranslationX(),
                e.getY() - row.getTop() - row.getTranslationY());
        if (taker == null || taker instanceof RecyclerView) onItemClick(adapter, row, index);
    }

    /** The view that a touch at (x, y), in v's coordinates, goes to: the deepest clickable one. */
    private static View taker(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
            return null;
        }
        if (v instanceof RecyclerView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View c = group.getChildAt(i);
                View t = taker(c, x + v.getScrollX() - c.getLeft() - c.getTranslationX(),
                        y + v.getScrollY() - c.getTop() - c.getTranslationY());
                if (t != null) return t;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** The SimpleClickListeners added to rv with addOnItemTouchListener, in the order added. */
    public static List<SimpleClickListener> of(RecyclerView rv) {
        List<SimpleClickListener> out = new ArrayList<>();
        try {
            if (listenersField == null) {
                Field f = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
                f.setAccessible(true);
                listenersField = f;
            }
            for (Object l : (List<?>) listenersField.get(rv)) {
                if (l instanceof SimpleClickListener) out.add((SimpleClickListener) l);
            }
        } catch (ReflectiveOperationException | RuntimeException ex) {
            List<SimpleClickListener> seen = SEEN.get(rv);
            if (seen != null) out.addAll(seen);
        }
        return out;
    }
}
