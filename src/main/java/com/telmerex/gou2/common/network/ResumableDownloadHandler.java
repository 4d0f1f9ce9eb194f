package com.telmerex.gou2.common.network;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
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

    @Override
    public void sendResponseMessage(HttpResponse response) throws IOException {
        // Only a 206 reply holds just the rest; a server that ignores Range sends the whole file.
        if (response.getStatusLine().getStatusCode() != HttpStatus.SC_PARTIAL_CONTENT) {
            resumed = false;
        }
        super.sendResponseMessage(response);
    }

    /**
     * A resumed reply is added after the bytes already in the file; any other is written from
     * the start.
     */
    @Override
    protected byte[] getResponseData(HttpEntity entity) throws IOException {
        if (!resumed || entity == null) {
            return super.getResponseData(entity);
        }
        InputStream in = entity.getContent();
        FileOutputStream out = new FileOutputStream(getTargetFile(), true);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            long total = resumeOffset + entity.getContentLength();
            long count = resumeOffset;
            int read;
            while ((read = in.read(buffer)) != -1 && !Thread.currentThread().isInterrupted()) {
                out.write(buffer, 0, read);
                count += read;
                sendProgressMessage((int) count, (int) total);
            }
        } finally {
            in.close();
            out.close();
        }
        return null;
    }



}
