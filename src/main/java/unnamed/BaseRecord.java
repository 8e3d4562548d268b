package unnamed;

import jxl.common.Logger;

/**
 * Base for records carrying a ChunkHeader. Subclasses build body bytes in serialize and use
 * transform to prepend the header.
 */
abstract class BaseRecord
{
   private static Logger logger = Logger.getLogger(BaseRecord.class);
   private ChunkHeader data;

   /**
    * Creates a new <code>BaseRecord</code> object.
    *
    * @param data the header of this record
    */
   protected BaseRecord( ChunkHeader data )
   {
      this.data = data;
   }

   /**
    * Creates a new <code>BaseRecord</code> object with a new header.
    *
    * @param kind the type of the new header
    */
   protected BaseRecord( ChunkType kind )
   {
      this.data = new ChunkHeader( kind );
   }

   /**
    * @return the data extracted from the header
    */
   byte[] toBytes()
   {
      return this.data.extractData();
   }

   /**
    * Execute the logic for converting the class instance into a byte array.
    *
    *
    * @return a byte array for this instance
    */
   abstract byte[] serialize();

   protected final ChunkSource getHeader()
   {
      return this.data.getSource();
   }

   /**
    * Returns the header kind; setOffset writes that same field.
    */
   protected final int getLength()
   {
      return this.data.getHeaderKind();
   }

   /**
    * Returns the data length of the header plus 8.
    *
    * @return the total size of this record
    */
   public int getTotalSize()
   {
      // For a data length of 20 this gives 28.
      return 8 + this.data.getDataLength();
   }

   /**
    * Reads the header offset, while getOffset reads the header length.
    */
   protected final int getFlags()
   {
      return this.data.getOffset();
   }

   protected int getOffset()
   {
      return this.data.getLength();
   }

   public ChunkType getBody() {
      return data.getDescriptor();
   }

   /**
    * Sets the header's escape flag.
    */
   protected void setFlag( boolean flag )
   {
      this.data.setHasEscape( flag );
   }

   /**
    * Attach a header to the input array and return it.
    *
    * @param input  A byte array for the custom output record.
    * @return a byte array that contains the header.
    */
   final byte[] transform( byte[] input )
   {
      return this.data.prependHeader( input );

   }

   protected final void setOffset( int offset )
   {
      this.data.setHeaderKind( offset );
   }

   /**
    * Writes the header's flag bits.
    */
   protected final void setLength( int len )
   {
      this.data.setFlagBits( len );
   }

}
