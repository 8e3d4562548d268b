/*
 * A chunk response with a zero-length body. createBody hands an empty array to prependHeader. The
 * no-argument constructor tags the chunk with the EMPTY_BODY type.
 */
package unnamed;

import jxl.common.Logger;

class EmptyBodyResponse extends ChunkResponse {
    private static Logger logger = Logger.getLogger(EmptyBodyResponse.class);

    private byte[] body;

    public EmptyBodyResponse(ChunkHeader header) {
        super(header);
    }

    @Override
    byte[] createBody() {
        body = new byte[0];
        return prependHeader(body);

    }

    public EmptyBodyResponse() {
        super(ChunkType.EMPTY_BODY);

    }
}
