/*
 * Shows a list of strings in a RecyclerView, one row per entry, using the platform's single-line
 * list item layout. The adapter keeps the caller's list itself, not a copy, so rows follow later
 * changes to that list once the RecyclerView is notified.
 */
package com.fenvilia.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One text row per message.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgViewHolder> {
    private Context mContext;
    private List<String> mList;

    public MsgAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder, int position) {
        holder.tvMsg.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MsgViewHolder extends RecyclerView.ViewHolder {
        TextView tvMsg;

        MsgViewHolder(View view) {
            super(view);
            tvMsg = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
