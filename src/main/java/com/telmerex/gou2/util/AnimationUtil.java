/*
 * Starts a full-turn rotation of a view about its own centre at constant speed; the caller chooses
 * duration, repeat count and repeat mode.
 */
package com.telmerex.gou2.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimationUtil {

	/**
	 * Turns the view once around its centre per duration.
	 */
	public static void startRotateAnimation(View view, long duration, int repeatCount, int repeatMode) {
		// A pivot of 0.5 relative to the view's own size on each axis is its centre. The linear
		// interpolator keeps repeats from easing at each turn.
		RotateAnimation animation = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(duration);
		animation.setRepeatCount(repeatCount);
		animation.setRepeatMode(repeatMode);
		view.startAnimation(animation);
	}
}
