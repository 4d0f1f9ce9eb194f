/*
 * Dialog fragment whose onCreateView returns the contentView field as it stands and inflates
 * nothing.
 */
package com.telmerex.gou2.common.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SampleFragment extends DialogFragment{
	private View contentView;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
        return contentView;
    }	
}
