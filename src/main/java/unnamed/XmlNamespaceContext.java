/*
 * Passes the XML namespace URI to its base and takes ReaderContext and StringPool from their
 * getInstance calls. It also shares one namespace-aware config, made by ParserFactory, that is
 * built once when the class loads.
 */
package unnamed;

public class XmlNamespaceContext extends NamespaceContextBase {

    final protected ReaderContext registry = ReaderContext.getInstance();
    final protected StringPool lookup = StringPool.getInstance();

    final static Listener config;

    static {
        config = ParserFactory.newParser();
        XmlNamespaceContext.config.setNamespaceAware(true);
    }

    public XmlNamespaceContext() {
        super("http://www.w3.org/XML/1998/namespace");
    }
}
