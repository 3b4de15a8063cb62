package com.fenvilia.order.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Drawing divider line
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private boolean showBottom = true;
    private Paint paint;
    private int color = 0xFFe6e7e8;
    private int size = 1;
    private int orientation;

    /**
     * Current direction of recycerView
     *
     * @param orientation
     */
    public DividerLine(int orientation) {
        super();
        this.orientation = orientation;
        paint = new Paint();
        paint.setColor(color);

    }

    /**
     * Current direction of recycerView
     *
     * @param orientation
     */
    public DividerLine(int orientation, int paddingLeft, int paddingRight) {
        super();
        this.orientation = orientation;
        paint = new Paint();
        paint.setColor(color);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    /**
     * Current direction of recycerView
     *
     * @param orientation
     */
    public DividerLine(int orientation, int paddingLeft, int paddingRight, boolean showBottom) {
        super();
        this.orientation = orientation;
        paint = new Paint();
        paint.setColor(color);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.showBottom = showBottom;
    }

    /**
     * Current direction of recycerView
     * Whether the Bottom(true is shown and false is not shown Bottom)
     *
     * @param orientation
     * @param isAdd
     */
    public DividerLine(int orientation, boolean isAdd) {
        super();
        this.orientation = orientation;
        this.showBottom = isAdd;
        paint = new Paint();
        paint.setColor(color);
    }

    public DividerLine() {
        this(VERTICAL);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawn in onDrawOver, so lines paint on top of item content; no item offsets are reserved
        // for them.
        super.onDrawOver(c, parent, state);
        // Any orientation other than VERTICAL is treated as horizontal and gets vertical lines.
        if (orientation == VERTICAL) {//A vertical list gets horizontal lines between items, otherwise vertical lines
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * this method is process color data
     *
     * @param color
     */
    public void setColor(int color) {
        // The field and paint are kept in step; only paint is used when drawing.
        this.color = color;
        paint.setColor(color);
    }

    /**
     * this method is process size data
     *
     * @param size
     */

    public void setSize(int size) {
        // Size is in canvas pixels and applies from the next draw pass.
        this.size = size;
    }

    /**
     * this method is process related to the drawing OK
     *
     * @param canvas
     * @param parent
     */
    protected void drawVertical(Canvas canvas, RecyclerView parent) {
        // With showBottom false the last attached child is skipped, which is the last visible row,
        // not necessarily the last adapter item. With no children childSize is -1 and nothing is
        // drawn.
        final int childSize = showBottom ? parent.getChildCount() : parent.getChildCount() - 1;
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        View child = null;
        RecyclerView.LayoutParams params = null;
        for (int i = 0; i < childSize; i++) {
            child = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // paddingLeft and paddingRight do not apply here; only drawHorizontal insets by them.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + size;
            canvas.drawRect(left, top, right, bottom, paint);
        }

    }

    protected void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Same rule as drawVertical: the last attached child is skipped unless showBottom.
        final int childSize = showBottom ? parent.getChildCount() : parent.getChildCount() - 1;
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        View child = null;
        RecyclerView.LayoutParams params = null;
        for (int i = 0; i < childSize; i++) {
            child = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child bottom 200, bottomMargin 8, size 1 gives a line from 208 to 209.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + size;
            // The line spans the parent's content width, inset further by paddingLeft and
            // paddingRight.
            canvas.drawRect(left + paddingLeft, top, right - paddingRight, bottom, paint);
        }

    }

}
