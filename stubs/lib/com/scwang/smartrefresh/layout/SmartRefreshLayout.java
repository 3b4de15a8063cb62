// Stand-in for com.scwang.smartrefresh SmartRefreshLayout 1.0.x (not served by any registry): only what
// this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.0.x with its "Loadmore" spellings (not served by any registry): only
 * the members this app calls. It wraps its content child; no header, footer or animation.
 * A vertical drag of more than the touch slop, released, starts:
 * - refresh, when dragged down while the content can't scroll further up (it is at its top);
 * - load more, when dragged up while the content can't scroll further down (it is at its end),
 *   unless finishLoadmoreWithNoMoreData was called (until resetNoMoreData).
 * Neither starts while one is running; finishRefresh / finishLoadmore end them.
 */
public class SmartRefreshLayout extends FrameLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOADMORE = 2;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    private float mDownY;
    private int mDragState = DRAG_NONE;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.mLoadmoreListener = listener;
    }

    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishLoadmore() {
        mLoading = false;
    }

    /**
     * Ends the running load more; no further load more starts until resetNoMoreData.
     */
    public void finishLoadmoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    public void resetNoMoreData() {
        mNoMoreData = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragState = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragState = dragState(ev.getY() - mDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragState = DRAG_NONE;
                break;
            default:
                break;
        }
        // Once a pull is recognised the rest of the gesture comes to onTouchEvent.
        return mDragState != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the touch (e.g. an empty area): the drag is still followed.
                mDownY = ev.getY();
                mDragState = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragState == DRAG_NONE) {
                    mDragState = dragState(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragState == DRAG_REFRESH && dy > mTouchSlop && canRefresh()) {
                    mRefreshing = true;
                    mRefreshListener.onRefresh(this);
                } else if (mDragState == DRAG_LOADMORE && -dy > mTouchSlop && canLoadmore()) {
                    mLoading = true;
                    mLoadmoreListener.onLoadmore(this);
                }
                mDragState = DRAG_NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragState = DRAG_NONE;
                break;
            default:
                break;
        }
        return true;
    }

    private int dragState(float dy) {
        if (dy > mTouchSlop && canRefresh() && !contentCanScroll(-1)) {
            return DRAG_REFRESH;
        }
        if (-dy > mTouchSlop && canLoadmore() && !contentCanScroll(1)) {
            return DRAG_LOADMORE;
        }
        return DRAG_NONE;
    }

    private boolean canRefresh() {
        return mRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canLoadmore() {
        return mLoadmoreListener != null && !mLoading && !mRefreshing && !mNoMoreData;
    }

    /**
     * Whether any shown view group of the content can still scroll in direction (-1 up, 1 down).
     */
    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScroll(getChildAt(i), direction)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View view, int direction) {
        // A TextView scrolling its own text is not the content scrolling.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
