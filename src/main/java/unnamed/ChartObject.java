/*
 * Represents a sheet object that carries a text label and emits its binary records through
 * writeHeaders and writeCell. Behaviour forks on origin: ORIGIN_1 replays the record fields as
 * held, while any other origin rebuilds records from the label, the position given to setPosition
 * and the deltaX/deltaY extents. The constructor starts at ORIGIN_2. setPosition, setDeltaX and
 * setDeltaY move ORIGIN_1 to ORIGIN_3 so that later writes regenerate records. getCellFormat
 * builds its descriptor list on first use and caches it.
 */
package unnamed;

import java.io.IOException;
import jxl.common.Logger;

public class ChartObject implements BiffWritable {

    private static Logger LOG = Logger.getLogger(ChartObject.class);

    private BaseDescriptor plotArea;
    private BaseDescriptor chartRecords;
    private ChartRecord bounds;
    private ViewRecord viewRecord;
    private PositionRecord positionRecord;
    private ByteArrayDataSource dataRecord;
    private ByteArrayDataSource extraRecord;
    private FormatRecord formatRecord;
    private ChartRecord sizeRecord;
    private ErrorCode2 palette;
    private int posX;
    private int posY;
    private int version;
    private double deltaX;
    private double deltaY;
    private int firstRow;
    private int firstCol;
    private Codec codec;
    private String label;
    private boolean initialised;
    private int sheetIndex;
    private Origin origin;
    private CellFormat listener;

    /**
     * Takes the label text and a column/row pair that becomes posX/posY, the corner the anchor is
     * computed from; the default extents are 3 wide and 4 tall.
     */
    public ChartObject(String text, int col, int row) {
        this.initialised = true;
        this.origin = Origin.ORIGIN_2;
        this.posX = col;
        this.posY = row;
        this.version = 1;
        this.palette = ErrorCode2.CODE_202;
        this.label = text;
        this.deltaX = 3.0;
        this.deltaY = 4.0;
    }

    private BaseDescriptor getPlotArea() {
        if (!this.initialised) {
            checkInitialised();
        }
        return this.plotArea;
    }

    @Override
    public BaseDescriptor getCellFormat() {
        if (!this.initialised) {
            checkInitialised();
        }
        if (this.origin == Origin.ORIGIN_1) {
            return getPlotArea();
        }
        // The list is built once and cached, so deltaX, deltaY or position changes made after the
        // first call do not reach the anchor it already holds. Records go in the order plot area,
        // properties, anchor, end record, empty response.
        if (this.chartRecords == null) {
            this.chartRecords = new ChartRecordList();
            PlotAreaRecord plot = new PlotAreaRecord(this.palette, this.sheetIndex, 2560);
            this.chartRecords.add(plot);
            ObjectProperties opt = new ObjectProperties();
            opt.addProperty(344, false, false, (int)(0));
            opt.addProperty(385, false, false, 134217808);
            opt.addProperty(387, false, false, 134217808);
            opt.addProperty(959, false, false, 131074);
            this.chartRecords.add(opt);

            double x1 = this.posX;
            Double.isNaN(x1);
            double y1 = this.posY;
            Double.isNaN(y1);
            // The top edge sits 0.6 above the row but is clamped at 0, so an object on row 0
            // starts at 0.0 rather than -0.6.
            double y0 = Math.max(0.0, y1 - 0.6);
            x1 = this.posX;
            Double.isNaN(x1);
            double x2 = x1 + 1.3 + this.deltaX;
            y1 = this.posY;
            double y2 = this.deltaY;
            Double.isNaN(y1);
            // Example with posX 2, posY 5 and the default deltas: left 3.3, top 4.4, right 2 + 1.3
            // + 3 = 6.3, bottom 5 + 4 = 9.0.
            FixedPointPayload anchor = new FixedPointPayload(
                    x1 + 1.3, y0, x2, y1 + y2, 1);

            this.chartRecords.add(anchor);
            EndRecord end = new EndRecord();
            this.chartRecords.add(end);

            EmptyBodyResponse sirds = new EmptyBodyResponse();
            this.chartRecords.add(sirds);
        }
        return this.chartRecords;
    }

    @Override
    public void writeCell(jxl.write.biff.c0 output) throws IOException {
        if (this.origin == Origin.ORIGIN_1) {
            output.e(this.formatRecord);
            if (this.sizeRecord != null) {
                output.e(this.sizeRecord);
            }
            output.e(this.positionRecord);
            output.e(this.dataRecord);
            if (this.extraRecord != null) {
                output.e(this.extraRecord);
            }
        } else {
            // On this path every record is built fresh from firstRow, the label and getText, in
            // the same order the ORIGIN_1 branch writes its stored ones.
            FormatRecord format = new FormatRecord(this.firstRow, FormatRecord.OBJECT_TYPE);
            output.e(format);
            EmptyBodyResponse empty = new EmptyBodyResponse();
            output.e(new ChartRecord(empty.createBody()));
            output.e(new PositionRecord(getText()));
            // One flag byte followed by two bytes per character; flag 1 marks the two-byte form
            // that getText decodes, so "Hi" gives a 5-byte array.
            byte[] data = new byte[this.label.length() * 2 + 1];
            data[0] = 1;
            StringCodec.putUnicodeBytes(this.label, data, 1);
            output.e(new ByteArrayDataSource(data));
            // Sixteen zeroed bytes with the label length written as a short at offset 8; the
            // shorts written at offsets 0, 2 and 10 are zero, as are the bytes left untouched.
            byte[] extra = new byte[16];
            ByteUtils.writeShort(0, extra, 0);
            ByteUtils.writeShort(0, extra, 2);
            ByteUtils.writeShort(this.label.length(), extra, 8);
            ByteUtils.writeShort(0, extra, 10);
            output.e(new ByteArrayDataSource(extra));
        }
    }

    @Override
    public void writeHeaders(jxl.write.biff.c0 output) throws IOException {
        if (this.origin == Origin.ORIGIN_1) {
            output.e(this.viewRecord);
        } else {
            // The header is built from posX, posY and firstRow, and firstRow stays 0 until
            // setPosition has run.
            ViewRecord record = new ViewRecord(posX, posY, firstRow);
            output.e(record);
        }
    }

    @Override
    public final void setPosition(int rw, int cl, int index) {
        this.firstRow = rw;
        this.firstCol = cl;
        this.sheetIndex = index;
        if (this.origin == Origin.ORIGIN_1) {
            this.origin = Origin.ORIGIN_3;
        }
    }

    public String getText() {
        // Decodes dataRecord only when no label is held, and caches the result in label for later
        // calls.
        if (this.label == null) {
            Check.verify(this.dataRecord != null);
            byte[] data;

            data = this.dataRecord.getData();

            // A leading 0 means one byte per character, so length minus one characters are read
            // with the codec. Otherwise the rest is two bytes per character, so a 5-byte array
            // yields (5 - 1) / 2 = 2 characters.
            if (data[0] == 0) {

                this.label = StringCodec.getString(
                        data, data.length - 1, 1, this.codec);
            } else {
                this.label = StringCodec.getUnicodeString(
                        data, (data.length - 1) / 2, 1);
            }

        }
        return this.label;
    }

    /**
     * Setting either extent switches ORIGIN_1 to ORIGIN_3, so the next write rebuilds records
     * instead of replaying stored ones.
     */
    public void setDeltaY(double newdY) {
        if (this.origin == Origin.ORIGIN_1) {
            if (!this.initialised) {
                checkInitialised();
            }
            this.origin = Origin.ORIGIN_3;
        }

        this.deltaY = newdY;
    }

    public void setDeltaX(double newdX) {
        if (this.origin == Origin.ORIGIN_1) {
            if (!this.initialised) {
                checkInitialised();
            }
            this.origin = Origin.ORIGIN_3;
        }

        this.deltaX = newdX;
    }

    // Not supported here: always fails with a NullPointerException.
    private void checkInitialised() {
        throw null;
    }

    @Override
    public ChartRecord getCellFeatures() {
        return this.bounds;
    }

    @Override
    public void setCellFormat(CellFormat cf) {
        this.listener = cf;
    }

    @Override
    public boolean isHidden() {
        return true;
    }

    @Override
    public String getContents() {
        Check.verify(false);
        return null;
    }

    @Override
    public Origin getOrigin() {
        return this.origin;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the label text, so objects with equal labels share a hash.
        return this.label.hashCode();
    }

    @Override
    public boolean isFirst() {
        // False when bounds is null; otherwise the answer comes from bounds.
        return this.bounds != null && this.bounds.isFirst();
    }
}
