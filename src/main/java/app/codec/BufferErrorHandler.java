package app.codec;

import java.nio.ByteBuffer;

/**
 * Error handler for a region of a byte buffer.
 */
public interface BufferErrorHandler
{
    /**
     * Reports a failure for the region from start to end of buf, with the exception that caused
     * it.
     */
    void onBufferError(IllegalArgumentException ex, ByteBuffer buf, int start, int end);
}
