/*
 * Renders each TeamWorkBean into an item_team_work row: convert rebinds the two view fields to the
 * row being filled, then sets the image URI and the store name.
 */
package cn.com.dordanor.beefrog.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.entities.TeamWorkBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 合作专区店铺列表：店铺图片和店铺名
 */
public class TeamWorkAdapter<T extends TeamWorkBean> extends BaseQuickAdapter<T, BaseViewHolder> {

    @BindView(R.id.img)
    SimpleDraweeView img;
    @BindView(R.id.storeName)
    TextView storeName;

    public TeamWorkAdapter() {
        super(R.layout.item_team_work, new ArrayList<T>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamWorkBean item) {
        // The view fields are single instance fields shared by every row, so they are rebound to
        // this row's view on each call before being written.
        ButterKnife.bind(this, helper.itemView);
        img.setImageURI(item.getStoreImg());
        storeName.setText(item.getStoreName());
    }
}
