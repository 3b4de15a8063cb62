/*
 * Shows a centered loading dialog that cannot be cancelled, with a dimmed background and an
 * animated GIF. It uses the Custom_Progress style unless another theme is passed in.
 */
package com.fenvilia.order.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenvilia.order.R;
import com.fenvilia.order.util.ImageLoader;

/**
 * 加载框
 */

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Custom_Progress);
        init(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_custom_progress);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor a touch outside dismisses it, so the caller must dismiss it in
        // code.
        setCancelable(false);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The gravity set above is on this same attributes object. setAttributes applies both it
        // and the dim amount, which runs from 0 (no dimming) to 1 (fully dark).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 背景透明度
        lp.dimAmount = 0.3f;
        getWindow().setAttributes(lp);
        // This must come after setContentView, which creates the iv_anim view.
        ImageLoader.loadGif(context, R.drawable.loadinggif, (ImageView) findViewById(R.id.iv_anim));
    }
}
