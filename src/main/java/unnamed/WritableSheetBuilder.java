/*
 * Implements BiffWritable around an origin state that chooses between stored objects and freshly
 * built ones. While origin is ORIGIN_1, getCellFormat returns the stored records and writeCell
 * passes the stored sheetInfo to the output; for any other origin both build new objects from the
 * position and anchor fields. setPosition records row, column and depth and turns ORIGIN_1 into
 * ORIGIN_3, so later calls take the building path.
 */
package unnamed;

import java.io.IOException;

import jxl.write.biff.c0;

public class WritableSheetBuilder
  implements BiffWritable
{
  private static Logger4 logger = Logger4.getLogger(WritableSheetBuilder.class);
  
  private boolean initialized = true;
  

  private BaseDescriptor records;
  

  private CellFeatureGroup cellFeatures;
  

  private CellFormatListener listener;
  

  private SheetRecord sheetInfo;
  

  private Origin origin = Origin.ORIGIN_2;
  

  private int rowIndex;
  

  private int columnIndex;
  

  private int anchorRow;
  

  private int depth;
  

  private int anchorColumn;
  

  private int formatVersion = 1;
  

  private ErrorCode2 defaultFormat = ErrorCode2.CODE_201;
  

  private BaseDescriptor getRecords()
  {
    // Each guarded getter calls fail, which throws, when initialized is false; it starts as true.
    if (!initialized) {
      fail();
    }
    return records;
  }
  

  @Override
  public final void setPosition(int r, int c, int depth)
  {
    rowIndex = r;
    columnIndex = c;
    this.depth = depth;
    // Only ORIGIN_1 changes here; any other origin is left as it is.
    if (origin == Origin.ORIGIN_1) {
      origin = Origin.ORIGIN_3;
    }
  }
  

  @Override
  public CellFeatureGroup getCellFeatures()
  {
    return cellFeatures;
  }
  

  @Override
  public int hashCode()
  {
    // Depends only on the class name, so every instance of a class shares one hash code.
    return getClass().getName().hashCode();
  }
  

  @Override
  public BaseDescriptor getCellFormat()
  {
    if (!initialized) {
      fail();
    }
    
    if (origin == Origin.ORIGIN_1) {
      return getRecords();
    }
    
    // A new container is built on each call, holding a format descriptor from defaultFormat and
    // depth, a four-entry property table, an anchor payload and an empty payload.
    BaseDescriptor xfr = new DescriptorContainer();
    xfr.add(new FormatDescriptor(defaultFormat, depth, 2560));
    
    PropertyTable border = new PropertyTable();
    border.addProperty(
      127,
      false,
      false,
      17039620);
    
    border.addProperty(
      191,
      false,
      false,
      524296);
    
    border.addProperty(
      511,
      false,
      false,
      524288);
    
    border.addProperty(
      959,
      false,
      false,
      131072);
    

    xfr.add(border);
    
    // Spans one cell from the anchor: anchorRow 3 and anchorColumn 2 give 3, 2, 4, 3.
    xfr.add(new FixedPointPayload(
      anchorRow,
      anchorColumn,
      anchorRow + 1,
      anchorColumn + 1,
      1));
    
    xfr.add(new EmptyPayload());
    
    return xfr;
  }
  

  @Override
  public void writeHeaders(c0 outputFile) {}
  

  @Override
  public void writeCell(c0 outputFile)
    throws IOException
  {
    if (origin == Origin.ORIGIN_1)
    {
      outputFile.e(sheetInfo);
    } else {
      // Uses rowIndex at write time, so setPosition must run first for the record to carry the
      // current row.
      SheetRecord ms = new SheetRecord(rowIndex,
        SheetRecord.DEFAULT_TYPE);
      outputFile.e(ms);
    }
  }
  

  @Override
  public Origin getOrigin()
  {
    return origin;
  }
  

  @Override
  public String getContents()
  {
    Check.verify(false);
    return null;
  }
  

  @Override
  public boolean isFirst()
  {
    // False when no cell features are set.
    return cellFeatures != null && cellFeatures.isFirst();
  }
  

  @Override
  public boolean isHidden()
  {
    return false;
  }
  

  @Override
  public void setCellFormat(CellFormatListener st)
  {
    listener = st;
  }
  

  public final int getRowIndex()
  {
    if (!initialized) {
      fail();
    }
    
    return rowIndex;
  }
  

  // always throws
  private void fail()
  {
    throw null;
  }
}
