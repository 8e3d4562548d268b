/*
 * XMLBeans element type giving access to key data, data-integrity data and several key-encryptor
 * child elements of an encryption description.
 */
package unnamed;

import com.microsoft.schemas.office.x2006.encryption.a;

import org.apache.xmlbeans.XmlObject;

public interface EncryptionInfo extends XmlObject {

    EncryptionKeyData getKeyData();

    a getKeyEncryptor();

    a getPasswordKeyEncryptor();

    KeyEncryptorElement getStandardKeyEncryptor();

    KeyEncryptorElement getAgileKeyEncryptor();

    EncryptionKeyData getDataIntegrity();
}
