package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The signing certificate element of a signer's properties (SignerProperties).
 */
public interface SigningCertificateElement extends XmlObject {
}
