/*
 * Shows the order lines of one meal order in a RecyclerView, each row holding a picture, product
 * name, unit price and quantity. The list passed to the constructor is kept as given.
 * onBindViewHolder reads it by position and getItemCount by size, so a change to it shows only
 * after the adapter is notified. Rows are inflated from item_meal_detail, and ButterKnife fills
 * the holder's view fields from the row.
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
import com.fenvilia.order.bean.MealBean;
import com.fenvilia.order.util.ImageLoader;

import java.util.List;

public class MealDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MealBean.DataBean.OrderlistBean> orderlistBeanList;

    public MealDetailAdapter(Context mContext, List<MealBean.DataBean.OrderlistBean> orderlistBeans) {
        this.mContext = mContext;
        orderlistBeanList = orderlistBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_meal_detail, parent, false);
        return new MealDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MealDetailViewHolder.
        MealDetailViewHolder vh = (MealDetailViewHolder) holder;
        MealBean.DataBean.OrderlistBean orderlistBean = orderlistBeanList.get(position);
        vh.tvName.setText(orderlistBean.getProduct_name());
        // The count follows a multiplication sign, e.g. num 3 gives "×3".
        vh.tvMealNumber.setText("×" + orderlistBean.getNum());
        // The price is per serving, e.g. price 12 gives "¥12/份".
        vh.tvCost.setText("¥" + orderlistBean.getPrice() + "/份");
        ImageLoader.displayImageUrl(vh.ivMeal, orderlistBean.thumb_img, R.drawable.image_default, mContext);
    }

    @Override
    public int getItemCount() {
        return orderlistBeanList.size();
    }

    class MealDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_meal)
        ImageView ivMeal;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.tv_meal_number)
        TextView tvMealNumber;

        MealDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
