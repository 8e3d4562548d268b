/*
 * Builds a spreadsheet cell reference string through JExcelAPI's CellReferenceHelper, either from
 * a column and row or from a Cell's own position.
 */
package unnamed;

import jxl.Cell;
import jxl.biff.CellReferenceHelper;

public final class CellAddressFormatter {
    public static String formatCell(int column, int row) {
        return CellReferenceHelper.getCellReference(column, row);
    }

    public static String formatCellOf(Cell cell) {
        return formatCell(cell.getColumn(), cell.getRow());
    }
}
