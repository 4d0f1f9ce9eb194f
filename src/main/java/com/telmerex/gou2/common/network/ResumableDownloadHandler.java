package com.telmerex.gou2.common.network;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * Adds a Range header so a download continues from bytes already written.
 */
public abstract class ResumableDownloadHandler extends FileAsyncHttpResponseHandler {

    private long resumeOffset;
    private boolean resumed;

    public ResumableDownloadHandler(File file) {
        super(file);
    }

    public void addResumeHeader(HttpUriRequest request) {
        // When mFile is missing or not writable, any offset from an earlier call is kept.
        if (mFile.exists() && mFile.canWrite()) {
            resumeOffset = mFile.length();
        }
        if (resumeOffset > 0) {
            resumed = true;
            // An offset of 1024 sends "bytes=1024-", requesting everything from that byte on.
            request.setHeader("Range", "bytes=" + this.resumeOffset + "-");
        }
    }



}
