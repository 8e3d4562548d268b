/*
 * XmlBeans document type wrapping a WordprocessingML endnotes element, with a nested parser that
 * reads such a document from a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEndnotes;

public interface EndnotesDocument extends XmlObject
{
	/**
	 * Resolved once from the compiled schema type system for this class loader; the parser and
	 * type checks depend on it.
	 */
	SchemaType ENDNOTES_DOCUMENT_TYPE = (SchemaType)XmlBeans.typeSystemForClassLoader((ClassLoader)EndnotesDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("endnotes960edoctype");
	
	CTEndnotes getEndnotes();
	
	public static final class EndnotesParser
	{
		public static EndnotesDocument parse(final InputStream inputStream) throws XmlException, IOException {
			// Parses against the endnotes document type with no options; malformed XML raises
			// XmlException.
			return (EndnotesDocument)XmlBeans.getContextTypeLoader().parse(inputStream, (SchemaType)EndnotesDocument.ENDNOTES_DOCUMENT_TYPE, null);
		}
	}
}
