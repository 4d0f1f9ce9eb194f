/*
 * Base for the loading and refresh dialogs. Cancel and dismiss callbacks go to optional listeners
 * before the framework handles them. replaceView notifies a listener, keeps the given view and
 * starts a repeating rotation on it. Subclasses read the public title when they build their views.
 */
package com.telmerex.gou2.common.fragment;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.animation.Animation;

import com.telmerex.gou2.util.AnimationUtil;

public class ADialogFragment extends DialogFragment {

	private View contentView=null;
	public String title;
	private DialogInterface.OnCancelListener cancelListener=null;
	private DialogInterface.OnDismissListener dismissListener=null;
	/**
	 * Optional; when null, replaceView skips the notification and goes straight to storing the
	 * view.
	 */
	private ViewReplacedListener viewListener=null;
	
	public interface ViewReplacedListener{
		public void onViewReplaced();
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

	public void setCancelListener(DialogInterface.OnCancelListener listener){
		this.cancelListener=listener;
	}
	
	public void replaceView(View contentView){
		if(viewListener!=null){
			viewListener.onViewReplaced();
		}
		this.contentView=contentView;
		// Animation.INFINITE and Animation.RESTART are the platform's repeat-count and repeat-mode
		// constants, so the rotation keeps restarting from the beginning.
		AnimationUtil.startRotateAnimation(this.contentView,300L,Animation.INFINITE,Animation.RESTART);
	}
	
	public void setViewListener(ViewReplacedListener listener){
		this.viewListener=listener;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
}
