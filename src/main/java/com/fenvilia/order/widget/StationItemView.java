/*
 * Shows one station name as a styled label, with one method per look: start, end, after-current,
 * and a default gray style. The constructor stores the name and applies the default style. Each
 * style method sets background, text color and text together, so calling another style later fully
 * replaces the look.
 */
package com.fenvilia.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvilia.order.R;

public class StationItemView extends RelativeLayout {
    private String  station_name;
    public int number;
    public int postion;
    private View view;
    private TextView station_item_text;
     public Context context;
    public StationItemView(Context context, String station_name, int number) {
        super(context);
        this.context=context;
        this.station_name = station_name;
        this.number=number;
        init();
    }
    public void init() {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.station_item_view, this);
        station_item_text = (TextView) view.findViewById(R.id.station_item_text);
        MoreStation();
    }

    /**
     * 站点为起点的样式
     */
    public void StartStation() {
        // Start and end share the same background and dark text, so the two look alike.
        station_item_text.setBackgroundResource(R.drawable.station_item_bg);
        station_item_text.setTextColor(Color.parseColor("#333333"));
        station_item_text.setText(station_name);
    }

    /**
     * 站点为终点的样式
     */
    public void EndStation() {
        station_item_text.setBackgroundResource(R.drawable.station_item_bg);
        station_item_text.setTextColor(Color.parseColor("#333333"));
        station_item_text.setText(station_name);
    }
    /**
     * 当前页面之后的站点
     */
    public void AfterStation() {
        // Differs from the start and end styles only in its background.
        station_item_text.setBackgroundResource(R.drawable.station_item_bg_no);
        station_item_text.setTextColor(Color.parseColor("#333333"));
        station_item_text.setText(station_name);
    }

    /**
     * 色值为999999
     */
    public void  MoreStation(){
        // Called once from init, so every new item shows this lighter text until another style is
        // applied.
        station_item_text.setBackgroundResource(R.drawable.station_item_bg_white);
        station_item_text.setTextColor(Color.parseColor("#999999"));
        station_item_text.setText(station_name);

    }


}
