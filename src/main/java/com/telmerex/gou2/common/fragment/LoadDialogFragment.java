/*
 * Loading overlay built in code: a vertical, centred LinearLayout with a tinted background holds
 * an icon above a message. newInstance stores style and theme in the arguments, and onCreate
 * applies them with setStyle. onCreateView builds the views, starts the icon rotating at once
 * through replaceView, and lets a tap start that rotation again.
 */
package com.telmerex.gou2.common.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.util.DensityUtil;

public class LoadDialogFragment extends ADialogFragment {
	/**
	 * Passed to TextView.setTextSize, which treats the value as scaled pixels.
	 */
	private int textSize = 15;
	private int textColor = Color.WHITE;
	private int iconResId;
	private TextView messageView = null;
	private ImageView iconView = null;
	/**
	 * Read only in onCreateView, so setBackgroundColor has an effect only if it is called before
	 * the view is built.
	 */
	private int backgroundColor=Color.parseColor("#88838B8B");
	private int style;
	private int theme;
	private View rootView;
	
	public static LoadDialogFragment newInstance(int style,int theme) {
		LoadDialogFragment f = new LoadDialogFragment();
		Bundle args = new Bundle();
		args.putInt("style", style);
		args.putInt("theme", theme);
		f.setArguments(args);
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.style = this.getArguments().getInt("style");
		this.theme = this.getArguments().getInt("theme");
		// setStyle must run before the dialog is created, which is why it is called in onCreate.
		this.setStyle(this.style, this.theme);
	}
	
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		LinearLayout contentView=new LinearLayout(this.getActivity());
		contentView.setBackgroundColor(this.backgroundColor);
		contentView.setGravity(Gravity.CENTER);
		contentView.setOrientation(LinearLayout.VERTICAL);
		contentView.setPadding(20, 20, 20, 20);
		// 400 dp is converted to pixels for this screen; the paddings here are raw pixels.
		contentView.setMinimumWidth(DensityUtil.dpToPx(this.getActivity(), 400.0F));
		
		iconView=new ImageView(this.getActivity());
		iconView.setImageResource(this.iconResId);
		iconView.setScaleType(ScaleType.MATRIX);
		
		messageView = new TextView(this.getActivity());
		messageView.setText(title);		
		messageView.setTextColor(this.textColor);
		messageView.setTextSize(this.textSize);		
		messageView.setPadding(5, 5, 5, 5);
		
		contentView.addView(iconView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		contentView.addView(messageView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		
		iconView.setOnClickListener(new LoadClickListener(this));

		// Starts the icon rotating as soon as the view is built and records the icon as the
		// content view in ADialogFragment.
		this.replaceView(iconView);
		this.rootView=contentView;
		
        return this.rootView;
    }
	
	@Override
	public void setTitle(String message) {
		this.title = message;
		// Before the view exists the text is only stored, and onCreateView picks it up from title.
		if(messageView!=null){
			messageView.setText(this.title);
		}
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
}
