/*
 * Shows short centered messages using the app's own toast layout instead of the system look.
 * showToast builds the Toast through makeToast and then shows it; both catch and print exceptions,
 * so a failure gives no toast rather than a crash.
 */
package com.telmerex.gou2.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telmerex.gou2.R;

/**
 * Toast 
 */
public class ToastUtil {
    
    /**
     * 生成一个Toast并显示
     * 
     * @param text
     *            要显示的文字
     */
    public static void showToast(Context context, String text) {
        try {
            // If makeToast returned null, calling show throws a NullPointerException that the
            // catch below absorbs.
            Toast toast = ToastUtil.makeToast(context, text);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 生成一个Toast
     */
    public static Toast makeToast(Context context, String text) {
        // Stays null if the Toast constructor throws; otherwise a Toast is returned even when a
        // later step fails, only partly set up.
        Toast toast = null;
        try {
            toast = new Toast(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, since the Toast itself holds the view.
            View view = inflater.inflate(R.layout.toast_view, null);
            TextView txt_toast_text = (TextView) view
                    .findViewById(R.id.toast_text);
            // Null or empty text leaves whatever text the layout defines.
            if (!TextUtils.isEmpty(text)) {
                txt_toast_text.setText(text);
            }
            toast.setView(view);
            // Centered with zero offsets, replacing the default placement near the bottom of the
            // screen.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(800);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toast;
    }
}
