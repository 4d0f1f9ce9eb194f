/*
 * Builds its content in code: a vertical, centred box holding a default ProgressBar above a white
 * 15 sp message, sized to its content. The dialog has no title bar and does not close on a touch
 * outside it.
 */
package com.telmerex.gou2.common.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Blocking loading box: a spinning indicator above the message. LoadingResponseHandler shows it
 * while its request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        // requestWindowFeature must come before setContentView; requesting a feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside does not close it, but Back still can, because setCancelable is left at
        // its default.
        setCanceledOnTouchOutside(false);

        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER);
        // The padding values are raw pixels, not dp.
        contentView.setPadding(20, 20, 20, 20);
        contentView.setBackgroundColor(Color.parseColor("#88838B8B"));

        ProgressBar progressView = new ProgressBar(context);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        // With one argument, setTextSize takes sp.
        messageView.setTextSize(15);
        messageView.setPadding(5, 5, 5, 5);

        contentView.addView(progressView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentView.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(contentView);
    }

}
