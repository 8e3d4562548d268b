package unnamed;

public class ByteBufferBytesTranscoder implements TransformFunction<AnimatedDrawable, byte[]> {
    @Override // unnamed.TransformFunction
    public Resource2<byte[]> transform(Resource2<AnimatedDrawable> resource, DecodeOptions decodeOptions) {
        return new ByteArrayResource(ByteBufferHelper.toBytes(resource.get().getBuffer()));
    }
}
