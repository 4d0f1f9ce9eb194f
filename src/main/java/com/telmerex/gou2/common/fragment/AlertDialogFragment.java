/*
 * Builds an alert dialog from values that the static factories put in the fragment's Bundle; the
 * click listener and the optional custom view are kept in static fields instead. onCreateDialog
 * reads the icon, title, message and button labels back and adds each part only when it is
 * present. It wires the buttons to PositiveClickListener and NegativeClickListener, which call the
 * shared listener's onConfirm or onDeny.
 */
package com.telmerex.gou2.common.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;

public class AlertDialogFragment extends DialogFragment {
	int icon;
	String title;
	String message;
	String okText;
	String cancelText; 
	/**
	 * Static, so every instance shares one listener and one custom view, and the latest factory
	 * call replaces them for any dialog already showing. Unlike the Bundle values, they are not
	 * part of the saved arguments.
	 */
	static DialogActionListener listener; 
	static View customView;
	int type; 
	 
	public static AlertDialogFragment newInstance(int icon, String title, String message, View customView,
			DialogActionListener listener) {
		AlertDialogFragment.listener=listener; 
		AlertDialogFragment.customView=customView; 
		// Passes type 0 and the fixed default button labels.
		return AlertDialogFragment.newInstanceWithOptions(icon,title,message,customView,listener,0,"确定","取消");
	} 
	
	public static AlertDialogFragment newInstanceWithOptions(int icon, String title, String message, View customView,
			DialogActionListener listener ,int type,String okText,String cancelText) { 
		AlertDialogFragment f = new AlertDialogFragment(); 
		AlertDialogFragment.listener=listener; 
		AlertDialogFragment.customView=customView; 
		Bundle args = new Bundle(); 
		args.putInt("icon", icon); 
		args.putString("title", title); 
		args.putString("message", message);
		
		args.putString("ok", okText); 
		args.putString("cancel", cancelText); 
		args.putInt("type", type);
		f.setArguments(args); 
		return f;
	}
 	
	public Dialog onCreateDialog(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		icon = getArguments().getInt("icon");
		title = getArguments().getString("title"); 
		message = getArguments().getString("message");
		
		okText = getArguments().getString("ok");
		cancelText = getArguments().getString("cancel");
		type = getArguments().getInt("type");
		
		AlertDialog.Builder builder=new AlertDialog.Builder(getActivity(),AlertDialog.THEME_HOLO_LIGHT);//THEME_HOLO_LIGHT
		// Zero or a negative value means the dialog shows no icon.
		if(icon > 0) {
			builder.setIcon(icon);
		}
		if(title != null) {
			builder.setTitle(title);
		}
		
		if(message != null) {
			builder.setMessage(message);
		}
		
		if(customView!=null){
			builder.setView(customView);//custom view
		}
		
		// Without a listener the dialog gets no buttons at all. With one, a null or empty label
		// drops just that button.
		if(listener != null) {
			if(!TextUtils.isEmpty(okText)) {
				builder.setPositiveButton(okText,new PositiveClickListener(this));
			}
			
			if(!TextUtils.isEmpty(cancelText)) {
				builder.setNegativeButton(cancelText, new NegativeClickListener(this));
			}
		}
        return builder.create();
    }
	
	public interface DialogActionListener {
		public void onConfirm();
		public void onDeny();
	}
}
