/*
 * Turns an AnimatedDrawable resource into a byte-array resource by copying the drawable's buffer
 * through ByteBufferHelper.toBytes.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public class ByteBufferBytesTranscoder implements TransformFunction<AnimatedDrawable, byte[]> {
    @Override // unnamed.TransformFunction
    public Resource<byte[]> transform(Resource<AnimatedDrawable> resource, Options decodeOptions) {
        return new ByteArrayResource(ByteBufferHelper.toBytes(resource.get().getBuffer()));
    }
}
