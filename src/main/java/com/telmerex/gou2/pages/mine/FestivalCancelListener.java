/*
 * Cancel listener for a dialog that holds a FestivalInfoView. Its onCancel body is empty, so
 * cancelling has no effect here.
 */
package com.telmerex.gou2.pages.mine;

import android.content.DialogInterface;

class FestivalCancelListener implements DialogInterface.OnCancelListener {

	final FestivalInfoView infoView;

	FestivalCancelListener(FestivalInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

}
