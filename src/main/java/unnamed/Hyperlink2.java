/*
 * XMLBeans element whose URI string can be read and replaced.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface Hyperlink2 extends XmlObject  {
    String getUri();

    void setUri(String uri);
}
