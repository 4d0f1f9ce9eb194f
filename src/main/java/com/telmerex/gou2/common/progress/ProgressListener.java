/*
 * Callback that receives a current count, a total and a status message.
 */
package com.telmerex.gou2.common.progress;

public interface ProgressListener {

	void onProgress(int curr, int all, String msg);

}
