/*
 * Pairs an UpdateInfo record, held in ClientAccessObject, with a Status object, and returns each
 * exactly as it was set.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 * 检查更新的返回
 */

public class UpdateInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private UpdateInfo ClientAccessObject;
    private Status Status;

    public UpdateInfo getClientAccessObject() {
        return ClientAccessObject;
    }

    public void setClientAccessObject(UpdateInfo ClientAccessObject) {
        this.ClientAccessObject = ClientAccessObject;
    }

    public Status getStatus() {
        return Status;
    }

    public void setStatus(Status Status) {
        this.Status = Status;
    }

}
