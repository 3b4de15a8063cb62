package com.fenvilia.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * TextView that shows a text with its keyword (the first occurrence) in the highlight colour, e.g. the
 * "（点击修改）" after the train info on the home page.
 */
public class HighlightTextView extends AppCompatTextView {

    /**
     * 高亮颜色
     */
    private int highlightColor = Color.parseColor("#0196FF");

    public HighlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param text    显示的文字
     * @param keyword 高亮的关键字
     */
    public void setTextWithKeyword(String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(keyword);
        // Without the keyword in the text, the text is shown plain.
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(highlightColor), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }
}
