package com.fenvilia.order.view;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取短信验证码的倒计时按钮. open() stops a countdown still running and doTime() starts a new one
 * of 60 seconds: the button is disabled and shows the seconds left ("60s", "59s" ... "1s"), then
 * gets its own text back and is enabled again. onDestroy() stops the timer.
 */
public class TimeButton extends AppCompatButton {

    /**
     * 倒计时秒数
     */
    private static final int TIME_LENGTH = 60;

    /**
     * The text from the layout, shown again when the countdown ends.
     */
    private CharSequence mText;
    /**
     * 倒计时结束的时间 (SystemClock.uptimeMillis)
     */
    private long mEndTime;
    private Handler mHandler = new Handler();

    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // The seconds are worked out from the end time, so late ticks do not add up.
            long left = mEndTime - SystemClock.uptimeMillis();
            if (left > 0) {
                long seconds = (left + 999) / 1000;
                setText(seconds + "s");
                // The next tick is when one second less is left.
                mHandler.postAtTime(this, mEndTime - (seconds - 1) * 1000);
            } else {
                setText(mText);
                setEnabled(true);
            }
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The button style's all-caps would show "60S".
        setAllCaps(false);
        mText = getText();
    }

    /**
     * 准备倒计时：停掉还在走的计时
     */
    public void open() {
        mHandler.removeCallbacks(mTimeRunnable);
    }

    /**
     * 开始倒计时，按钮不可点击
     */
    public void doTime() {
        setEnabled(false);
        mEndTime = SystemClock.uptimeMillis() + TIME_LENGTH * 1000;
        mTimeRunnable.run();
    }

    /**
     * 页面销毁时停止计时
     */
    public void onDestroy() {
        mHandler.removeCallbacks(mTimeRunnable);
    }
}
