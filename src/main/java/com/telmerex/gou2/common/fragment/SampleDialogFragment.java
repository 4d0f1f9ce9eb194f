/*
 * Dialog fragment that applies style and theme from its arguments in onCreate. It forwards cancel
 * and dismiss to optional listeners before the framework's own handling. onCreateView returns the
 * contentView field instead of inflating a layout.
 */
package com.telmerex.gou2.common.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SampleDialogFragment extends DialogFragment {
	private View contentView;
	private int style;
	private int theme;
	private DialogInterface.OnCancelListener cancelListener=null;
	private DialogInterface.OnDismissListener dismissListener=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing keys read as 0, which gives the normal style and the default theme.
		this.style = this.getArguments().getInt("style");
		this.theme = this.getArguments().getInt("theme");
		this.setStyle(this.style, this.theme);
	}
	
	public void onCancel(DialogInterface dialog) {
		if(cancelListener!=null){
			cancelListener.onCancel(dialog);
		}
		super.onCancel(dialog);
	}
	
	public void onDismiss(DialogInterface dialog) {
		if(dismissListener!=null){
			dismissListener.onDismiss(dialog);
		}
		super.onDismiss(dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
        return contentView;
    }
	
}
