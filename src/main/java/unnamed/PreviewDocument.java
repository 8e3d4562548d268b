/*
 * XMLBeans document interface exposing a pf0 and an sf0 child.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface PreviewDocument extends XmlObject {
    pf0 getPreviewBlock();

    sf0 getPreviewStatus();
}
