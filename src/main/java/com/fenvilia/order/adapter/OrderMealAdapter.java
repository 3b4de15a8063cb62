/*
 * Lists meal orders, each row showing the orderer, status, train, total price and order lines in a
 * nested list, plus an urge-time line for some orders. BaseQuickAdapter inflates item_meal for
 * each row and calls convert with the holder and the order. convert builds a new MealDetailAdapter
 * over that order's order lines every time a row is bound. Tapping the row opens
 * OrderMealDetailActivity with the order id as a string extra. Tapping the reminder button hands
 * the order id to the listener given to setOnItemListner, if one is set.
 */
package com.fenvilia.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilia.order.R;
import com.fenvilia.order.activity.trainOrdering.OrderMealDetailActivity;
import com.fenvilia.order.bean.MealBean;
import com.fenvilia.order.module.ProductModule;
import com.fenvilia.order.util.DateUtil;
import com.fenvilia.order.util.listner.OnItemListner;

import java.util.List;

public class OrderMealAdapter extends BaseQuickAdapter<MealBean.DataBean, OrderMealAdapter.OrderMealViewHolder> {
    private Context mContext;
    OnItemListner onItemListner;

    public OrderMealAdapter(Context context, @Nullable List<MealBean.DataBean> data) {
        super(R.layout.item_meal, data);
        this.mContext = context;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void convert(final OrderMealViewHolder helper, final MealBean.DataBean item) {

        // A fresh layout manager and adapter are set on every bind because a recycled holder may
        // now show a different order.
        helper.rvMealDetail.setLayoutManager(new LinearLayoutManager(mContext));
        MealDetailAdapter mealDetailAdapter = new MealDetailAdapter(mContext, item.getOrderlist());
        helper.rvMealDetail.setAdapter(mealDetailAdapter);
        helper.tvName.setText("订餐人：" + item.getUsername());

        int status = item.getStatus();
        helper.tvIscancel.setText(ProductModule.getOrderStatus(status));
        helper.tvCost.setText("¥" + item.getTotalprice());
        String train = item.getTrain();
        // Only the part before the first slash is shown, e.g. "G101/0800" gives "G101"; a value
        // without a slash is shown whole.
        if (!TextUtils.isEmpty(train)) {
            String[] split = train.split("/");
            helper.tvTrainNumber.setText(split[0]);
        } else {
            // The text is cleared explicitly so a recycled row does not keep the previous order's
            // train.
            helper.tvTrainNumber.setText("");
        }

        helper.llRoot.setOnClickListener(v -> {
            // The order id is appended to "" so it travels as a String extra.
            mContext.startActivity(new Intent(mContext, OrderMealDetailActivity.class).putExtra("order_id", item.getOrder_id() + ""));
        });
        // Touches on the nested list are passed to the row's own touch handling so taps on order
        // lines reach the row. Its return value, used as the listener's result, decides whether
        // the nested list still handles the event itself.
        helper.rvMealDetail.setOnTouchListener((v, event) -> helper.llRoot.onTouchEvent(event));

        helper.btnReminder.setOnClickListener(v -> {
            if (onItemListner != null) {
                onItemListner.onClickItem(item.getOrder_id());
            }
        });

        // The urge line shows only when status is 2 and isShowUrge is true. Any other case hides
        // it with GONE, so it takes no space.
        if (item.getStatus() == 2 && item.isShowUrge()) {
            helper.rlReminder.setVisibility(View.VISIBLE);
            helper.tvReminder.setText("催单时间："+ DateUtil.formatDate2(item.getUrgetime()));
        } else {
            helper.rlReminder.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is read when the button is clicked, not at bind time, so setting it later still
     * applies to rows that are already bound.
     */
    public void setOnItemListner(OnItemListner onItemListner) {
        this.onItemListner = onItemListner;
    }

    class OrderMealViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_iscancel)
        TextView tvIscancel;
        @BindView(R.id.tv_train_number)
        TextView tvTrainNumber;
        @BindView(R.id.rv_meal_detail)
        RecyclerView rvMealDetail;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.btn_reminder)
        TextView btnReminder;
        @BindView(R.id.tv_reminder)
        TextView tvReminder;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.rl_reminder)
        RelativeLayout rlReminder;

        OrderMealViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
