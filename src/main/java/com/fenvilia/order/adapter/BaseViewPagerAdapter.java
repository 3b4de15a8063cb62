/*
 * Feeds an AutoViewPager with one full-size ImageView page per data item, and leaves image loading
 * and subtitle text to subclasses through loadImage and setSubTitle. init must run first: it
 * stores the pager, installs this object as both adapter and page-change listener, selects page 0
 * and starts autoplay unless the pager is already running. Each page selection then refreshes the
 * pager's dot indicator and subtitle, and a page click pauses autoplay around the call to the item
 * listener.
 */
package com.fenvilia.order.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvilia.order.view.AutoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 *将VirwPager适配器进行封装
 */

public abstract class BaseViewPagerAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener{

    private static final String TAG = "BaseViewPagerAdapter";

    private List<T> data = new ArrayList<>();//数据

    private Context mContext;

    private AutoViewPager mView;

    private OnAutoViewPagerItemClickListener listener;

    public BaseViewPagerAdapter(Context mContext, List<T> data) {
        this.mContext = mContext;
        this.data = data;
    }


    /**
     * With null or empty data the method returns right after registering, so the pager is not
     * started and onPageSelected, which takes a modulo by the item count, is not reached from
     * here.
     */
    public void init(AutoViewPager view, BaseViewPagerAdapter adapter) {

        this.mView = view;

        view.setAdapter(this);
        view.addOnPageChangeListener(this);

        if (data == null || data.size() == 0)
            return;

        view.setCurrentItem(0);
        // Called directly so the indicator and subtitle show page 0 at once, without relying on
        // the pager to report a change for the item it already shows.
        onPageSelected(0);

        // A pager that is already running is left alone, so the one-argument updatePointView call
        // below runs only on the first start.
        if (view.isStart())
            return;

        view.start();
        view.updatePointView(getRealCount());
    }


    /**
     * 轮播图中Item被点击监听
     *
     * @param listener listener
     */
    public void setListener(OnAutoViewPagerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size() ;
    }

    public int getRealCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each instantiated page gets a new ImageView, which destroyItem removes again; the view
        // is also the key object that isViewFromObject compares by identity.
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(params);
        //加载图片
        loadImage(iv, data.get(position % getRealCount()));
        container.addView(iv);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Autoplay stops while the listener runs and resumes afterwards, even when no
                // listener is set.
                mView.onStop();
                if (listener != null)
                    listener.onItemClick(data.get(position % getRealCount()));
                mView.onResume();
            }
        });

        return iv;
    }

    public abstract void loadImage(ImageView iv, T data);


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 当viewpager被选中的时候，更新指示器以及处理标题
     *
     * @param position position
     */
    @Override
    public void onPageSelected(int position) {
        // The passed position is replaced by the pager's current item modulo the item count; with
        // three items, current item 4 gives index 1. Needs mView set by init and a non-empty list.
        position = mView.getCurrentItem() % getRealCount();
        mView.updatePointView(getRealCount(), position);
        setSubTitle(mView.getSubTitle(), data.get(position));
    }

    public abstract void setSubTitle(TextView tv, T data);

    /**
     * ViewPager 点击事件监听
     *
     * @param <T> type
     */
    public interface OnAutoViewPagerItemClickListener<T> {

        void onItemClick(T data);
    }

}
