/*
 * XmlBeans binding interface whose TYPE constant resolves its schema type by handle. The lookup
 * uses a compiled type system loaded through this interface's own class loader.
 * Factory.newInstance creates an empty instance of that type through the context type loader,
 * passing no options.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

public interface SdtBlockType extends XmlObject
{
    SchemaType TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(SdtBlockType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctsdtblock221etype");

    XmlObjectHolder getSdtRun();

    SdtPrType getSdtPr();

    XmlObjectHolder getSdtEndPr();

    SdtContentType getSdtContent();

    SdtPrType getSdtTrPr();

    public static final class Factory {
        public static SdtBlockType newInstance() {
            return (SdtBlockType) XmlBeans.getContextTypeLoader().newInstance(SdtBlockType.TYPE, (XmlOptions) null);
        }
    }
}
