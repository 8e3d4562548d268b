/*
 * Hands records to the writer's e method: one call with null first, then one call per CellRecord
 * in list order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class CellRecordList {
    private ArrayList records;

    public void writeRecords(jxl.write.biff.c0 writer) throws IOException {
        writer.e(null);
        for (CellRecord cellRecord : (ArrayList<CellRecord>)this.records) {
            writer.e(cellRecord);
        }
    }
}
