/*
 * Lists payment options, each row an icon plus a radio button titled with the option's name, with
 * one row checked. The checked row is the one whose layout position equals position, which is set
 * through setSelection; that call rebinds every row. position starts at 0, so the first row is
 * checked before any call. A tap only reports the row's position to the listener and does not
 * change the selection, so the listener has to call setSelection.
 */
package com.fenvilia.order.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilia.order.R;
import com.fenvilia.order.bean.PayTypeList;
import com.fenvilia.order.util.ImageLoader;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeList.PayItem, BaseViewHolder> {

    private int position;
    ClickItemListerner listerner;


    public PayTypeAdapter(@Nullable List<PayTypeList.PayItem> data) {
        super(R.layout.item_pay_type, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PayTypeList.PayItem item) {
        ImageView imgIcon = helper.getView(R.id.img_pay_icon);
        RadioButton rbPayType = helper.getView(R.id.radio_wechat_pay);
        ImageLoader.displayImageUrl(imgIcon, item.getIcon(), mContext);
        helper.setText(R.id.radio_wechat_pay, item.getPay_title());
        // After setSelection(2) only the third row is checked; every other row is unchecked
        // explicitly so a reused row loses an old check.
        rbPayType.setChecked(helper.getLayoutPosition() == position);
        helper.getView(R.id.radio_wechat_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listerner != null) {
                    // The position is read at click time, not at bind time, so it stays correct
                    // for a holder that now shows another row.
                    listerner.onClick(helper.getLayoutPosition());
                }
            }
        });


    }


    public void setSelection(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public interface ClickItemListerner {
        void onClick(int position);
    }

    public void setListerner(ClickItemListerner listerner) {
        this.listerner = listerner;
    }
}
