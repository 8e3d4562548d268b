/*
 * Writes a list of BiffWritable records to a c0 output, either one by one or in a grouped form.
 * write picks the grouped form when forceCompound is set, when any record's origin is not
 * ORIGIN_1, or when the first record is not marked first; otherwise writeBlocks handles each
 * record separately. In the grouped form, one header block is built from container descriptors and
 * the first record's format. It is followed by each later record's format bytes with that record's
 * cell, and finally every record's headers. setRecords must run before write, because both writers
 * read records with no null check.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import jxl.common.Logger;
import jxl.write.biff.c0;

public class CompoundDocWriter
{
    private static Logger log = Logger.getLogger(CompoundDocWriter.class);

    /**
     * Raw list; its elements are cast to BiffWritable wherever they are read.
     */
    private ArrayList records;
    private boolean forceCompound;
    private ExtraBlock[] extraBlocks = new ExtraBlock[0];
    
    public CompoundDocWriter(final WriterSettings settings) {
    }
    
    /**
     * With records present and no extra blocks, each record's cell features go to output.e
     * followed by its cell. Every record's headers are written only after all the cells.
     */
    private void writeBlocks(final c0 output) throws IOException {
        if (this.extraBlocks.length == 0 && this.records.size() == 0) {
            return;
        }
        if (this.extraBlocks.length == 0 && this.records.size() != 0) {
            for (final BiffWritable record : (ArrayList<BiffWritable>) this.records) {
                output.e(record.getCellFeatures());
                record.writeCell(output);
            }
            for (final BiffWritable record : (ArrayList<BiffWritable>) this.records) {
                record.writeHeaders(output);
            }
            return;
        }
        if (this.records.size() == 0 && this.extraBlocks.length != 0) {
            if (this.extraBlocks.length > 0) {
                final ExtraBlock block = this.extraBlocks[0];
                // extra blocks cannot be written
                throw null;
            }
            return;
        }
        // Collects each record's format. The lengths of all formats after the first are summed so
        // the header can account for them.
        final int size = this.records.size();
        final int total = size + this.extraBlocks.length;
        final BaseDescriptor[] descriptors = new BaseDescriptor[total];
        final boolean[] hidden = new boolean[this.extraBlocks.length + size];
        int extraLength = 0;
        for (int i = 0; i < size; ++i) {
            final BiffWritable record = (BiffWritable) this.records.get(i);
            descriptors[i] = record.getCellFormat();
            if (i > 0) {
                extraLength += descriptors[i].getLength();
            }
            if (record.isHidden()) {
                hidden[i] = true;
            }
        }
        if (this.extraBlocks.length > 0) {
            final ExtraBlock block = this.extraBlocks[0];
            // extra blocks cannot be written
            throw null;
        }
        final DefaultDescriptor defaultDescriptor = new DefaultDescriptor();
        defaultDescriptor.add(new CountRecord(size + this.extraBlocks.length));
        final DefaultServiceRequest defaultServiceRequest = new DefaultServiceRequest();
        final ShapeContainer shapeContainer = new ShapeContainer();
        shapeContainer.add(new DefaultAes128Cipher());
        shapeContainer.add(new ShapeRecord(ErrorCode2.UNSET, 1024, 5));
        defaultServiceRequest.add(shapeContainer);
        defaultServiceRequest.add(descriptors[0]);
        defaultDescriptor.add(defaultServiceRequest);
        byte[] header = defaultDescriptor.getBytes();
        // The ints at byte offsets 4 and 28 of the header are raised by extraLength, so they also
        // count the later format bytes that are written as separate records below. If they read
        // 100 and the later formats total 40, both become 140.
        ByteUtils.putInt(extraLength + ByteUtils.getInt(header[4], header[5], header[6], header[7]), header, 4);
        ByteUtils.putInt(extraLength + ByteUtils.getInt(header[28], header[29], header[30], header[31]), header, 28);
        // A hidden record drops the last 8 bytes of its block.
        if (hidden[0]) {
            final byte[] trimmed = new byte[header.length - 8];
            System.arraycopy(header, 0, trimmed, 0, trimmed.length);
            header = trimmed;
        }
        output.e(new DrawingDataRecord(header));
        ((BiffWritable) this.records.get(0)).writeCell(output);
        int hiddenIndex = 1;
        for (int k = 1; k < total; ++k) {
            final byte[] data = descriptors[k].getData();
            byte[] bytes = descriptors[k].withHeader(data);
            if (hidden[hiddenIndex]) {
                final byte[] trimmed = new byte[bytes.length - 8];
                System.arraycopy(bytes, 0, trimmed, 0, trimmed.length);
                bytes = trimmed;
            }
            output.e(new DrawingDataRecord(bytes));
            if (k < size) {
                ((BiffWritable) this.records.get(k)).writeCell(output);
            }
            else {
                final ExtraBlock block = this.extraBlocks[k - size];
                throw null;
            }
            ++hiddenIndex;
        }
        for (final BiffWritable record : (ArrayList<BiffWritable>) this.records) {
            record.writeHeaders(output);
        }
    }
    
    /**
     * Stores the record list itself along with the flag that forces the grouped form.
     */
    public void setRecords(final ArrayList records, final boolean forceCompound) {
        this.records = records;
        this.forceCompound = forceCompound;
    }
    
    public void write(final c0 output) throws IOException {
        if (this.records.size() == 0 && this.extraBlocks.length == 0) {
            return;
        }
        // Starts from forceCompound and scans records only until compound becomes true, so a
        // single record whose origin is not ORIGIN_1 is enough.
        boolean compound = this.forceCompound;
        final int size = this.records.size();
        final Iterator iterator = this.records.iterator();
        while (iterator.hasNext() && !compound) {
            if (((BiffWritable) iterator.next()).getOrigin() != Origin.ORIGIN_1) {
                compound = true;
            }
        }
        // A first record that is not marked first also forces the grouped form.
        if (size > 0 && !compound && !((BiffWritable) this.records.get(0)).isFirst()) {
            compound = true;
        }
        if (size == 0 && this.extraBlocks.length == 1) {
            final ExtraBlock block = this.extraBlocks[0];
            // extra blocks cannot be written
            throw null;
        }
        if (compound == false) {
            this.writeBlocks(output);
            return;
        }
        final int total = this.extraBlocks.length + size;
        final Object[] data = new Object[total];
        BaseDescriptor cellFormat = null;
        int extraLength = 0;
        // data keeps each record's format bytes by position, and a record with a null format
        // leaves its slot null. The first format is kept as an object to embed in the header, and
        // only the later ones add to extraLength.
        for (int k = 0; k < size; ++k) {
            final BaseDescriptor recordFormat = ((BiffWritable) this.records.get(k)).getCellFormat();
            if (recordFormat != null) {
                final byte[] bytes = recordFormat.getBytes();
                data[k] = bytes;
                if (k == 0) {
                    cellFormat = recordFormat;
                }
                else {
                    extraLength += bytes.length;
                }
            }
        }
        if (this.extraBlocks.length > 0) {
            final ExtraBlock block = this.extraBlocks[0];
            throw null;
        }
        // Header layout: a container holding a CountRecord of all records, and a group. The group
        // holds a shape container (a DefaultAes128Cipher and a ShapeRecord of UNSET, 1024 and 5)
        // plus the first record's format.
        final BaseDescriptor container = new DefaultDescriptor();
        container.add(new CountRecord(size + this.extraBlocks.length));
        final BaseDescriptor groupContainer = new DefaultServiceRequest();
        final BaseDescriptor shapeContainer = new ShapeContainer();
        shapeContainer.add(new DefaultAes128Cipher());
        shapeContainer.add(new ShapeRecord(ErrorCode2.UNSET, 1024, 5));
        groupContainer.add(shapeContainer);
        groupContainer.add(cellFormat);
        container.add(groupContainer);
        byte[] header = container.getBytes();
        // Same adjustment as in writeBlocks: both length fields grow by the size of the later
        // formats. For example, 100 plus formats of 40 and 60 bytes gives 200.
        ByteUtils.putInt(extraLength + ByteUtils.getInt(header[4], header[5], header[6], header[7]), header, 4);
        ByteUtils.putInt(extraLength + ByteUtils.getInt(header[28], header[29], header[30], header[31]), header, 28);
        if (size > 0 && ((BiffWritable) this.records.get(0)).isHidden()) {
            final byte[] trimmed = new byte[header.length - 8];
            System.arraycopy(header, 0, trimmed, 0, trimmed.length);
            header = trimmed;
        }
        output.e(new DrawingDataRecord(header));

        if (size > 0) {
            ((BiffWritable) this.records.get(0)).writeCell(output);
        }
        else {
            final ExtraBlock block = this.extraBlocks[0];
            throw null;
        }
        byte[] bytes;
        // Each later record writes its format bytes as a DrawingDataRecord and then its cell, so
        // bytes and cell stay adjacent and in list order.
        for (int l = 1; l < total; ++l) {
            bytes = (byte[]) data[l];
            if (l < size && ((BiffWritable) this.records.get(l)).isHidden()) {
                final byte[] trimmed = new byte[bytes.length - 8];
                System.arraycopy(bytes, 0, trimmed, 0, trimmed.length);
                bytes = trimmed;
            }
            output.e(new DrawingDataRecord(bytes));
            if (l < size) {
                ((BiffWritable) this.records.get(l)).writeCell(output);
            }
            else {
                final ExtraBlock block = this.extraBlocks[l - size];
                throw null;
            }
        }
        // The headers of all records come after every cell has been written.
        for (final BiffWritable record : (ArrayList<BiffWritable>) this.records) {
            record.writeHeaders(output);
        }
    }
    
    public ExtraBlock[] getExtraBlocks() {
        return this.extraBlocks;
    }
}
