/*
 * Wraps an OkHttp ResponseBody so that reads through source() report progress to a ProgressHandler
 * built from the listener. The cumulative bytes read and the wrapped body's content length are
 * posted after each read, while size and media type come straight from the wrapped body.
 */
package unnamed;

import com.androidnetworking.model.Progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {
    private BufferedSource bufferedSource;
    private final ResponseBody responseBody;
    private ProgressHandler progressHandler;

    public ProgressResponseBody(ResponseBody body, ProgressListener progressListener) {
        this.responseBody = body;
        // With a null listener no handler exists, and reads are not reported.
        if (progressListener != null) {
            this.progressHandler = new ProgressHandler(progressListener);
        }
    }

    @Override // okhttp3.ResponseBody
    public BufferedSource source() {
        // The buffered source is created once, so every read goes through the same wrapper and
        // shares one byte counter.
        if (this.bufferedSource == null) {
            this.bufferedSource = Okio.buffer(wrapSource(this.responseBody.source()));
        }
        return this.bufferedSource;
    }

    private ByteSource wrapSource(ByteSource byteSource) {
        return new ForwardingSource(byteSource) {
            long bytesRead;

            @Override // unnamed.ForwardingSource
            public long read(Buffer2 sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // At end of stream read is -1 and adds nothing, yet a progress message with the
                // final total is still posted.
                this.bytesRead += read != -1 ? read : 0;
                if (ProgressResponseBody.this.progressHandler != null) {
                    // The total comes from contentLength, which OkHttp reports as -1 when the
                    // length is unknown.
                    ProgressResponseBody.this.progressHandler.obtainMessage(1, new Progress(this.bytesRead, ProgressResponseBody.this.responseBody.contentLength())).sendToTarget();
                }
                return read;
            }
        };
    }

    @Override // okhttp3.ResponseBody
    public long contentLength() {
        return this.responseBody.contentLength();
    }

    @Override // okhttp3.ResponseBody
    public MediaType contentType() {
        return this.responseBody.contentType();
    }
}
