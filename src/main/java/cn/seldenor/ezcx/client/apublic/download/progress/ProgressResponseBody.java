package cn.seldenor.ezcx.client.apublic.download.progress;

import d.c0;
import d.u;

import e.c_2;
import e.e_2;
import e.g_2;
import e.k;
import e.r;

import cn.seldenor.ezcx.client.apublic.download.listener.ProgressListener;

import java.io.IOException;

public class ProgressResponseBody extends c0 {

    private final c0 delegate;
    private final ProgressListener listener;
    private e_2 cachedSource;


    public ProgressResponseBody(c0 delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }



    @Override public long c() { return delegate.c(); }

    @Override public u d() {
        return delegate.d();
    }

    @Override
    public e_2 e() {
        if (cachedSource == null) {
            cachedSource = k.a(wrapSource(delegate.e()));
        }
        return cachedSource;
    }

    private r wrapSource(r source) {
        return new g_2(source) {
            long totalBytesRead = 0L;

            @Override public long a(c_2 sink, long byteCount) throws IOException {

                long bytesRead = super.a(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                listener.onProgress(totalBytesRead, delegate.c(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
