package com.telmerex.gou2.common.network;

import com.telmerex.gou2.common.views.LoadingDialog;

/**
 * JSON handler that shows its LoadingDialog while the request runs: shown at start, dismissed at
 * finish. Without a dialog it behaves like JsonResponseHandler.
 */
public class LoadingResponseHandler extends JsonResponseHandler {

    private LoadingDialog loadingDialog;

    public LoadingResponseHandler() {
        super();
    }

    public LoadingResponseHandler(LoadingDialog loadingDialog) {
        super();
        this.loadingDialog = loadingDialog;
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onStart() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        super.onStart();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
