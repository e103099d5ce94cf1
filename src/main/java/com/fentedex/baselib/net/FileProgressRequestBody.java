/*
 * Wraps another RequestBody and reports each chunk written to the network sink to a
 * ProgressListener, as cumulative bytes written against the body's total length; the content type
 * comes from the wrapped body.
 */
package com.fentedex.baselib.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import callback.ProgressListener;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;

public class FileProgressRequestBody extends RequestBody {
    public BufferedSink sink;
    public final RequestBody body;
    public final ProgressListener listener;

    public FileProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapping sink is built afresh on every writeTo, so a repeated write sends the whole
        // body again.
        this.sink = null;
        if (this.sink == null) {
            this.sink = okio.Okio.buffer(new ForwardingSink(sink) {
                public long bytesWritten;
                public long totalBytes;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // totalBytes is read on the first chunk. With a 20000-byte body written in
                    // 8192-byte chunks, the listener sees 8192, 16384 and then 20000, each out of
                    // 20000.
                    if (totalBytes == 0L) {
                        totalBytes = body.contentLength();
                    }
                    bytesWritten += byteCount;
                    listener.onProgress(bytesWritten, totalBytes);
                }
            });
            body.writeTo(this.sink);
            // Flushing pushes the bytes still held in the Okio buffer through write, so the final
            // chunk and its progress report are not lost.
            this.sink.flush();
        }
    }
}
