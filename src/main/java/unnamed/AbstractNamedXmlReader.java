/*
 * Base for a named XML entity tied to a Document2 location and a base URL. Subclasses supply the
 * identifiers, encoding, version and standalone and default-value answers, and the way to resolve
 * the entity into an InputNode. This class keeps a resolved flag that starts false and is set by
 * markResolved.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;

import javax.xml.stream.XMLStreamException;

public abstract class AbstractNamedXmlReader extends AbstractEntityNode
{
    /**
     * False from construction until markResolved is called, and nothing here sets it back to
     * false.
     */
    protected boolean resolved;
    final String name;
    final URL baseUrl;
    
    public AbstractNamedXmlReader(final Document2 location, final String name, final URL baseUrl) {
        super(location);
        this.resolved = false;
        this.name = name;
        this.baseUrl = baseUrl;
    }
    
    @Override
    public final String getBaseURI() {
        // Dereferences the URL given to the constructor, so a null baseUrl makes this throw
        // NullPointerException.
        return this.baseUrl.toExternalForm();
    }
    
    @Override
    public final Document2 getLocation() {
        return this.location;
    }
    
    @Override
    public final String getName() {
        return this.name;
    }
    
    @Override
    public abstract String getPublicId();
    
    @Override
    public abstract String getSystemId();
    
    @Override
    public abstract String getEncoding();
    
    @Override
    public abstract String getVersion();
    
    public abstract boolean isStandalone();
    
    public abstract boolean hasDefaultValue();
    
    public abstract InputNode resolveEntity(final InputNode parent, final EntityResolver resolver, final ReaderContext context, final int xmlVersion) throws IOException, XMLStreamException;
    
    public void markResolved() {
        this.resolved = true;
    }
    
    public boolean isResolved() {
        return this.resolved;
    }
}
