/*
 * Shows the meal lines of an order detail in a RecyclerView, one item_meal_detail row per
 * OrderlistBean. onBindViewHolder fills each row's name, quantity, unit price and thumbnail from
 * the bean at that position. upDataList swaps in a new list and redraws every row.
 */
package com.fenvilia.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvilia.order.R;
import com.fenvilia.order.bean.MealDetailBean;
import com.fenvilia.order.util.ImageLoader;

import java.util.List;

public class DetailMealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<MealDetailBean.DataBean.OrderlistBean> orderlistBeanList;

    public DetailMealAdapter(Context mContext, List<MealDetailBean.DataBean.OrderlistBean> orderlistBeanList) {
        this.mContext = mContext;
        this.orderlistBeanList = orderlistBeanList;
    }

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public void upDataList( List<MealDetailBean.DataBean.OrderlistBean> orderlistBeanList){
        this.orderlistBeanList=orderlistBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailMealViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meal_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailMealViewHolder viewHolder = (DetailMealViewHolder) holder;
        MealDetailBean.DataBean.OrderlistBean bean = orderlistBeanList.get(position);
        viewHolder.tvName.setText(bean.product_name);
        // Quantity gets a multiplication sign and price a currency prefix and per-portion suffix:
        // num 2 reads ×2, and price 12.5 reads ¥12.5/份.
        viewHolder.tvMealNumber.setText("×" + bean.num);
        viewHolder.tvCost.setText("¥" + bean.price + "/份");
        ImageLoader.displayImageUrl(viewHolder.ivMeal, bean.thumb_img, R.drawable.image_default, mContext);

    }

    @Override
    public int getItemCount() {
        return orderlistBeanList.size();
    }

    class DetailMealViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_meal)
        ImageView ivMeal;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.tv_meal_number)
        TextView tvMealNumber;

        DetailMealViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four annotated fields through the matching
            // DetailMealAdapter$DetailMealViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
