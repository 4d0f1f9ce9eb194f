package com.telmerex.gou2.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telmerex.gou2.R;

/**
 * Short toast showing the message in the app's toast_view box.
 */
public class MessageToast extends Toast {

	public MessageToast(Context context, String message) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
		((TextView) view.findViewById(R.id.toast_text)).setText(message);
		setView(view);
		setDuration(Toast.LENGTH_SHORT);
	}

	public MessageToast(Context context, int resId) {
		this(context, context.getString(resId));
	}

	public void applyGravity(int gravity, int xOffset, int yOffset) {
		setGravity(gravity, xOffset, yOffset);
	}

	public void display() {
		show();
	}
}
