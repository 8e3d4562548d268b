/*
 * XMLBeans interface for a picture element: TYPE resolves its schema type by handle from the
 * compiled type system on this interface's class loader, the getters expose child elements, and
 * Factory creates empty instances of that type.
 */
package unnamed;

/**
 * XMLBeans type of a picture element.
 */
public interface CTPicture extends org.apache.xmlbeans.XmlObject {
	org.apache.xmlbeans.SchemaType TYPE = (org.apache.xmlbeans.SchemaType)
			org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CTPicture.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctpicture4f11type");

	CTPictureProperties getNvPicPr();

	CTShapeStyle getStyle();

	CTPictureProperties getBlipFill();

	CTExtensionList getSpPr();

	CTExtensionList getExtensionList();

	final class Factory {
		public static CTPicture newInstance() {
			return (CTPicture) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(CTPicture.TYPE, null);
		}
	}
}
