/*
 * Holds one font record's attributes and serializes them as a 16-byte header followed by the name
 * at two bytes per character. Getters convert the stored ints through the fromValue lookups.
 * Instances start clean; setGlyphCount marks them dirty and clearDirty resets the flag, and
 * neither affects equality.
 */
package unnamed;

public class FontDescriptor extends FontBase implements FontInfo
{
    private static Logger4 LOG;
    public static final Placeholder placeholder;
    private int ascent;
    private int width;
    private String name;
    /**
     * Written as they are at offsets 11 and 12 by toBytes; neither constructor sets them, so a new
     * instance writes 0 there.
     */
    private byte flagsPrimary;
    private byte flagsSecondary;
    private boolean underline;
    private boolean italic;
    private int size;
    private int alignment;
    private int weight;
    private boolean dirty;
    private int glyphCount;

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FontDescriptor)) {
            return false;
        }
        final FontDescriptor fontDescriptor = (FontDescriptor)obj;
        // Compares every serialized attribute but leaves out glyphCount and dirty; a null name
        // throws NullPointerException here, as it does in hashCode and toBytes.
        return this.size == fontDescriptor.size && this.weight == fontDescriptor.weight && this.ascent == fontDescriptor.ascent && this.alignment == fontDescriptor.alignment && this.width == fontDescriptor.width && this.italic == fontDescriptor.italic && this.underline == fontDescriptor.underline && this.flagsPrimary == fontDescriptor.flagsPrimary && this.flagsSecondary == fontDescriptor.flagsSecondary && this.name.equals(fontDescriptor.name);
    }

    @Override
    public int getAscent() {
        return this.ascent;
    }

    @Override
    public FontFamily getAlignment() {
        return FontFamily.fromValue(this.alignment);
    }

    @Override
    public FontWeight getWeight() {
        return FontWeight.fromValue(this.weight);
    }

    @Override
    public FontStyle getWidth() {
        return FontStyle.fromValue(this.width);
    }

    @Override
    public boolean isItalic() {
        return this.italic;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean isUnderline() {
        return this.underline;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public byte[] toBytes() {
        // Example: the name "Arial" has 5 characters, so the array is 16 + 10 = 26 bytes, with the
        // name starting at offset 16.
        final byte[] array = new byte[16 + this.name.length() * 2];
        // Size is stored times 20, so size 10 becomes 200. Byte 2 then takes the style bits, 0x2
        // for italic and 0x8 for underline, while byte 3 stays 0.
        ByteUtils.writeShort(this.size * 20, array, 0);
        if (this.italic) {
            final byte[] array2 = array;
            final byte index = 2;
            array2[index] |= 0x2;
        }
        if (this.underline) {
            array[2] |= 0x8;
        }
        ByteUtils.writeShort(this.weight, array, 4);
        ByteUtils.writeShort(this.ascent, array, 6);
        ByteUtils.writeShort(this.alignment, array, 8);
        // Only the low 8 bits of width are kept, unlike the 16-bit fields before it.
        array[10] = (byte)this.width;
        array[11] = this.flagsPrimary;
        array[12] = this.flagsSecondary;
        array[13] = 0;
        // The length wraps modulo 256 when cast to a byte: a 300-character name stores 44 here,
        // though the array still holds every character.
        array[14] = (byte)this.name.length();
        array[15] = 1;
        StringCodec.writeUnicode(this.name, array, 16);
        return array;
    }

    static {
        FontDescriptor.LOG = Logger4.getLogger(FontDescriptor.class);
        placeholder = new Placeholder();
    }

    protected FontDescriptor(final String name, final int size, final int ascent, final boolean italic, final int width, final int weight, final int alignment) {
        super(FontType.FONT);
        this.ascent = ascent;
        this.width = width;
        this.name = name;
        this.size = size;
        this.italic = italic;
        this.alignment = alignment;
        this.weight = weight;
        this.dirty = false;
        this.underline = false;
    }

    protected FontDescriptor(final FontInfo fontInfo) {
        super(FontType.FONT);
        // Stops on a null argument before any getter is called; the flag bytes and glyphCount are
        // not copied and start at 0.
        Check.verify(fontInfo != null);
        this.size = fontInfo.getSize();
        this.weight = fontInfo.getWeight().getValue();
        this.ascent = fontInfo.getAscent();
        this.alignment = fontInfo.getAlignment().getValue();
        this.width = fontInfo.getWidth().getValue();
        this.italic = fontInfo.isItalic();
        this.name = fontInfo.getName();
        this.underline = fontInfo.isUnderline();
        this.dirty = false;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    @Override
    public int hashCode() {
        // Uses only the name, which equal instances share, so equal objects always hash alike.
        return this.name.hashCode();
    }

    public final int getGlyphCount() {
        return this.glyphCount;
    }

    public final void clearDirty() {
        this.dirty = false;
    }

    public final void setGlyphCount(final int glyphCount) {
        this.glyphCount = glyphCount;
        this.dirty = true;
    }

    private static class Placeholder
    {
    }
}
