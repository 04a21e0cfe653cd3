/*
 * Wraps a response body so that reading it reports cumulative progress to a ProgressListener,
 * while length and type pass through from the wrapped body.
 */
package cn.seldenor.ezcx.client.apublic.download.progress;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import cn.seldenor.ezcx.client.apublic.download.listener.ProgressListener;

import java.io.IOException;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody delegate;
    private final ProgressListener listener;
    private BufferedSource cachedSource;


    public ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }



    @Override public long contentLength() { return delegate.contentLength(); }

    @Override public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and reused, so the running byte count survives repeated
        // calls to source() and the underlying source is taken only once.
        if (cachedSource == null) {
            cachedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return cachedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override public long read(Buffer sink, long byteCount) throws IOException {

                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // For a 5000-byte body read as 3000, then 2000, then -1, the listener gets
                // (3000,5000,false), (5000,5000,false) and (5000,5000,true). The total is -1 when
                // the length is unknown.
                listener.onProgress(totalBytesRead, delegate.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
