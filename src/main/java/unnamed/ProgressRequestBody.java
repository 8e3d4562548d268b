/*
 * Wraps another RequestBody so that writing it reports upload progress. writeTo sends the
 * delegate's bytes through a counting sink. After each write, that sink posts a Progress with the
 * bytes written so far and the total length to a ProgressHandler. Content type and length come
 * straight from the delegate. Without a listener no handler exists, and bytes are counted but not
 * reported.
 */
package unnamed;

import com.androidnetworking.model.Progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import unnamed.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate;
    private ProgressHandler progressHandler;
    private BufferedSink bufferedSink;


    public ProgressRequestBody(RequestBody delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        if (progressListener != null) {
            this.progressHandler = new ProgressHandler(progressListener);
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapped sink is built on each call, so a body written again goes to the sink given
        // then and counts from zero.
        bufferedSink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(bufferedSink);
        // Flushing pushes the buffered tail through the counting sink; without it the last bytes,
        // and the final progress message, could stay in the buffer.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0;
            long totalLength = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write. If the delegate reports 0, it is asked
                // again on every write, while an unknown length of -1 is kept as it is.
                if (totalLength == 0) {
                    totalLength = contentLength();
                }

                bytesWritten += byteCount;

                if (progressHandler != null) {
                    // Message code 1 carries the running totals. For example, a 4096-byte body
                    // written in two 2048-byte chunks posts 2048/4096 and then 4096/4096.
                    progressHandler.obtainMessage(
                            1,
                            new Progress(bytesWritten, totalLength)).sendToTarget();
                }
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }


}
