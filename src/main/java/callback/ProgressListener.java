package callback;

/**
 * Told how far an upload body has been written (FileProgressRequestBody).
 */
public interface ProgressListener {
    void onProgress(long bytesWritten, long totalBytes);
}
