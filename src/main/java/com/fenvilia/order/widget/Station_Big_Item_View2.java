/*
 * Builds a row view holding up to three train-item views in three slot layouts, flanked by two
 * columns of line segments (zuo_shang, zuo_zhong, zuo_xia and the matching you_ views) and two
 * horizontal bars, zuo_hengtiao and you_hengtiao. Callers record each item's station position with
 * setItem and then add the matching StationItemView with BigAddItem. BigAddItem picks a slot from
 * how many items were already added and hides segments at the first and last stations. SetHui,
 * SetQHui and SetTHui each repaint all eight segments #A3A3A3 and then paint a subset #0196FF,
 * chosen by which recorded position matches their argument. The type field mirrors every choice
 * between the zuo and you sides and reverses the order in which slots are filled.
 */
package com.fenvilia.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvilia.order.R;

public class Station_Big_Item_View2 extends RelativeLayout {

    /**
     * type 1 selects one mirror image of the layout and any other value selects the other; allsize
     * is compared with position + 1 to detect the last station; size counts the items added by
     * BigAddItem and decides which slot the next one goes into.
     */
    public int type, allsize, size;
    /**
     * Station positions of the items in slot order, where -1 marks a slot not yet assigned by
     * setItem.
     */
    public int item1 = -1, item2 = -1, item3 = -1;
    private Context context;
    private ImageView you_zhong, you_xia, you_shang, zuo_zhong, zuo_xia,
            zuo_shang, you_hengtiao, zuo_hengtiao;
    private LinearLayout station_big_item_buju1, station_big_item_buju2,
            station_big_item_buju3;
    /**
     * Holds the result of inflating into this view; because a non-null root is passed, the layout
     * is attached and view refers to this view itself.
     */
    private View view;
    private TextView item_xian_view1, item_xian_view2;

    /**
     * 列车入班内容项View
     *
     * @param context 上下文对象
     * @param type    班次位置属性
     * @param all     车站数
     **/
    public Station_Big_Item_View2(Context context, int type, int all) {
        super(context);
        this.context = context;
        this.type = type;
        this.allsize = all;
        // init must run after context is stored, because it obtains the inflater service through
        // it.
        init();
    }

    /**
     * Stores position in the first of item1, item2 and item3 that is still -1, and a fourth call
     * changes nothing. Call it before BigAddItem for the same item, because BigAddItem reads that
     * slot's position to decide which segments to hide; until then the slot holds -1.
     */
    public void setItem(int position) {
        if (item1 == -1) {
            item1 = position;
        } else if (item2 == -1) {
            item2 = position;
        } else if (item3 == -1) {
            item3 = position;
        }
    }

    // 初始化控件
    public void init() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the layout into this view; every line view and slot layout is looked up once
        // here and reused by all the other methods, so none of them may be called before init.
        view = inflater.inflate(R.layout.test, this);
        you_zhong = (ImageView) view.findViewById(R.id.you_zhong);
        you_xia = (ImageView) view.findViewById(R.id.you_xia);
        you_shang = (ImageView) view.findViewById(R.id.you_shang);
        zuo_zhong = (ImageView) view.findViewById(R.id.zuo_zhong);
        zuo_xia = (ImageView) view.findViewById(R.id.zuo_xia);
        zuo_shang = (ImageView) view.findViewById(R.id.zuo_shang);
        you_hengtiao = (ImageView) view.findViewById(R.id.you_hengtiao);
        zuo_hengtiao = (ImageView) view.findViewById(R.id.zuo_hengtiao);
        station_big_item_buju1 = (LinearLayout) view
                .findViewById(R.id.station_big_item_buju1);
        station_big_item_buju2 = (LinearLayout) view
                .findViewById(R.id.station_big_item_buju2);
        station_big_item_buju3 = (LinearLayout) view
                .findViewById(R.id.station_big_item_buju3);
    }

    /**
     * @param first 为班次 将时间线变灰
     */
    public void SetHui(int first) {
        // Resetting all eight segments first means a call shows only the highlight for the current
        // argument and nothing left from an earlier call; if first matches no recorded position,
        // everything stays #A3A3A3.
        you_zhong.setBackgroundColor(Color.parseColor("#A3A3A3"));
        you_xia.setBackgroundColor(Color.parseColor("#A3A3A3"));
        you_shang.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_zhong.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_xia.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_shang.setBackgroundColor(Color.parseColor("#A3A3A3"));
        you_hengtiao.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_hengtiao.setBackgroundColor(Color.parseColor("#A3A3A3"));
        // The matched slot sets how many bars join the painted column: item1 none, item2 the bar
        // on the same side, item3 both bars, and the first matching slot wins if positions repeat.
        // Example: items 5, 6 and 7 with type 1 and first 6 paint zuo_zhong, zuo_xia, zuo_shang
        // and zuo_hengtiao.
        if (item1 == first) {
            if (type == 1) {
                zuo_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_shang.setBackgroundColor(Color.parseColor("#0196FF"));
            } else {
                you_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                you_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                you_shang.setBackgroundColor(Color.parseColor("#0196FF"));
            }
        } else if (item2 == first) {
            if (type == 1) {
                zuo_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_shang.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
            } else {
                you_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                you_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                you_shang.setBackgroundColor(Color.parseColor("#0196FF"));
                you_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
            }
        } else if (item3 == first) {
            if (type == 1) {
                zuo_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_shang.setBackgroundColor(Color.parseColor("#0196FF"));
                you_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
            } else {
                you_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                you_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                you_shang.setBackgroundColor(Color.parseColor("#0196FF"));
                you_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
            }
        }
    }


    // 先全部置灰，再按位置把另一侧的时间线变蓝
    public void SetQHui(int position) {
        you_zhong.setBackgroundColor(Color.parseColor("#A3A3A3"));
        you_xia.setBackgroundColor(Color.parseColor("#A3A3A3"));
        you_shang.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_zhong.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_xia.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_shang.setBackgroundColor(Color.parseColor("#A3A3A3"));
        you_hengtiao.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_hengtiao.setBackgroundColor(Color.parseColor("#A3A3A3"));
        // Mirrors SetHui: the column on the other side is painted, and the bars shrink as the slot
        // advances, item1 both bars, item2 the bar on the painted side, item3 none. Example: items
        // 5, 6 and 7 with type 1 and position 5 paint the three you_ segments and both bars.
        if (item1 == position) {
            if (type == 1) {
                you_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                you_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                you_shang.setBackgroundColor(Color.parseColor("#0196FF"));
                you_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
                Log.e("wjy", "1111111111");
            } else {
                zuo_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_shang.setBackgroundColor(Color.parseColor("#0196FF"));
                you_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
                Log.e("wjy", "22222222222");
            }

        } else if (item2 == position) {
            if (type == 1) {
                Log.e("wjy", "3333333333333");
                you_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                you_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                you_shang.setBackgroundColor(Color.parseColor("#0196FF"));
                you_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));

            } else {
                Log.e("wjy", "444444444444");
                zuo_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_shang.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
            }
        } else if (item3 == position) {
            if (type == 1) {
                Log.e("wjy", "55555555555");
                you_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                you_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                you_shang.setBackgroundColor(Color.parseColor("#0196FF"));
            } else {
                Log.e("wjy", "66666666666");
                zuo_zhong.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_xia.setBackgroundColor(Color.parseColor("#0196FF"));
                zuo_shang.setBackgroundColor(Color.parseColor("#0196FF"));
            }
        }

    }

    // 只把两个位置之间的横条变蓝
    public void SetTHui(int from, int to) {
        you_zhong.setBackgroundColor(Color.parseColor("#A3A3A3"));
        you_xia.setBackgroundColor(Color.parseColor("#A3A3A3"));
        you_shang.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_zhong.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_xia.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_shang.setBackgroundColor(Color.parseColor("#A3A3A3"));
        you_hengtiao.setBackgroundColor(Color.parseColor("#A3A3A3"));
        zuo_hengtiao.setBackgroundColor(Color.parseColor("#A3A3A3"));
        // Only the bars change here, and type is ignored. A hop between item1 and item2 in either
        // direction lights zuo_hengtiao, a hop between item2 and item3 lights you_hengtiao, and a
        // hop between item1 and item3 lights both. Any other pair leaves all segments #A3A3A3.
        if (item1 == from && item2 == to) {
            zuo_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));

        } else if (item1 == from && item3 == to) {

            you_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
            zuo_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
        } else if (item2 == from && item3 == to) {
            you_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));

        } else if (item3 == from && item2 == to) {
            you_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));

        } else if (item3 == from && item1 == to) {
            you_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
            zuo_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));
        } else if (item2 == from && item1 == to) {
            zuo_hengtiao.setBackgroundColor(Color.parseColor("#0196FF"));

        }

    }

    //添加进去车次item
    public void BigAddItem(StationItemView itemview) {
        // type 1 fills buju1, buju2 and buju3 in that order, while any other type fills them in
        // reverse, starting with buju3. In both cases the nth call is checked against the nth
        // position recorded by setItem.
        if (type == 1) {
            Log.e("BigItem>>>>>>>", type + "----1");
            if (size == 0) {
                station_big_item_buju1.addView(itemview);
                 //首站时隐藏左侧竖线
                if (item1 == 0) {
                    zuo_xia.setVisibility(View.INVISIBLE);
                    zuo_zhong.setVisibility(View.INVISIBLE);
                    zuo_shang.setVisibility(View.INVISIBLE);
                } else {
                    zuo_xia.setVisibility(View.INVISIBLE);
                }
                // The first item is the last station when item1 + 1 equals allsize, for example
                // allsize 5 and item1 4; then zuo_xia, the whole you column and both bars are
                // hidden as well.
                if (item1 + 1 == allsize) {
                    zuo_xia.setVisibility(View.INVISIBLE);
                    you_shang.setVisibility(View.INVISIBLE);
                    you_zhong.setVisibility(View.INVISIBLE);
                    you_xia.setVisibility(View.INVISIBLE);
                    zuo_hengtiao.setVisibility(View.INVISIBLE);
                    you_hengtiao.setVisibility(View.INVISIBLE);
                }
                size = 1;

            } else if (size == 1) {
                station_big_item_buju2.addView(itemview);

                size = 2;

                // Example with allsize 5 and items 3 and 4: the first call hides only zuo_xia, and
                // this call sees 4 + 1 == 5 and hides the you column and you_hengtiao.
                if (item2 + 1 == allsize) {
                    you_shang.setVisibility(View.INVISIBLE);
                    you_zhong.setVisibility(View.INVISIBLE);
                    you_xia.setVisibility(View.INVISIBLE);
                    you_hengtiao.setVisibility(View.INVISIBLE);
                }
            } else {
                // Every call after the second lands here, so later items are also added to buju3
                // while size stays 3.
                station_big_item_buju3.addView(itemview);
                size = 3;
                // A third item at the last station hides the whole you column; otherwise only
                // you_shang is hidden.
                if (item3 + 1 == allsize) {
                    you_shang.setVisibility(View.INVISIBLE);
                    you_zhong.setVisibility(View.INVISIBLE);
                    you_xia.setVisibility(View.INVISIBLE);
                } else {
                    you_shang.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            Log.e("BigItem>>>>>>>", type + "----0");
            if (size == 0) {
                // Mirrored branch: the first item goes into buju3, and the end checks hide you_xia
                // where the type 1 branch hides zuo_xia; unlike that branch, there is no separate
                // case for position 0.
                station_big_item_buju3.addView(itemview);
                size = 1;

                if (item1 + 1 == allsize) {
                    zuo_shang.setVisibility(View.INVISIBLE);
                    zuo_zhong.setVisibility(View.INVISIBLE);
                    zuo_xia.setVisibility(View.INVISIBLE);
                    you_xia.setVisibility(View.INVISIBLE);
                    zuo_hengtiao.setVisibility(View.INVISIBLE);
                    you_hengtiao.setVisibility(View.INVISIBLE);
                } else {
                    you_xia.setVisibility(View.INVISIBLE);
                }

            } else if (size == 1) {
                station_big_item_buju2.addView(itemview);
                size = 2;
                // A second item at the last station hides the zuo column and zuo_hengtiao,
                // mirroring the type 1 branch.
                if (item2 + 1 == allsize) {
                    zuo_shang.setVisibility(View.INVISIBLE);
                    zuo_zhong.setVisibility(View.INVISIBLE);
                    zuo_xia.setVisibility(View.INVISIBLE);
                    zuo_hengtiao.setVisibility(View.INVISIBLE);
                }

            } else {
                // Third and later calls fill buju1; the last-station test hides the whole zuo
                // column, and otherwise only zuo_shang.
                station_big_item_buju1.addView(itemview);
                size = 3;
                if (item3 + 1 == allsize) {
                    zuo_shang.setVisibility(View.INVISIBLE);
                    zuo_zhong.setVisibility(View.INVISIBLE);
                    zuo_xia.setVisibility(View.INVISIBLE);
                } else {
                    zuo_shang.setVisibility(View.INVISIBLE);
                }

            }
        }

    }

    /**
     * Re-shows segments that BigAddItem may have hidden: h 3 shows you_xia and you_zhong, h 4
     * shows you_shang and you_zhong, and any other value does nothing. This method never hides
     * anything.
     */
    public void SetRightView(int h) {
        if (h == 3) {
            you_xia.setVisibility(View.VISIBLE);
            you_zhong.setVisibility(View.VISIBLE);
        } else if (h == 4) {
            you_shang.setVisibility(View.VISIBLE);
            you_zhong.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Does the same as SetRightView for the zuo column.
     */
    public void SetLeftView(int h) {
        if (h == 3) {
            zuo_xia.setVisibility(View.VISIBLE);
            zuo_zhong.setVisibility(View.VISIBLE);
        } else if (h == 4) {
            zuo_shang.setVisibility(View.VISIBLE);
            zuo_zhong.setVisibility(View.VISIBLE);
        }
    }
}
