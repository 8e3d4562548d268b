/*
 * Interface, backed by XMLBeans, for an element holding a sequence of worksheet entries. It offers
 * list, array and index-based access, plus insertion and removal by position.
 */
package unnamed;

import java.util.List;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.o;

public interface WorksheetContainer extends org.apache.xmlbeans.XmlObject
{
    o getWorksheet();
    List<o> getWorksheetList();
    void removeWorksheet(int index);
    o[] getWorksheetArray();
    o getWorksheetAt(int index);
    o insertNewWorksheet(int index);
}
