/*
 * Represents an external entity declaration. When resolved, it opens its content through
 * EntityInputFactory, using the declaration's base URL, name, and public and system IDs. It
 * reports no encoding and always says it has a default value.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;

import javax.xml.stream.XMLStreamException;

public class ExternalEntityResolver extends ExternalEntityDeclaration {


    public ExternalEntityResolver(SourceLocator location, String name, URL base, String id, String reference) {
        super(location, name, base, id, reference);
    }

    @Override
    public String getEncoding() {
        return null;
    }

    @Override
    public InputNode resolveEntity(InputNode source, InputResolver resolver, ReaderContext context, int size) throws IOException, XMLStreamException {
        // a size of 0 falls back to 256
        if (size == 0) {
            size = 256;
        }
        // Delegates all reading to EntityInputFactory; the source, resolver and reader context
        // pass through unchanged.
        return EntityInputFactory.createInput(source, base, name, getPublicId(), getSystemId(), resolver, context, size);
    }

    @Override
    public boolean hasDefaultValue() {
        return true;
    }
}
