package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * A range with a start index and an end index.
 */
public interface XmlIndexRange extends XmlObject
{
    /**
     * Returns the starting index of the range.
     */
    public int getStartIndex();

    /**
     * Returns the ending index of the range.
     */
    public int getEndIndex();

}
