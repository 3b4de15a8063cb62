/*
 * Renders a member's point history rows through BaseQuickAdapter, showing each entry's formatted
 * creation time, its remark and a point amount worded as a gain or a deduction.
 */
package com.fenvilia.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilia.order.R;
import com.fenvilia.order.bean.HistryIntegral;
import com.fenvilia.order.util.DateUtil;

import java.util.List;

/**
 * 历史积分列表
 */
public class HistryIntegralAdapter extends BaseQuickAdapter<HistryIntegral.DataBean, BaseViewHolder> {
    private Context mContext;

    public HistryIntegralAdapter(Context context, @Nullable List<HistryIntegral.DataBean> data) {
        super(R.layout.item_histry_inegral, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HistryIntegral.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_time, DateUtil.formatDate(dataBean.getCreate_time()));
        baseViewHolder.setText(R.id.tv_type, dataBean.getRemark());
        // Type 1 fills the add_integral string with the points and any other type fills
        // sub_integral, so the same points value reads as a gain or a deduction depending on type.
        if (dataBean.getType() == 1) {
            baseViewHolder.setText(R.id.tv_integral, mContext.getString(R.string.add_integral, dataBean.getPoints()));
        } else {
            baseViewHolder.setText(R.id.tv_integral, mContext.getString(R.string.sub_integral, dataBean.getPoints()));
        }
    }
}
