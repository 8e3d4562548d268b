/*
 * Holds a rectangular block of grid cells by its start and end row and column, and returns its two
 * corner cells from the grid or blank placeholders when a corner lies beyond the grid.
 */
package unnamed;

public class CellRange implements DualSource
{
	private int startRow;
	private int endRow;
	private int startCol;
	private int endCol;
	private Grid2 grid;
	
	@Override
	public CellPosition getPrimary() {
		// A corner at or past the grid's current row or column count gets a BlankCell with the
		// same coordinates instead of a grid lookup.
		if (this.startRow >= this.grid.getRowCount() || this.startCol >= this.grid.getColumnCount()) {
			return new BlankCell(this.startRow, this.startCol);
		}
		return this.grid.getCell(this.startRow, this.startCol);
	}
	
	@Override
	public CellPosition getSecondary() {
		if (this.endRow >= this.grid.getRowCount() || this.endCol >= this.grid.getColumnCount()) {
			return new BlankCell(this.endRow, this.endCol);
		}
		return this.grid.getCell(this.endRow, this.endCol);
	}
	
	@Override
	public boolean equals(final Object obj) {
		// Only the four coordinates are compared, so equal ranges over different grids are equal,
		// which keeps this consistent with hashCode.
		return obj == this || (obj instanceof CellRange && this.startRow == ((CellRange)obj).startRow && this.endRow == ((CellRange)obj).endRow && this.startCol == ((CellRange)obj).startCol && this.endCol == ((CellRange)obj).endCol);
	}
	
	@Override
	public String toString() {
		// Renders as the start cell reference, a dash, then the end cell reference.
		final StringBuffer buf = new StringBuffer();
		CellReferences.appendCell(this.startCol, this.startRow, buf);
		buf.append('-');
		CellReferences.appendCell(this.endCol, this.endRow, buf);
		return buf.toString();
	}
	
	public boolean intersects(final CellRange rng2) {
		// Bounds are inclusive on both axes, so two ranges that share a single edge cell, such as
		// one ending at column 3 and one starting at column 3 on overlapping rows, intersect.
		return rng2 == this || (this.endCol >= rng2.startCol && this.startCol <= rng2.endCol && this.endRow >= rng2.startRow && this.startRow <= rng2.endRow);
	}
	
	@Override
	public int hashCode() {
		return this.startCol ^ 0xFFFF ^ this.endCol ^ this.startRow ^ this.endRow;
	}
}
