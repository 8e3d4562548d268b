/*
 * Describes a cell that exposes its format, features, contents, origin and hidden state, takes a
 * column, row and sheet position, and writes itself and its headers to a c0 argument, possibly
 * throwing IOException.
 */
package unnamed;

import java.io.IOException;

import jxl.write.biff.c0;

public interface BiffWritable {
    BaseDescriptor getCellFormat()
    ;

    CellFeatures getCellFeatures();

    boolean isFirst();

    void setPosition(int col, int row, int sheet);

    void writeCell(c0 out) throws IOException;

    void writeHeaders(c0 contentStream) throws IOException;

    String getContents();

    Origin getOrigin();

    void setCellFormat(CellFormat format);

    boolean isHidden();
}
