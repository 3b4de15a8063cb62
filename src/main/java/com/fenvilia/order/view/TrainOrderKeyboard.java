/*
 * Provides a custom key panel for typing a train number into an attached EditText without the
 * system keyboard. The host inflates it from XML, then calls setEditText, which makes the field
 * read-only for the input method and routes its touches so they show this panel. Each key press
 * goes through onClick. Letter and digit keys are merged into the field's text by setInput, delete
 * removes the last character, and the ok and start keys hide the panel and hand the field to their
 * own registered listener. The EditText reference and the panel view are the shared state the key
 * handlers read.
 */
package com.fenvilia.order.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenvilia.order.R;

public class TrainOrderKeyboard extends LinearLayout implements View.OnClickListener {
    /**
     * The key panel inside the inflated layout. A touch on the field shows it, and the ok and
     * start keys hide it.
     */
    LinearLayout mLlKeyboard;
    private EditText mEtTrips;
    OnItemlickListenner listenner;
    OnItemDownlickListenner listennerDown;

    public interface OnItemlickListenner {
        void onClick(EditText et);
    }
    public interface OnItemDownlickListenner {
        void onClick(EditText et);
    }
    /**
     * The two-argument form is the one the layout inflater uses for views declared in XML.
     */
    public TrainOrderKeyboard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.train_order_keyboard, this);
        // Every key, including delete, ok and start, is routed to onClick below. A key not
        // registered here does nothing when tapped.
        mLlKeyboard = (LinearLayout) findViewById(R.id.ll_keyboard);

//===============================================键盘相关
        findViewById(R.id.tv_c).setOnClickListener(this);
        findViewById(R.id.tv_d).setOnClickListener(this);
        findViewById(R.id.tv_g).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_t).setOnClickListener(this);
        findViewById(R.id.tv_z).setOnClickListener(this);
        findViewById(R.id.tv_y).setOnClickListener(this);
        findViewById(R.id.tv_l).setOnClickListener(this);
        findViewById(R.id.tv_1).setOnClickListener(this);
        findViewById(R.id.tv_2).setOnClickListener(this);
        findViewById(R.id.tv_3).setOnClickListener(this);
        findViewById(R.id.tv_4).setOnClickListener(this);
        findViewById(R.id.tv_5).setOnClickListener(this);
        findViewById(R.id.tv_6).setOnClickListener(this);
        findViewById(R.id.tv_7).setOnClickListener(this);
        findViewById(R.id.tv_8).setOnClickListener(this);
        findViewById(R.id.tv_9).setOnClickListener(this);
        findViewById(R.id.tv_0).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.tv_start).setOnClickListener(this);

    }
    /**
     * 设置输入效果
     */
    private void setInput(int pos, String input) {
        if (mEtTrips == null) {
            return;
        }
        // The text is trimmed first, so surrounding spaces are dropped from the rewritten value.
        String mTrains = mEtTrips.getText().toString().trim();
        if (TextUtils.isEmpty(mTrains)) {
            mEtTrips.setText(input);
        } else {
            //字母只允许有一个
            if (pos == 1) {
                // Any of these letters found anywhere in the text counts as an existing prefix.
                String alphabet[] = {"C","D","G","K","T","Z","Y","L"};
                boolean isHave = false;
                for (int i = 0; i < alphabet.length; i++) {
                    if(mTrains.contains(alphabet[i])){
                        isHave=true;
                        break;
                    }
                }
                if(isHave){
                    // Replaces the first character with the new letter, taking the letter to be at
                    // the front where this keyboard places it: "G123" plus D gives "D123".
                    String substring = mTrains.substring(1, mTrains.length());
                    mTrains=input+substring;
                    mEtTrips.setText(mTrains);
                }else {
                    // With no letter yet, the new one is prefixed, so "123" plus D gives "D123".
                    mTrains =input+mTrains;
                    mEtTrips.setText(mTrains);
                }
            } else {//数字直接追加
                // Digits go to the end: "D12" plus 3 gives "D123".
                mTrains = mTrains + input;
                mEtTrips.setText(mTrains);

            }

        }
    }
    @Override
    public void onClick(View v) {
        // For setInput, pos 1 marks the letter keys and pos 2 the digit keys.
        switch (v.getId()) {
            case R.id.tv_1:
                setInput(2, "1");
                break;
            case R.id.tv_2:
                setInput(2, "2");
                break;
            case R.id.tv_3:
                setInput(2, "3");
                break;
            case R.id.tv_4:
                setInput(2, "4");
                break;
            case R.id.tv_5:
                setInput(2, "5");
                break;
            case R.id.tv_6:
                setInput(2, "6");
                break;
            case R.id.tv_7:
                setInput(2, "7");
                break;
            case R.id.tv_8:
                setInput(2, "8");
                break;
            case R.id.tv_9:
                setInput(2, "9");
                break;
            case R.id.tv_0:
                setInput(2, "0");
                break;
            case R.id.tv_c:
                setInput(1, "C");
                break;
            case R.id.tv_d:
                setInput(1, "D");
                break;
            case R.id.tv_g:
                setInput(1, "G");
                break;
            case R.id.tv_t:
                setInput(1, "T");
                break;
            case R.id.tv_z:
                setInput(1, "Z");
                break;
            case R.id.tv_y:
                setInput(1, "Y");
                break;
            case R.id.tv_l:
                setInput(1, "L");
                break;
            case R.id.tv_delete:
                if (mEtTrips == null) {
                    return;
                }
                String Trains = mEtTrips.getText().toString().trim();
                //判断是否为空
                if (!TextUtils.isEmpty(Trains)) {
                    // Drops the last character of the trimmed text, so "D123" becomes "D12". An
                    // empty field is left as it is.
                    String train = Trains.substring(0, Trains.length() - 1);
                    mEtTrips.setText(train);
                }
                break;
            case R.id.tv_ok:
                // Hides the panel, then passes the field to the listener set by
                // setOnitemLickListenner. That listener and the EditText must be set beforehand,
                // since neither is null-checked here.
                mEtTrips.clearFocus();//失去焦点
                mLlKeyboard.setVisibility(GONE);

                listenner.onClick(mEtTrips);
                break;
            case R.id.tv_start:
                // Works like ok, but reports to the listener set by setOnItemDownlickListenner,
                // which must also be set first.
                mEtTrips.clearFocus();//失去焦点
                mLlKeyboard.setVisibility(GONE);

                listennerDown.onClick(mEtTrips);
                break;
        }
    }
    /**
     * 设置关联的输入框
     */
    public void setEditText(EditText editText) {
        // Passing null clears the link, after which setInput and delete return early.
        mEtTrips = editText;
        if (mEtTrips == null) {
            return;
        }
        //设置只读
        mEtTrips.setInputType(InputType.TYPE_NULL);
        //不显示选择的光标
        mEtTrips.setLongClickable(false);
        //默认获取焦点
        mEtTrips.requestFocus();
        //设置触摸监听
        mEtTrips.setOnTouchListener(onTouchListener);
    }
    /**
     * Forwards each touch to the field with TYPE_NULL set, so the cursor moves without the system
     * keyboard opening. It then restores the saved input type and shows this panel. Returning true
     * keeps the field's own touch handling from running a second time.
     */
    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int inputType = mEtTrips.getInputType();
            mEtTrips.setInputType(InputType.TYPE_NULL);
            mEtTrips.onTouchEvent(event);
            mEtTrips.setInputType(inputType);
            //键盘可见
            mLlKeyboard.setVisibility(VISIBLE);
            return true;
        }
    };
    public void setOnitemLickListenner(OnItemlickListenner mListenner) {
        listenner = mListenner;
    }
    public void setOnItemDownlickListenner(OnItemDownlickListenner mListenner) {
        listennerDown = mListenner;
    }

}
