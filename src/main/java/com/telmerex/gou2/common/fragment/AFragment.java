package com.telmerex.gou2.common.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment whose view clicks arrive in handleClick (see ClickForwarder).
 */
public abstract class AFragment extends Fragment {

	public abstract void handleClick(View view);
}
