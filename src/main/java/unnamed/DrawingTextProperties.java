/*
 * XmlBeans-backed interface with an extension getter, six boolean flag queries, a getter and
 * setter for a DataHolder plus an alternate getter, and several clear and reset methods whose
 * effects are left to implementations.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.g;

public interface DrawingTextProperties extends XmlObject
{
    g getExtension();
    
    void clearFlagOne();
    
    void clearFlagTwo();
    
    boolean hasFlagOne();
    
    DataHolder getDataHolder();
    
    void resetState();
    
    boolean hasFlagTwo();
    
    void clearState();
    
    boolean hasFlagThree();
    
    boolean hasFlagFour();
    
    boolean hasFlagFive();
    
    void setDataHolder(final DataHolder value);
    
    DataHolder getDataHolderAlt();
    
    boolean hasFlagSix();
    
    void resetAll();
}
