package com.telmerex.gou2.pages.mall.address;

import com.telmerex.gou2.common.views.LoadingDialog;

/**
 * Sends the deleted address back with event type 2 and closes the editor, as AddressUpdateCallback
 * does for an edit.
 */
class DeleteAddressCallback extends AddressUpdateCallback {
	DeleteAddressCallback(EditAddressPageActivity activity, LoadingDialog dialog) {
		super(activity, dialog, 2);
	}
}
