/*
 * Descriptor fixed to ChunkType.DEFAULT, with all behaviour coming from BaseDescriptor.
 */
package unnamed;

class DefaultDescriptor extends BaseDescriptor {

    DefaultDescriptor() {
        super(ChunkType.DEFAULT);
    }

}
