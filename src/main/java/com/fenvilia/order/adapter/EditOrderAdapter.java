/*
 * Supplies an adapter view with one recycled row per product from a list it reads in place,
 * filling name, count and price through a ViewHolder.
 */
package com.fenvilia.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvilia.order.R;
import com.fenvilia.order.bean.product.ProductChildItem;
import com.fenvilia.order.util.StringUtil;

import java.util.ArrayList;

/**
 * The cart lines on the order form: name, count and unit price of each product.
 */
public class EditOrderAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ProductChildItem> mList;

    public EditOrderAdapter(Context mContext, ArrayList<ProductChildItem> list) {
        this.mContext = mContext;
        // The list is kept by reference, so changes the caller makes show after
        // notifyDataSetChanged; a null list would fail in getCount.
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when no recycled view is offered; recycled rows carry their
        // holder as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_edit_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductChildItem item = mList.get(position);
        holder.tvName.setText(item.getPro_name());
        // A count of 2 shows as "×2".
        holder.tvNum.setText("×" + item.getmBuyNumNow());
        // A price of 12.5 shows as "¥12.50".
        holder.tvPrice.setText("¥" + StringUtil.doubleParseString(item.getPrice()));
        return convertView;
    }

    /**
     * Holds a row's three text views, looked up once when the row is inflated.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvNum;
        TextView tvPrice;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
