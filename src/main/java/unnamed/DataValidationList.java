package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import jxl.common.Logger;

/**
 * Holds the data validations of one sheet and writes them after their table record.
 */
public class DataValidationList {
    // The logger
    private static Logger logger = Logger.getLogger(DataValidationList.class);

    // The validations
    private ArrayList validations;
    // The sheet index
    private int sheetIndex;
    // Flag to indicate whether this has been added to the sheet
    private boolean inSheet;

    private NameRangeTable workbookSettings;
    private SheetSettings sheetSettings;

    // The validation table
    private ValidationTable validationTable;

    private FormatSettings formatSettings;

    /**
     * Constructor
     *
     * @param sheetIndex the sheet index
     * @param sheet SheetSettings
     * @param ws NameRangeTable
     * @param fs FormatSettings
     */
    public DataValidationList(int sheetIndex, SheetSettings sheet, NameRangeTable ws, FormatSettings fs) {
        workbookSettings = ws;
        sheetSettings = sheet;
        formatSettings = fs;
        validations = new ArrayList();
        this.sheetIndex = sheetIndex;
        inSheet = false;
    }

    /**
     * Adds a validation to this list
     *
     * @param dv the validation
     */
    public void addValidation(DataValidation dv) {
        validations.add(dv);

        dv.setDataValidationList(this);

        // When inSheet is set, the table must already exist, and it is refreshed after every
        // addition.
        if (inSheet) {
            Check.isTrue(validationTable != null);
            validationTable.refresh();
        }
    }

    /**
     * Removes a validation from this list
     *
     * @param row The row of the cell to remove
     * @param col The column of the cell to remove
     */
    public void removeValidation(int row, int col) {
        Iterator i = validations.iterator();
        DataValidation dv;

        while (i.hasNext()) {
            dv = (DataValidation) i.next();

            // Only the first validation covering exactly this one cell is removed. Ranges that
            // merely include the cell are kept. validationTable is only updated once write has
            // created it.
            if (dv.getFirstRow() == row &&
                    dv.getLastRow() == row &&
                    dv.getFirstColumn() == col &&
                    dv.getLastColumn() == col) {
                i.remove();
                if (validationTable != null) {
                    validationTable.validationRemoved();
                }
                return;
            }
        }
    }

    /**
     * Writes the data out to file.
     */
    public void write(jxl.write.biff.c0 outputFile) throws IOException {
        // More than 65533 entries are cut to the first 65532 and the rest are dropped. For
        // example, 70000 validations are written as 65532.
        if (validations.size() > 65533) {
            logger.error("Maximum number of data validations exceeded - truncating...");
            final int maxSize = 65532;
            validations = new ArrayList(validations.subList(0, maxSize));
            Check.isTrue(validations.size() <= 65533);
        }

        // The first time through, construct the header packet and the validation table
        if (validationTable == null) {
            // Create the header packet
            PacketHeader packetHeader = new PacketHeader(sheetIndex, validations.size());

            // Create the validation table
            validationTable = new ValidationTable(packetHeader);
        }

        // Only write the records if we have a valid list
        if (!validationTable.isValid()) return;

        // Write off the table and then all the individual validations
        outputFile.e(validationTable);

        // Validations follow the table record in list order.
        Iterator i = validations.iterator();
        DataValidation dv;

        while (i.hasNext()) {
            dv = (DataValidation) i.next();
            outputFile.e(dv);
        }
    }
}
