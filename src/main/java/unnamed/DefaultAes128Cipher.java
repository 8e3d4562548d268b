/*
 * A cipher chunk built either from a given header or from the default cipher header at version 1
 * with a 16-byte key array; its payload is the encoded key.
 */
package unnamed;

class DefaultAes128Cipher extends CipherChunk {
    private byte[] key;

    public DefaultAes128Cipher(ChunkHeader chunkHeader) {
        super(chunkHeader);
    }

    public DefaultAes128Cipher() {
        super(ChunkHeaders.DEFAULT_CIPHER);
        setVersion(1);
        this.key = new byte[16];
    }

    @Override
    byte[] getPayload() {
        return encodePayload(this.key);
    }
}
