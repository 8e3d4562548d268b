/*
 * Declaration of an unparsed external entity that stores a notation name and reports no default
 * value. Because only parsed entities can be expanded, resolveEntity throws IllegalStateException.
 */
package unnamed;

import java.net.URL;

public class UnparsedExternalEntity extends ExternalEntityDeclaration {
    public UnparsedExternalEntity(SourceLocator locator,
                                  String name, URL publicId,
                                  String systemId, String baseURI,
                                  String notationName) {
        super(locator, name, publicId, systemId, baseURI);
        // The notation name is kept in publicId2, which getEncoding returns.
        publicId2 = notationName;
    }

    @Override
    public ParseContext resolveEntity(ParseContext source,
                                     InputNode parseManager,
                                     ReaderContext context, int depth) {
        // Only parsed entities can be expanded; reaching this is an error.
      throw new IllegalStateException("Internal error: createInputSource() called for unparsed (external) entity.");
    }

    @Override
    public String getEncoding() {
        return publicId2;
    }

    @Override
    public boolean hasDefaultValue() {
        return false;
    }

    final String publicId2;
}
