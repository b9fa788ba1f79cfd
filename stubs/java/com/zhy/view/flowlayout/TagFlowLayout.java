// Stand-in for hongyang's com.zhy.view.flowlayout.TagFlowLayout: a FlowLayout of tags from a
// TagAdapter where at most one tag is selected; a tap toggles the selection, then the listener runs.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener listener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        rebuild();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View content = adapter.getView(this, i, adapter.getItem(i));
            TagView tag = new TagView(getContext());
            content.setDuplicateParentStateEnabled(true);
            LayoutParams lp = content.getLayoutParams() != null ? content.getLayoutParams() : generateDefaultLayoutParams();
            MarginLayoutParams tagLp = (MarginLayoutParams) generateLayoutParams(lp);
            tagLp.width = tagLp.height = LayoutParams.WRAP_CONTENT;
            tag.addView(content, new FrameLayout.LayoutParams(lp.width, lp.height));
            tag.setLayoutParams(tagLp);
            final int position = i;
            OnClickListener click = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            };
            tag.setOnClickListener(click);
            content.setOnClickListener(click);
            addView(tag);
            if (adapter.getPreCheckedList().contains(i) && selected.isEmpty()) setChecked(i, true);
        }
    }

    private void setChecked(int position, boolean checked) {
        TagView tag = (TagView) getChildAt(position);
        tag.setChecked(checked);
        if (checked) selected.add(position);
        else selected.remove(position);
    }

    /**
     * At most one tag can be selected in this stub, because the max_select attribute is not read.
     * The library's default, -1, lets any number of tags be selected at once.
     */
    private void toggle(int position) {
        if (selected.contains(position)) {
            setChecked(position, false);
        } else {
            for (Integer old : new HashSet<>(selected)) setChecked(old, false);
            setChecked(position, true);
        }
        if (listener != null) listener.onTagClick(getChildAt(position), position, this);
    }

    /** The wrapper of one tag; its checked state reaches the tag view through duplicateParentState. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            setSelected(checked);
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(state, CHECKED);
            return state;
        }
    }
}
