package unnamed;

public final class CellAddressFormatter {
    public static String formatCell(int column, int row) {
        return jr0.a(column, row);
    }

    /**
     * cell must not be null. Column is passed before row, matching formatCell.
     */
    public static String formatCellOf(gr0 cell) {
        return formatCell(cell.getColumn(), cell.getRow());
    }
}
