package com.telmerex.gou2.common.network;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * Adds a Range header so a download continues from bytes already written.
 */
public abstract class ResumableDownloadHandler extends j {

    private long resumeOffset;
    private boolean resumed;

    public void addResumeHeader(HttpUriRequest request) {
        // When a is missing or not writable, any offset from an earlier call is kept.
        if (a.exists() && a.canWrite()) {
            resumeOffset = a.length();
        }
        if (resumeOffset > 0) {
            resumed = true;
            // An offset of 1024 sends "bytes=1024-", requesting everything from that byte on.
            request.setHeader("Range", "bytes=" + this.resumeOffset + "-");
        }
    }



}
