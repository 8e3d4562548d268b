/*
 * XMLBeans binding for a table schema type whose cells are a repeated element reached by index,
 * count, array, append, insert and removal, together with its table properties and grid.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface CttblType extends XmlObject {
    /**
     * Resolves this interface's schema type from the generated XMLBeans type system found through
     * its own class loader; XmlBeans factories use this handle to create and parse instances.
     */
    public static final SchemaType SCHEMA_TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(CttblType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("cttblc014type");

    void setCellAt(int index, TableCellType cell);
    TableCellType[] getCellArray();
    TableCellType getCellAt(int index);
    int getCellCount();
    TableCellType addNewCell();
    TablePropertyType getTblGrid();
    void removeCell(int index);
    TableCellType insertNewCell(int index);
    TablePropertyType getTblPr();
}
