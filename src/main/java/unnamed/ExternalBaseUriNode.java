/*
 * A BaseUriNode whose getBaseURI returns the stored URL's external form when one was given, and
 * falls back to the inherited base URI string when the URL is null.
 */
package unnamed;

import java.net.URL;

public class ExternalBaseUriNode extends BaseUriNode {
  final URL baseUrl;
  
  public ExternalBaseUriNode(j84 locator, String publicId, String systemId, String baseUri, URL baseUrl) {
    super(locator, publicId, systemId, baseUri);
    this.baseUrl = baseUrl;
  }
  
  @Override
  public String getBaseURI() {
    return (this.baseUrl == null) ? super.getBaseURI() : this.baseUrl.toExternalForm();
  }
}
