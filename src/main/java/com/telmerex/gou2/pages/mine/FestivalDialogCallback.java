/*
 * Listener for an ADialogFragment view replacement that keeps a FestivalInfoView. onViewReplaced
 * has an empty body, so it does nothing.
 */
package com.telmerex.gou2.pages.mine;

import com.telmerex.gou2.common.fragment.ADialogFragment;

class FestivalDialogCallback implements ADialogFragment.ViewReplacedListener {

	final FestivalInfoView infoView;

	FestivalDialogCallback(FestivalInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public void onViewReplaced() {
	}

}
