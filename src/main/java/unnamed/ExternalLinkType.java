/*
 * XMLBeans binding for an external link element, giving access to its link reference and a Factory
 * for empty instances.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

/**
 * An XML ctExternalLink type.
 */
public interface ExternalLinkType extends XmlObject {
    ExternalLinkRef getLinkRef();

    ExternalLinkRef addNewLinkRef();

    /**
     * A constant-free enum that serves only as a holder for static creation methods.
     */
    enum Factory {;
        public static ExternalLinkType newInstance() {
            return (ExternalLinkType)XmlBeans.getContextTypeLoader().newInstance(ExternalLinkType.TYPE, null);
        }
    }

    /**
     * Resolved once from the type system registered for this interface's class loader.
     */
    SchemaType TYPE = (SchemaType)XmlBeans.typeSystemForClassLoader(ExternalLinkType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctexternallink966etype");
}
