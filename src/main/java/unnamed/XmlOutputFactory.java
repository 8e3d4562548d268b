/*
 * Abstract source of XML stream writers over byte streams or character writers; newFactory gets a
 * concrete instance from ServiceLoader2.find, given two class-name strings, and casts it.
 */
package unnamed;

import aavax.xml.stream.FactoryConfigurationError;
import aavax.xml.stream.XMLStreamException;

import java.io.OutputStream;
import java.io.Writer;

public abstract class XmlOutputFactory {
    protected XmlOutputFactory() {
    }

    public static XmlOutputFactory newFactory() throws FactoryConfigurationError {
        return (XmlOutputFactory) ServiceLoader2.find("aavax.xml.stream.XMLOutputFactory", "com.bea.xml.stream.XMLOutputFactoryBase");
    }

    public abstract XmlStreamWriter2 createWriter(OutputStream outputStream) throws XMLStreamException;

    public abstract XmlStreamWriter2 createWriter(Writer writer) throws XMLStreamException;
}
