/*
 * Represents a namespace declaration as an attribute in the xmlns namespace URI, keeping the
 * prefix and target URI for getPrefix and getNamespaceURI. create picks the constructor. A null or
 * empty prefix gives the default form, which passes "xmlns" and null to the superclass and stores
 * "" as the prefix. A prefix such as "p" passes "p" and "xmlns" and stores "p".
 */
package unnamed;

/**
 * Represents "xmlns" of "xmlns:prefix=namespaceUri"
 */
public class NamespaceAttr extends CdataAttribute implements NamespaceDeclaration {
    
    final String prefix;
    
    /** The namespace this represents */
    final String namespaceUri;

    protected NamespaceAttr(SourceLocator locator, String namespaceURI) {
        super(locator, "xmlns", "http://www.w3.org/2000/xmlns/", null, namespaceURI, true);
        this.prefix = "";
        this.namespaceUri = namespaceURI;
    }
    
    public static NamespaceAttr create(SourceLocator locator, String prefix, String namespaceURI) {
        if (prefix != null && prefix.length() != 0) {
            return new NamespaceAttr(locator, prefix, namespaceURI);
        } else {
            return new NamespaceAttr(locator, namespaceURI);
        }
    }
    
    /**
     * Constructs <tt>xmlns:prefix</tt>.
     */
    protected NamespaceAttr(SourceLocator locator, String prefix, String namespaceURI) {
        super(locator, prefix, "http://www.w3.org/2000/xmlns/", "xmlns", namespaceURI, true);
        this.prefix = prefix;
        this.namespaceUri = namespaceURI;
    }

    
    @Override
    public String getNamespaceURI() {
        return namespaceUri;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }
    
    @Override
    public int k() {
        return 13;
    }

}
