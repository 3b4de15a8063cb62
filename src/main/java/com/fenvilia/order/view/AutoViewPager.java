package com.fenvilia.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 轮播图 ViewPager. BaseViewPagerAdapter.init attaches the adapter and calls start(); from then on
 * the pager moves to the next page every few seconds (after the last page back to the first).
 * onStop pauses the auto-play and onResume continues it. The page indicator points and the subtitle
 * are drawn by the pager itself over the pages.
 */
public class AutoViewPager extends ViewPager {

    /**
     * 自动翻页间隔(毫秒)
     */
    private static final int INTERVAL = 3000;

    private boolean isStart;
    private Handler mHandler = new Handler();
    /**
     * 指示器的点数和选中的点
     */
    private int pointCount;
    private int pointPosition;
    private Paint pointPaint;
    private float pointRadius, pointSpace, pointBottom;
    /**
     * 标题, drawn over the bottom of the pages while it is VISIBLE and has text.
     */
    private TextView subTitle;

    private Runnable mAutoRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointRadius = dp2px(3);
        pointSpace = dp2px(12);
        pointBottom = dp2px(10);

        subTitle = new TextView(context);
        subTitle.setTextColor(Color.WHITE);
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subTitle.setBackgroundColor(Color.parseColor("#66000000"));
        int padding = (int) dp2px(8);
        subTitle.setPadding(padding, padding, padding, padding);
        subTitle.setSingleLine(true);
        subTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * 开始自动轮播
     */
    public void start() {
        isStart = true;
        mHandler.removeCallbacks(mAutoRunnable);
        mHandler.postDelayed(mAutoRunnable, INTERVAL);
    }

    /**
     * 暂停自动轮播
     */
    public void onStop() {
        mHandler.removeCallbacks(mAutoRunnable);
    }

    /**
     * 继续自动轮播 (only once start() has been called); the next page comes a full interval later.
     */
    public void onResume() {
        if (isStart) {
            mHandler.removeCallbacks(mAutoRunnable);
            mHandler.postDelayed(mAutoRunnable, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pager that has left the window stops flipping, so the timer does not outlive its page.
        onStop();
        super.onDetachedFromWindow();
    }

    /**
     * 设置指示器的点数
     */
    public void updatePointView(int size) {
        pointCount = size;
        invalidate();
    }

    /**
     * 设置指示器的点数和选中的点
     */
    public void updatePointView(int size, int position) {
        pointCount = size;
        pointPosition = position;
        invalidate();
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The canvas moves with the pages, so getScrollX() keeps the overlay on the visible page.
        int left = getScrollX();
        if (subTitle.getVisibility() == VISIBLE && !TextUtils.isEmpty(subTitle.getText())) {
            subTitle.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            subTitle.layout(0, 0, subTitle.getMeasuredWidth(), subTitle.getMeasuredHeight());
            canvas.save();
            canvas.translate(left, getHeight() - subTitle.getMeasuredHeight());
            subTitle.draw(canvas);
            canvas.restore();
        }
        // 只有一张图时不画指示器
        if (pointCount > 1) {
            float cy = getHeight() - pointBottom - pointRadius;
            float startX = left + (getWidth() - (pointCount - 1) * pointSpace) / 2;
            for (int i = 0; i < pointCount; i++) {
                pointPaint.setColor(i == pointPosition ? Color.WHITE : Color.parseColor("#80FFFFFF"));
                canvas.drawCircle(startX + i * pointSpace, cy, pointRadius, pointPaint);
            }
        }
    }
}
