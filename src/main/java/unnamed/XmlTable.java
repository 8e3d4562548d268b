/*
 * XmlBeans type for a table element, with accessors for its name, display name, cell reference and
 * style, plus a factory that creates empty instances.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface XmlTable extends XmlObject
{
	/**
	 * Resolved from the same compiled schema type system as EndnotesDocument; newInstance depends
	 * on it.
	 */
	SchemaType TABLE_TYPE = (SchemaType)XmlBeans.typeSystemForClassLoader((ClassLoader)XmlTable.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("cttable736dtype");
	
	String getDisplayName();
	
	String getRef();
	
	void setName(final String name);
	
	/**
	 * Removes the name entirely rather than setting it to an empty value.
	 */
	void unsetName();
	
	String getName();
	
	void setRef(final String ref);
	
	CountedXmlObject getTableStyle();
	
	public static final class Factory
    {
		public static XmlTable newInstance() {
			return (XmlTable)XmlBeans.getContextTypeLoader().newInstance(XmlTable.TABLE_TYPE, null);
		}
    }
}
