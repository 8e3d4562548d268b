/*
 * XML document wrapper that gives access to its CustomViews element.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface CustomViewsDocument extends XmlObject
{
      CustomViews getCustomViews();
}
