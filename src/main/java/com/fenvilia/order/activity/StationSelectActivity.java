/*
 * Loads every station of a train from the server, lays them out three per row in snake order, and
 * lets the user pick a boarding and an alighting station. Train and carriage arrive as intent
 * extras, and the picks are kept as list positions. Each click updates the picks and restyles all
 * items and row lines through refreshStations. The next button returns both stations' names, times
 * and ids, plus train and carriage, with result code 100.
 */
package com.fenvilia.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvilia.order.R;
import com.fenvilia.order.bean.StationItem;
import com.fenvilia.order.bean.TrainAllStation;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.DateUtil;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.ToastUtil;
import com.fenvilia.order.widget.StationBigItemView;
import com.fenvilia.order.widget.StationItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择上下车站点
 * 第一次点击为上车站，再点击其后的站点为下车站；点击上车站或之前的站点则重新选择上车站。
 * 选好后以结果码100返回站点名称、时间、站点id、车厢和车次。
 */
public class StationSelectActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.add_view_buju)
    LinearLayout addViewBuju;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Read from intent extras; either may be null if the caller omitted it, and a null carriage is
     * simply not sent.
     */
    private String carriage;
    private String train;
    private List<StationItem> mStationList = new ArrayList<>();
    /**
     * Parallel to mStationList: one StationItemView per station in list order, and one
     * StationBigItemView per row of three.
     */
    private List<StationBigItemView> mBigItemViews = new ArrayList<>();
    private List<StationItemView> mItemViews = new ArrayList<>();
    /**
     * 上车站、下车站在站点列表中的位置，-1为未选
     */
    private int mStartPosition = -1, mEndPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before setContentView and the request, because getTrainAllStation needs
        // train.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carriage = bundle.getString("carriage");
            train = bundle.getString("train");
        }
        setContentView(R.layout.activity_station_select);
        getTrainAllStation();
    }

    /**
     * 获取车次的所有站点
     */
    private void getTrainAllStation() {
        showKProgress();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("train", train);
        params.put("mp_id", "10000");
        params.put("date", DateUtil.getYearMonthDay(System.currentTimeMillis()));
        if (carriage != null) {
            params.put("carriage", carriage);
        }
        addCall(RestfulService.getDinnerServiceAPI().getTrainAllStation(GTDinnerUtil.getSignMap(params))).enqueue(new Callback<TrainAllStation>() {
            @Override
            public void onResponseOK(Call<TrainAllStation> call, Response<TrainAllStation> response) {
                hidKprogress();
                TrainAllStation trainAllStation = response.body();
                if (trainAllStation.isSucceed()) {
                    // The server list replaces the initial empty list; showStations then rebuilds
                    // everything from it.
                    mStationList = trainAllStation.data.station;
                    showStations();
                } else {
                    showMessge(trainAllStation.getMsg());
                }
            }

            @Override
            public void onFailure(Call<TrainAllStation> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    /**
     * 每行三个站点，第一行从左往右，下一行从右往左，依次蛇形排列
     */
    private void showStations() {
        // Clearing the views, lists and picks first lets a reload start from a fresh, unselected
        // state.
        addViewBuju.removeAllViews();
        mBigItemViews.clear();
        mItemViews.clear();
        mStartPosition = -1;
        mEndPosition = -1;
        int allsize = mStationList.size();
        StationBigItemView bigItemView = null;
        for (int i = 0; i < allsize; i++) {
            // A new row starts at every third station; because i starts at 0, a row exists before
            // setItem runs.
            if (i % 3 == 0) {
                // Even rows get direction 1 and odd rows direction 2: with 7 stations, i=0 starts
                // row 0 (1), i=3 starts row 1 (2) and i=6 starts row 2 (1).
                bigItemView = new StationBigItemView(mContext, (i / 3) % 2 == 0 ? 1 : 2, allsize);
                mBigItemViews.add(bigItemView);
                addViewBuju.addView(bigItemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            bigItemView.setItem(i);
            StationItemView itemView = new StationItemView(mContext, mStationList.get(i).station, i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's own number, equal to its index in mStationList, identifies the
                    // clicked station.
                    onStationClicked(((StationItemView) v).number);
                }
            });
            bigItemView.BigAddItem(itemView);
            mItemViews.add(itemView);
        }
        refreshStations();
    }

    /**
     * 点击站点：未选上车站或点击上车站及之前的站点时选为上车站（清空下车站），否则选为下车站
     */
    private void onStationClicked(int position) {
        // Example: clicking 4 sets start 4; clicking 6 sets end 6; clicking 2 moves start to 2 and
        // clears end; clicking 2 again keeps it as start. End is therefore always after start.
        if (mStartPosition == -1 || position <= mStartPosition) {
            mStartPosition = position;
            mEndPosition = -1;
        } else {
            mEndPosition = position;
        }
        refreshStations();
    }

    /**
     * 刷新站点样式及上下车站之间的箭头
     */
    private void refreshStations() {
        for (StationItemView itemView : mItemViews) {
            int position = itemView.number;
            // Start and end take priority, and items before the start use MoreStation; all others,
            // including those between the picks or every item when nothing is picked, use
            // AfterStation.
            if (position == mStartPosition) {
                itemView.StartStation();
            } else if (position == mEndPosition) {
                itemView.EndStation();
            } else if (mStartPosition != -1 && position < mStartPosition) {
                itemView.MoreStation();
            } else {
                itemView.AfterStation();
            }
        }
        for (StationBigItemView bigItemView : mBigItemViews) {
            // Every row receives both positions, -1 for an unpicked one, and updates its lines
            // from them.
            bigItemView.setLines(mStartPosition, mEndPosition);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                // Both picks are required; onStationClicked keeps end after start, so no order
                // check is needed.
                if (mStartPosition == -1 || mEndPosition == -1) {
                    showMessge("请选择上车站和下车站");
                    return;
                }
                StationItem startStation = mStationList.get(mStartPosition);
                StationItem endStation = mStationList.get(mEndPosition);
                Intent intent = new Intent();
                intent.putExtra("startStation", startStation.station);
                intent.putExtra("endStation", endStation.station);
                // The boarding time comes from the start station's l_time and the arrival time
                // from the end station's a_time.
                intent.putExtra("startStationTime", startStation.l_time);
                intent.putExtra("endStationTime", endStation.a_time);
                intent.putExtra("startStationId", String.valueOf(startStation.station_id));
                intent.putExtra("endStationId", String.valueOf(endStation.station_id));
                intent.putExtra("carriage", carriage);
                intent.putExtra("train", train);
                setResult(100, intent);
                finish();
                break;
        }
    }
}
