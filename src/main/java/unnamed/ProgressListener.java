/*
 * Callback that reports bytes transferred so far against a total.
 */
package unnamed;

public interface ProgressListener {
  void onProgress(long bytesTransferred, long totalBytes);
}
