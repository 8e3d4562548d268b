/*
 * Base for an external entity declaration that keeps the public and system identifiers it is
 * given, reports no version, and always reports itself standalone.
 */
package unnamed;

import java.net.URL;

public abstract class ExternalEntityDeclaration extends AbstractNamedXmlReader {
   /**
    * These fields are package-private, so classes in this package can read them directly as well
    * as through the getters.
    */
   final String publicId;
   final String systemId;

   public ExternalEntityDeclaration(SourceLocator locator, String name, URL source, String publicId, String systemId) {
      super(locator, name, source);
      this.publicId = publicId;
      this.systemId = systemId;
   }

   @Override
   public String getVersion() {
      return null;
   }

   @Override
   public String getPublicId() {
      return this.publicId;
   }

   @Override
   public String getSystemId() {
      return this.systemId;
   }

   @Override
   public boolean isStandalone() {
      return true;
   }
}
