package com.fenvilia.order.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 滚轮选择控件. Shows the visible items around the current one, the current item in the middle row
 * between two lines. Dragging or flinging moves the items and the one that stops in the middle
 * becomes current; a tap on a row above or below makes that row current.
 */
public class WheelView extends View {

    /**
     * 默认显示的行数
     */
    private static final int DEF_VISIBLE_ITEMS = 5;

    private WheelAdapter viewAdapter;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int currentItem;
    /**
     * How far the rows have been dragged past the current item, in pixels; positive toward the
     * later items. It stays within half a row, and is 0 whenever the wheel is at rest.
     */
    private float scrollOffset;
    private int itemHeight;

    private Paint textPaint;
    private Paint linePaint;

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minFlingVelocity;
    private float downY, lastY;
    private int lastFlingY;

    private Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                doScroll(y - lastFlingY);
                lastFlingY = y;
                postOnAnimation(this);
            } else {
                // 停在最近的一行
                scrollOffset = 0;
                invalidate();
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#E0E0E0"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * 设置数据, the first item becomes current
     */
    public void setViewAdapter(WheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 设置显示的行数
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    /**
     * @return 选中项的下标
     */
    public int getCurrentItem() {
        return currentItem;
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            // A fixed height is shared out among the visible rows.
            height = heightSize;
            itemHeight = Math.max(1, (height - getPaddingTop() - getPaddingBottom()) / visibleItems);
        } else {
            height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        // Wide enough for the longest item, unless the layout fixes the width.
        int maxLength = viewAdapter == null ? 0 : viewAdapter.getMaximumLength();
        int width = (int) (maxLength * textPaint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2;
        int count = getItemsCount();
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + (i - currentItem) * itemHeight - scrollOffset;
            textPaint.setColor(Color.parseColor(i == currentItem ? "#333333" : "#999999"));
            canvas.drawText(viewAdapter.getItem(i), centerX, y + textOffset, textPaint);
        }
    }

    /**
     * Moves the rows by delta pixels (positive: toward the later items). The current item follows
     * the row nearest the middle; the wheel does not move past the first or the last item.
     */
    private void doScroll(float delta) {
        int count = getItemsCount();
        scrollOffset += delta;
        while (scrollOffset > itemHeight / 2f && currentItem < count - 1) {
            currentItem++;
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2f && currentItem > 0) {
            currentItem--;
            scrollOffset += itemHeight;
        }
        if ((currentItem >= count - 1 && scrollOffset > 0) || (currentItem <= 0 && scrollOffset < 0)) {
            scrollOffset = 0;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling where it is.
                scroller.forceFinished(true);
                removeCallbacks(flingRunnable);
                downY = y;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                doScroll(lastY - y);
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                if (Math.abs(y - downY) < touchSlop) {
                    // 点击上下的行: that row becomes current
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((y - centerY) / itemHeight);
                    currentItem = Math.max(0, Math.min(getItemsCount() - 1, currentItem + rows));
                    scrollOffset = 0;
                    invalidate();
                } else if (Math.abs(velocityY) > minFlingVelocity) {
                    lastFlingY = 0;
                    int range = getItemsCount() * itemHeight;
                    scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -range, range);
                    postOnAnimation(flingRunnable);
                } else {
                    scrollOffset = 0;
                    invalidate();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }
}
