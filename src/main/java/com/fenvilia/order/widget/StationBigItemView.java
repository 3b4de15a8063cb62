/*
 * Lays out one row of up to three station views in three slots, joined by two horizontal arrows
 * and two down arrows. The type picks the direction: type 1 fills the slots left to right, any
 * other type right to left, and the arrow images point the same way. Callers record each station's
 * index with setItem and add its view with BigAddItem, both filling slots in the same order. They
 * later call setLines to turn yellow the arrows whose station index lies inside a chosen range.
 * allsize, the total station count, is used to hide arrows that would lead past the last station.
 */
package com.fenvilia.order.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenvilia.order.R;

public class StationBigItemView extends RelativeLayout {
    private ImageView zuo_xia,you_hengtiao,you_xia,zuo_hengtiao;
    /**
     * 1 means the row runs left to right; any other value means right to left.
     */
    public int type;
    private View view;
    private Context context;
    private LinearLayout station_big_item_buju1, station_big_item_buju2, station_big_item_buju3;
    /**
     * Counts the views added so far and picks the next slot in BigAddItem. It stops growing at 3.
     */
    public int size;
    public int allsize;
    /**
     * Station indices held by the three slots. -1 marks a slot not yet filled, and it never
     * matches a range in setLines that starts at 0 or above.
     */
    public int item1 = -1, item2 = -1, item3 = -1;

    /**
     * 大站点 type=1 从左上往右下    其他从右上往左下
     *
     * @param context
     * @param type
     * @param allsize
     */
    public StationBigItemView(Context context, int type,int allsize) {
        super(context);
        this.context = context;
        this.type = type;
        this.allsize=allsize;
        init();
    }

    public void setItem(int item) {
        // Fills the first empty slot in row order, item1 first for type 1 and item3 first
        // otherwise. Once all three are set, further calls change nothing.
        if (type == 1) {//type=1 从左上往右下
            if (item1 == -1) {
                item1 = item;
            } else if (item2 == -1) {
                item2 = item;
            } else if (item3 == -1) {
                item3 = item;
            }
        } else {
            if (item3 == -1) {
                item3 = item;
            } else if (item2 == -1) {
                item2 = item;
            } else if (item1 == -1) {
                item1 = item;
            }

        }
    }

    public void init() {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.station_big_view, this);
        zuo_xia = (ImageView) view.findViewById(R.id.zuo_xiajiantou);
        you_hengtiao = (ImageView) view.findViewById(R.id.you_hengtiao);
        you_xia = (ImageView) view.findViewById(R.id.you_xiajiantou);
        zuo_hengtiao = (ImageView) view.findViewById(R.id.zuo_hengtiao);
        station_big_item_buju1 = (LinearLayout) view.findViewById(R.id.station_big_item_buju1);
        station_big_item_buju2 = (LinearLayout) view.findViewById(R.id.station_big_item_buju2);
        station_big_item_buju3 = (LinearLayout) view.findViewById(R.id.station_big_item_buju3);
    }
    /**
     * Horizontal arrows point right for type 1 and left otherwise, matching the row direction.
     */
    public  void setDrawableGray(ImageView imageView){
        if(type==1){
            imageView.setImageResource(R.drawable.icon_arrows_gary_right);
        }else {
            imageView.setImageResource(R.drawable.icon_arrows_gary_left);
        }
    }
    public  void setDrawableYellow(ImageView imageView){
        if(type==1){
            imageView.setImageResource(R.drawable.icon_arrows_yellow_right);
        }else {
            imageView.setImageResource(R.drawable.icon_arrows_yellow_left);
        }
    }
    /**
     * Down arrows use one image for both directions.
     */
    public  void setDrawableBottomGray(ImageView imageView){
            imageView.setImageResource(R.drawable.icon_arrows_gary_bm);
    }
    public  void setDrawableBottomYellow(ImageView imageView){
        imageView.setImageResource(R.drawable.icon_arrows_yellow_bm);
    }

    /**
     * 设置大站点显示
     * @param froms 起始位置
     * @param end   结束位置
     */
    public void setLines(int froms, int end){
        // Every arrow starts gray, so a highlight from an earlier range does not linger.
        setDrawableGray(zuo_hengtiao);
        setDrawableGray(you_hengtiao);
        setDrawableBottomGray(you_xia);
        setDrawableBottomGray(zuo_xia);
        // The arrow leaving station i is yellow when froms <= i < end. Example, type 1 with items
        // 3, 4, 5 and range 2 to 5: both horizontal arrows turn yellow, while the down arrow after
        // 5 stays gray because end is exclusive.
        if (type ==1){//从左上往右下，上一行选中  上-右-下
          if(froms<=item1&&item1<end){//上一行
              setDrawableYellow(zuo_hengtiao);
          }
            if(froms<=item2&&item2<end){//右
                setDrawableYellow(you_hengtiao);
            }
            if(froms<=item3&&item3<end){//下
                setDrawableBottomYellow(you_xia);
            }
        }else {//由右上往左下
            // Right to left, the mapping is reversed: item3 leads to the right horizontal arrow,
            // item2 to the left one, and item1 to the left down arrow.
            if(froms<=item3&&item3<end){//右
                setDrawableYellow(you_hengtiao);
            }
            if(froms<=item2&&item2<end){//左
                setDrawableYellow(zuo_hengtiao);
            }
            if(froms<=item1&&end>item1){//下
                setDrawableBottomYellow(zuo_xia);
            }

        }

    }
    /**
     * 大站点添加 StationItemView
     *
     * @param view
     */
    public void BigAddItem(StationItemView view) {

        // The slot comes from size, not from the item values, so views must be added in the order
        // setItem filled the slots. The last-station checks read those values, so setItem should
        // run first.
        if (type == 1) {//正常
            zuo_hengtiao.setImageResource(R.drawable.icon_arrows_gary_right);
            you_hengtiao.setImageResource(R.drawable.icon_arrows_gary_right);
            if (size == 0) {
                station_big_item_buju1.addView(view);
                // In a type 1 row the left down arrow is hidden for the first view either way.
                if(item1==0){//第一个就不显示
                    zuo_xia.setVisibility(INVISIBLE);
                }else {
                    zuo_xia.setVisibility(INVISIBLE);
                }
                // If the first station is also the last overall (index + 1 == allsize, e.g. index
                // 4 of 5), every arrow is hidden because nothing follows.
                if(item1+1==allsize){
                    zuo_xia.setVisibility(INVISIBLE);
                    you_xia.setVisibility(INVISIBLE);
                    zuo_hengtiao.setVisibility(INVISIBLE);
                    you_hengtiao.setVisibility(INVISIBLE);
                }
                size = 1;
            } else if (size == 1) {
                station_big_item_buju2.addView(view);
                size = 2;
                // When the middle slot holds the last station, the right-hand arrows that would
                // lead onward are hidden.
                if(item2+1==allsize){
                    you_xia.setVisibility(INVISIBLE);
                    you_hengtiao.setVisibility(INVISIBLE);
                }
            } else {
                // Any add after the third also lands here, keeping size at 3.
                station_big_item_buju3.addView(view);
                size = 3;
                if(item3+1==allsize){
                    you_xia.setVisibility(INVISIBLE);
                }
            }
        } else {
            zuo_hengtiao.setImageResource(R.drawable.icon_arrows_gary_left);
            you_hengtiao.setImageResource(R.drawable.icon_arrows_gary_left);
            if (size == 0) {
                station_big_item_buju3.addView(view);
                size = 1;
                // In a right-to-left row the first view sits in slot 3 on the right. The right
                // down arrow is hidden either way, and all four arrows are hidden if this is the
                // last station.
                if(item3+1==allsize){
                    you_xia.setVisibility(INVISIBLE);
                    zuo_xia.setVisibility(INVISIBLE);
                    zuo_hengtiao.setVisibility(INVISIBLE);
                    you_hengtiao.setVisibility(INVISIBLE);
                }else {
                    you_xia.setVisibility(INVISIBLE);
                }
            } else if (size == 1) {
                station_big_item_buju2.addView(view);
                size = 2;
                if(item2+1==allsize){
                    zuo_xia.setVisibility(INVISIBLE);
                    zuo_hengtiao.setVisibility(INVISIBLE);
                    you_xia.setVisibility(INVISIBLE);
                }

            } else {
                station_big_item_buju1.addView(view);
                size = 3;
                if(item1+1==allsize){
                    zuo_xia.setVisibility(INVISIBLE);
                    you_xia.setVisibility(INVISIBLE);
                }
            }
        }
    }
}
