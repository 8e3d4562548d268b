/*
 * A BaseDescriptor built either with chunk type DEFAULT or from an existing ChunkHeader.
 */
package unnamed;

import jxl.common.Logger;

class DefaultServiceRequest extends BaseDescriptor {
   private static final Logger LOGGER = Logger.getLogger(DefaultServiceRequest.class);

   public DefaultServiceRequest() {
      super(ChunkType.DEFAULT);
   }

   public DefaultServiceRequest(ChunkHeader header) {
      super(header);
   }
}
