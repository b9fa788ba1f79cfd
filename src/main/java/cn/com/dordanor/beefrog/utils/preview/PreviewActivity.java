/*
 * Shows a list of image sources from the intent as full-screen ViewPager pages loaded with
 * GlideApp, with a current/total indicator. The images list is shared with PreviewAdapter:
 * deleting removes the current entry from it in place, then notifyDataSetChanged rebuilds every
 * page because getItemPosition answers POSITION_NONE. Tapping an image, or deleting the last one,
 * finishes the activity.
 */
package cn.com.dordanor.beefrog.utils.preview;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.base.BaseActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evlero.framelibrary.imageloder.GlideApp;

import java.util.ArrayList;

/**
 * 图片预览：全屏左右滑动查看，从传入的位置开始，点击图片关闭；可删除时显示删除按钮
 */
public class PreviewActivity extends BaseActivity {
    /**
     * Intent keys: an ArrayList<String> of sources, a start index defaulting to 0, and a delete
     * flag defaulting to false.
     */
    public static final String PREVIEW_INTENT_POSITION = "PREVIEW_INTENT_POSITION";
    public static final String PREVIEW_INTENT_IMAGES = "PREVIEW_INTENT_IMAGES";
    public static final String PREVIEW_INTENT_IS_CAN_DELETE = "PREVIEW_INTENT_IS_CAN_DELETE";

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.delete)
    TextView delete;

    private ArrayList<String> images;
    private PreviewAdapter adapter;

    @Override
    public int setInflateId() {
        return R.layout.activity_preview;
    }

    @Override
    public boolean initToolbar() {
        return false;
    }

    @Override
    public void init() {
        images = getIntent().getStringArrayListExtra(PREVIEW_INTENT_IMAGES);
        adapter = new PreviewAdapter();
        viewPager.setAdapter(adapter);
        // Registered before setCurrentItem so jumping to the start page updates the indicator; the
        // call at the end of init covers start 0, where no page change is reported.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
        // ViewPager clamps the index, so a start of 9 with 3 images opens the third page.
        viewPager.setCurrentItem(getIntent().getIntExtra(PREVIEW_INTENT_POSITION, 0));
        delete.setVisibility(getIntent().getBooleanExtra(PREVIEW_INTENT_IS_CAN_DELETE, false) ? View.VISIBLE : View.GONE);
        showIndicator();
    }

    /**
     * 当前第几张/共几张
     */
    private void showIndicator() {
        indicator.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
    }

    @OnClick(R.id.delete)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.delete) {
            // With 3 images on index 2, removing leaves 2; notifyDataSetChanged moves the pager to
            // index 1, so the indicator reads 2/2.
            images.remove(viewPager.getCurrentItem());
            // With the last image gone, the activity closes without refreshing the pager.
            if (images.isEmpty()) {
                finish();
                return;
            }
            adapter.notifyDataSetChanged();
            showIndicator();
        }
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideApp.with(PreviewActivity.this).load(images.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The ImageView itself is the page key, which is what isViewFromObject's identity
            // check and destroyItem's cast expect.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * 删除后让所有页面重新生成
         */
        @Override
        public int getItemPosition(Object object) {
            // Otherwise pages already built keep their old images after a delete, since the pager
            // would treat them as unchanged.
            return POSITION_NONE;
        }
    }
}
