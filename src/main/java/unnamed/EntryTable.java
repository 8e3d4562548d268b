/*
 * Reads and writes a chunk holding a 16-byte header of four ints, followed by entryCount pairs of
 * 16-bit values stored in 4 bytes each. The parsing constructor decodes the header and the pairs
 * from the chunk's data. The other constructor starts with an empty table that addEntry fills and
 * encode serialises.
 */
package unnamed;

import java.util.ArrayList;
import jxl.common.Logger;

class EntryTable extends Chunk{
    private static Logger logger = Logger.getLogger(EntryTable.class);

    private ArrayList entries;

    static final class Entry2{
        int first;
        int second;

        Entry2(int a,int b){
            first =a;
            second =b;
        }
    }

    private int headerA;
    private int entryCount;
    private int headerB;
    private int headerC;

    private byte[] data;

    public EntryTable(ChunkHeader header) {
        super(header);

        entries = new ArrayList();

        byte[] data = getData();

        headerA = ByteUtils.readInt(data[0],data[1],data[2],data[3]);
        entryCount = ByteUtils.readInt(data[4],data[5],data[6],data[7]);
        headerB = ByteUtils.readInt(data[8],data[9],data[10],data[11]);
        headerC = ByteUtils.readInt(data[12],data[13],data[14],data[15]);

        // Entry i starts at byte 16 + 4i, so i=2 begins at byte 24. The data must hold at least 16
        // + 4 × entryCount bytes, or an index outside the array is read.
        int index = 16;
        for(int i=0;i<entryCount;i++){
            int first = ByteUtils.readShort(data[index],data[index+1]);
            int second = ByteUtils.readShort(data[index+2],data[index+3]);
            entries.add(new Entry2(first,second));
            index += 4;
        }

    }

    Entry2 getEntry(int i){
        return (Entry2) entries.get(i);
    }

    public EntryTable(int headerB,int headerC){
        super(ChunkType.ENTRY_TABLE);
        this.headerB = headerB;
        this.headerC = headerC;
        this.entries = new ArrayList();


    }

    @Override
    byte[] encode() {
        // entryCount is recomputed from the list, so 3 entries give 28 bytes. The first header int
        // is derived as headerB + 1024 and the fourth is fixed at 1; neither comes from headerA or
        // headerC.
        entryCount = entries.size();
        data = new byte[16+entryCount*4];
        ByteUtils.writeInt(headerB + 1024,data,0);
        ByteUtils.writeInt(entryCount,data,4);
        ByteUtils.writeInt(headerB,data,8);
        ByteUtils.writeInt(1,data,12);
        int index=16;
        for(int i=0;i<entryCount;i++){
            Entry2 entry2 = (Entry2) entries.get(i);
            ByteUtils.writeShort(entry2.first,data,index);
            ByteUtils.writeShort(entry2.second,data,index+2);
            index += 2;
            index += 2;
        }
        return prependHeader(data);
    }

    void addEntry(int a,int b){
        Entry2 entry2 = new Entry2(a,b);
        entries.add(entry2);
    }

}
