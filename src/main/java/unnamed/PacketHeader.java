/*
 * Header of 18 bytes with three flag bits in bytes 0 and 1, a sequence number in bytes 10 to 13
 * and a counter in bytes 14 to 17. Bytes 2 to 9 are neither read nor written, so toBytes leaves
 * them zero. A header is either parsed from bytes or built from a sequence number and counter with
 * only the third flag set. Only the counter can change after construction.
 */
package unnamed;

public class PacketHeader {

    private static Logger4 LOG = Logger4.getLogger(PacketHeader.class);

    private int sequenceNumber;
    private int counter;
    private boolean hasFirstFlag;
    private boolean hasSecondFlag;
    private boolean hasThirdFlag;

    /**
     * The flags are separate bits that combine with OR: first and third set give 1 | 4 = 5.
     */
    private static int FIRST_FLAG = 1;
    private static int SECOND_FLAG = 2;
    private static int THIRD_FLAG = 4;

    /**
     * The array must hold at least 18 bytes, or reading bytes[17] throws
     * ArrayIndexOutOfBoundsException; any flag bits other than these three are dropped.
     */
    public PacketHeader(byte[] bytes) {
        int flags = ByteUtils.toShort(bytes[0], bytes[1]);
        hasFirstFlag = (flags & FIRST_FLAG) != 0;
        hasSecondFlag = (flags & SECOND_FLAG) != 0;
        hasThirdFlag =  (flags & THIRD_FLAG) != 0;
        sequenceNumber = ByteUtils.toInt(bytes[10], bytes[11], bytes[12], bytes[13]);
        counter = ByteUtils.toInt(bytes[14], bytes[15], bytes[16], bytes[17]);
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[18];
        int flags = 0;
        if(hasFirstFlag) {
            flags |= FIRST_FLAG;
        }
        if(hasSecondFlag) {
            flags |= SECOND_FLAG;
        }
        if(hasThirdFlag) {
            flags |= THIRD_FLAG;
        }
        ByteUtils.writeShort(flags,bytes, 0);
        ByteUtils.writeInt(sequenceNumber, bytes, 10);
        ByteUtils.writeInt(counter, bytes, 14);
        return bytes;
    }

    public PacketHeader(int sequenceNumber, int counter) {
        this.sequenceNumber = sequenceNumber;
        this.counter = counter;
        this.hasThirdFlag = true;
    }

    public void increment() {
        // Plain int arithmetic, so incrementing Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        this.counter++;
    }

    public void decrement() {
        this.counter--;
    }

    public int getCounter() {
        return counter;
    }
}
