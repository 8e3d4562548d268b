/*
 * Stands in for a cell with no content and keeps only its column and row. Every other
 * CellInterface query reports nothing: sheet, style and hyperlink come back null, the text is
 * blank, and the sheet and style setters ignore their argument.
 */
package unnamed;

public class BlankCell implements CellInterface {
    private int column;
    private int row;

    @Override
    public void setSheet(Sheet2 sheet) {
    }

    @Override
    public StateProvider getStyle() {
        return null;
    }

    @Override
    public void setStyle(StateProvider style) {
    }

    public BlankCell(int column, int row) {
        this.row = row;
        this.column = column;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public int getColumn() {
        return this.column;
    }

    @Override
    public int getRow() {
        return this.row;
    }

    @Override
    public CellType getType() {
        return CellType.BLANK;
    }

    @Override
    public Sheet2 getSheet() {
        return null;
    }

    @Override
    public Hyperlink getHyperlink() {
        return null;
    }
}
