/*
 * A Dialog built in code from a horizontal LinearLayout that holds a ProgressBar and a label,
 * using the theme the caller passes.
 */
package com.braranex.creditapp.component;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with 正在更新 that the user cannot cancel.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        // Not cancelable, so back presses and outside touches leave it open; the caller must
        // dismiss it.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("正在更新");
        layout.addView(textView);
        setContentView(layout);
    }
}
