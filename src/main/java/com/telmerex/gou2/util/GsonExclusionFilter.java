package com.telmerex.gou2.util;

import android.widget.Adapter;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Leaves out the adapters that beans hold for their views; they are not data.
 */
public class GsonExclusionFilter implements ExclusionStrategy {

	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		return Adapter.class.isAssignableFrom(f.getDeclaredClass());
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}
}
