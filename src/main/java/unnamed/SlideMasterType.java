/*
 * XmlBeans interface for a slide master with accessors for its common slide data, background and
 * text styles. TYPE is resolved from the same compiled type system as the shape type, and
 * Factory.create returns an empty instance of it.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface SlideMasterType extends XmlObject {
    SchemaType TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(SlideMasterType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctslidemasterd8fctype");

    CommonSlideDataHolder getCommonSlideData();

    PlanDetails2 getBackground();

    TextStylesHolder getTextStyles();

    final class Factory {
        public static SlideMasterType create() {
            return (SlideMasterType) XmlBeans.getContextTypeLoader().newInstance(TYPE, null);
        }
    }
}
