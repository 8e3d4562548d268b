/*
 * XmlBeans interface for a signature-info document whose one accessor returns its signature. TYPE
 * is resolved once from the compiled type system on this class loader, and Factory.create returns
 * an empty instance of it.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface SignatureInfoType extends XmlObject {
    SchemaType TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(SignatureInfoType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE")
            .resolveHandle("signatureinfov14a6bdoctype");

    SignatureHolder getSignature();

    final class Factory {
        public static SignatureInfoType create() {
            return (SignatureInfoType) XmlBeans.getContextTypeLoader().newInstance(TYPE, null);
        }
    }
}
