/*
 * Draws a horizontal row of sign-in days, each cell with a date label, a status badge and
 * connector lines to its neighbours. setCurrentDay sets how many leading days count as signed.
 * convert compares each cell's adapter position with that count and picks either the signed style,
 * an icon without text, or the unsigned style showing the day's points. Connector lines at the two
 * ends of the row are hidden.
 */
package com.fenvilia.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilia.order.R;
import com.fenvilia.order.bean.SignInDayItem;
import com.fenvilia.order.util.DateUtil;
import com.fenvilia.order.util.ScreenUtil;

import java.util.List;

public class HorizontalSigninAdapter extends BaseQuickAdapter<SignInDayItem, HorizontalSigninAdapter.ViewHolder> {

    private int position;

    /**
     * Number of leading cells drawn as signed; changing it does not refresh the list by itself, so
     * the caller must trigger a redraw.
     */
    public int currentDay;

    Context mContext;

    public void setCurrentDay(int currentDay){
        this.currentDay = currentDay;
    }

    public HorizontalSigninAdapter(Context context, @Nullable List<SignInDayItem> data) {
        super(R.layout.item_signin_date, data);
        this.mContext = context;
    }


    @Override
    protected void convert(final ViewHolder helper, SignInDayItem item) {
        // Adapter position read at bind time; every style decision below uses this local value.
        int position = helper.getAdapterPosition();
        long toDay = DateUtil.getToDayString(DateUtil.stringToDate(item.getDate()));
        if (toDay == 0) {
            helper.tvDate.setText(mContext.getString(R.string.to_day));
        }else {
            helper.tvDate.setText(DateUtil.transDate(item.getDate()));
        }

        // With seven days and currentDay 3, positions 0 to 2 get the signed style and 3 to 6 the
        // unsigned one; the last cell is never drawn signed, even when currentDay exceeds its
        // position.
        if (currentDay > position && position < getData().size() - 1) {
            // Text is cleared because holders are reused and may still show a points label from an
            // earlier unsigned bind.
            helper.tvStatus.setText("");
            helper.tvStatus.setBackgroundResource(R.drawable.icon_signin_is);
            helper.tvStatusLineRight.setBackgroundResource(R.drawable.bg_ffc77e);//已
            helper.tvStatusLineLeft.setBackgroundResource(R.drawable.bg_ffc77e);

            ViewGroup.LayoutParams mLayoutParams = helper.tvStatus.getLayoutParams();
            // Size is set in both branches, 18 dp when signed and 16 dp when unsigned, so a reused
            // holder never keeps the other state's size.
            mLayoutParams.width = (int) ScreenUtil.dip2px(mContext, 18F);
            mLayoutParams.height = (int) ScreenUtil.dip2px(mContext, 18F);
            helper.tvStatus.setLayoutParams(mLayoutParams);

        } else {
            helper.tvStatus.setBackgroundResource(R.drawable.icon_signin_no);
            helper.tvStatus.setText(mContext.getString(R.string.tv_add_integral, item.getPoints()));
            helper.tvStatusLineRight.setBackgroundResource(R.drawable.bg_ff5d02);//未
            helper.tvStatusLineLeft.setBackgroundResource(R.drawable.bg_ff5d02);

            ViewGroup.LayoutParams mLayoutParams = helper.tvStatus.getLayoutParams();
            mLayoutParams.width = (int) ScreenUtil.dip2px(mContext, 16F);
            mLayoutParams.height = (int) ScreenUtil.dip2px(mContext, 16F);
            helper.tvStatus.setLayoutParams(mLayoutParams);
        }

        // The first and last cells hide their outer connector; every other cell sets visibility
        // explicitly, so reused holders show both lines again.
        if (position == 0) {
            helper.tvStatusLineLeft.setVisibility(View.GONE);
        } else {
            helper.tvStatusLineLeft.setVisibility(View.VISIBLE);
            // The left connector follows the day before: signed when that day is.
            if (position <= currentDay) {
                helper.tvStatusLineLeft.setBackgroundResource(R.drawable.bg_ffc77e);//已
            }
        }

        if ((getData().size() - 1) == (position)) {
            helper.tvStatusLineRight.setVisibility(View.GONE);
        } else {
            helper.tvStatusLineRight.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_status_line_right)
        TextView tvStatusLineRight;
        @BindView(R.id.tv_status_line_left)
        TextView tvStatusLineLeft;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
