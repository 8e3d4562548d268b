/*
 * A typed XMLBeans view of a word-processing paragraph element. It gives indexed access to runs,
 * the paragraph properties, the break and sectPr arrays, and revision-id bytes, and its Factory
 * creates empty instances through the context type loader.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.g;

public interface CtParagraph extends XmlObject {

    /**
     * Resolved once, when the interface initializes, from this interface's class loader.
     * Factory.newInstance depends on it.
     */
    SchemaType SCHEMA_TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(
            CtParagraph.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle(
            "ctpa1e2type");

    byte[] getRsidBytes();

    void setRArray(int index, CtRun run);

    CtRun getRArrayElement(int index);

    void removeR(int index);

    CtParaPr getPPr();

    byte[] getRsidRPrBytes();

    void setRsidRBytes(byte[] bytes);

    void setRsidRPrBytes(byte[] bytes);

    CtRun[] getRArray();

    CtBr[] getBrArray();

    int sizeOfRArray();

    CtParaPr addNewPPr();

    void setRsidDelBytes(byte[] bytes);

    CtRun addNewR();

    g[] getSectPrArray();

    final class Factory {
        public static CtParagraph newInstance() {
            return (CtParagraph) XmlBeans.getContextTypeLoader().newInstance(CtParagraph.SCHEMA_TYPE, null);
        }
    }
}
