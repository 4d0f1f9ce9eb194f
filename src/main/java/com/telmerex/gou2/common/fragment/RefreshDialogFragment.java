/*
 * Refresh overlay built in code like the loading dialog: a centred, vertical LinearLayout holds an
 * icon above the title text. It has no factory, so the caller must supply an arguments Bundle with
 * style and theme. Its icon starts rotating only when tapped, because onCreateView never calls
 * replaceView itself.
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

public class RefreshDialogFragment extends ADialogFragment {
	private int textSize = 15;
	private int textColor = Color.WHITE;
	private int iconResId;
	private TextView messageView = null;
	private ImageView iconView = null;
	/**
	 * Fixed for this class, since it offers no setter for the background.
	 */
	private int backgroundColor=Color.parseColor("#88838B8B");
	private int style;
	private int theme;
	private View rootView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is used without a null check; missing keys read as 0, which gives the
		// normal style and the default theme.
		this.style = this.getArguments().getInt("style");
		this.theme = this.getArguments().getInt("theme");
		this.setStyle(this.style, this.theme);
	}
	
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		LinearLayout contentView=new LinearLayout(this.getActivity());
		contentView.setBackgroundColor(this.backgroundColor);
		contentView.setGravity(Gravity.CENTER);
		contentView.setOrientation(LinearLayout.VERTICAL);
		contentView.setPadding(20, 20, 20, 20);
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
		
		// Each tap passes the icon to replaceView, which notifies the view listener and starts the
		// rotation.
		iconView.setOnClickListener(new RefreshClickListener(this));
		
		this.rootView=contentView;
		
        return this.rootView;
    }
	
	@Override
	public void setTitle(String message) {
		this.title = message;
		// Before the view exists the text is only stored, for onCreateView to use.
		if(messageView!=null){
			messageView.setText(this.title);
		}
	}

	/**
	 * Call before the view is created, as for LoadDialogFragment.
	 */
	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}
}
