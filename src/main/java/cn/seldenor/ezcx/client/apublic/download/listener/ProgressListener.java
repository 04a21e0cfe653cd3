/*
 * Callback that receives cumulative bytes read, the expected total and an end-of-stream flag.
 */
package cn.seldenor.ezcx.client.apublic.download.listener;

public interface ProgressListener {

  void onProgress(long progress, long total, boolean done);

}
