/*
 * Accessor interface, backed by XMLBeans, for a drawing element that holds an ordered, indexed
 * array of DrawingItem children alongside a frame, a transform and styles.
 */
package unnamed;

public interface DrawingXmlHolder extends org.apache.xmlbeans.XmlObject
{
    void setItemArray(DrawingItem[] items);

    org.openxmlformats.schemas.drawingml.x2006.main.i getFrame();

    DrawingStyles getStyles();

    DrawingItem[] getItemArray();

    int sizeOfItemArray();

    DrawingItem getItemAt(int index);

    DrawingItem addNewItem();

    org.openxmlformats.schemas.drawingml.x2006.main.i getTransform();
}
