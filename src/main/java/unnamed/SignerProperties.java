/*
 * XMLBeans-bound signer property element exposing the signer role, signing time, signer
 * information and signing certificate as typed accessors.
 */
package unnamed;

import java.util.Calendar;

import org.apache.xmlbeans.XmlObject;
import org.etsi.uri.x01903.v13.SignerRoleType;

public interface SignerProperties extends XmlObject {
    void setSignerRole(SignerRoleType signerRole);
    void setSigningTime(Calendar signingTime);
    SignerRoleType getSignerRole();
    XmlDocumentObject getSignerInfo();
    SigningCertificateElement getSigningCertificate();
}
