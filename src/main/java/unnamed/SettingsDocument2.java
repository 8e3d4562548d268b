/*
 * XMLBeans document type for a settings root. The nested Factory parses it from a stream against
 * SCHEMA_TYPE, and getSettings returns its wf0 child.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public interface SettingsDocument2 extends XmlObject
{
    wf0 getSettings();

    final class Factory
    {
        /**
         * Parses with default options; malformed XML surfaces as XmlException and read failures as
         * IOException.
         */
        public static SettingsDocument2 parseSettings(InputStream is) throws XmlException, IOException
        {
            return (SettingsDocument2) XmlBeans.getContextTypeLoader().parse(is, SettingsDocument2.SCHEMA_TYPE, null);
        }
    }

    SchemaType SCHEMA_TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(SettingsDocument2.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("settings9dd1doctype");

}
