/*
 * Tracks validation state for each element as elements and attributes stream past. pushElement
 * looks up the element's spec, pushes it on a stack and resets the per-element attribute state.
 * startElement and characters then record each attribute's spec and mark the known ones in a bit
 * set. endDocument adds defaults for marked-missing attributes, and endElement pops the stack. For
 * each element, pushElement must come first and endElement last.
 */
package unnamed;

import java.util.BitSet;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

public class SchemaElementHandler 
    extends ValidatorBase
{
    /**
     * Whether presence of known attributes is tracked
     * for the current element.
     */
    protected boolean hasAttributeBits = false;

    /**
     * Bits of the attributes seen for the current element, if tracked.
     */
    protected BitSet activeBits = null;

    /**
     * Whether values are validated for the current element.
     */
    protected boolean textEnabled = false;

    /*
    ///////////////////////////////////////////////////
    // Additional reusable objects
    ///////////////////////////////////////////////////
     */

    /**
     * Lazily-constructed local buffer for temporary attribute bits
     */
    BitSet bitBuffer;

    /*
    ///////////////////////////////////////////////////
    // Life-cycle
    ///////////////////////////////////////////////////
     */

    public SchemaElementHandler(Response2 rootHandler, XmlSource stWriter,
                                boolean nsAware, 
                                Map<QName2, ElementSpec> elems, Map<String, AbstractNamedXmlReader> gens)
    {
        // The base class holds all lookup tables and the writer; this class adds only the
        // per-element attribute tracking.
        super(rootHandler, stWriter, nsAware, elems, gens);
    }

    @Override
    protected ContentSkipper createSkipper() {
        // This handler never skips content, as isSkipping shows, so a request for a skipper is
        // reported as an internal error.
        ErrorUtil.throwInternal();
        return null;
    }

    /*
    ///////////////////////////////////////////////////
    // Public API, information from the current context
    ///////////////////////////////////////////////////
     */

    @Override
    public void setIgnoreContent(boolean ignore) {
        ; // no-op
    }

    @Override
    public final boolean isSkipping() {
        return false;
    }
    
    @Override
    public void setPreserveWhitespace(boolean preserve) {
        // no-op
        ;
    }

    @Override
    public String startElement(String uri, String ln, String prefixedName, String rawName)
        throws XMLStreamException
    {
        // tmpName is reset in place and reused as the lookup key, so no name object is created per
        // attribute.
        QName2 qn = tmpName.reset(prefixedName, uri);
        AttributeSpec spec = currAttributes.get(qn);

        // The spec array grows on demand; pushElement resets attributeCount to 0.
        if (attributeCount >= attributeSpecs.length) {
            attributeSpecs = (AttributeSpec[]) EmptyIterator.growArray(attributeSpecs);
        }
        // The spec is stored even when null, so the slots stay in the order the attributes
        // arrived.
        attributeSpecs[attributeCount++] = spec;
        
        if (spec != null && hasAttributeBits) {
            int ix = spec.getSpecIndex();
            // Specs with a negative index are not tracked in the bit set.
            if (ix >= 0) {
                activeBits.set(ix);
            }
        }
        return null;
    }

    @Override
    public String characters(String uri, String ln, String prefixedName, char[] data, int start, int len)
            throws XMLStreamException
    {
        QName2 qn = tmpName.reset(prefixedName, uri);
        AttributeSpec spec = currAttributes.get(qn);

        if (attributeCount >= attributeSpecs.length) {
            attributeSpecs = (AttributeSpec[]) EmptyIterator.growArray(attributeSpecs);
        }
        attributeSpecs[attributeCount++] = spec;

        // Besides being recorded, a known attribute has its value checked when text validation is
        // on, and the validator's result is returned. Unknown attributes return null.
        if (spec != null) {
            if (hasAttributeBits) {
                int ix = spec.getSpecIndex();
                if (ix >= 0) {
                    activeBits.set(ix);
                }
            }
            if (textEnabled) {
                return spec.validateValue(this, data, start, len);
            }
        }
        return null;
    }

    @Override
    public int endDocument() throws XMLStreamException
    {
        // Ok, first: does current element require missing attributes to be added?
        final ElementSpec elem = currElement;
        if (hasAttributeBits) {
            final BitSet activeBits = this.activeBits;
            // Walks the clear bits below the attribute count, which are the attributes never seen.
            // For example, with four attributes and only bit 1 set, it visits 0, then 2 and 3.
            // Each of these that has a default is added.
            for (int ix = activeBits.nextClearBit(0), len = elem.getAttributeCount(); ix < len; ++ix, ix = activeBits.nextClearBit(ix)) {
                AttributeSpec curr = (AttributeSpec) elem.getAttributeList().get(ix);
                if (curr.hasDefaultValue()) {
                    addDefaultAttribute(curr);
                }
            }
        }
        // No element spec gives 4; otherwise the element's content type is returned.
        return (elem == null) ? 4 : elem.getContentType();
    }
    
    @Override
    public int endElement(String uri, String ln, String prefixedName)
        throws XMLStreamException
    {
        // Clearing the slot drops the reference to the finished element's spec.
        elementStack[--elementDepth] = null;
        // At the root there is no parent, so 4 is returned, the same as for an unknown parent.
        if (elementDepth < 1) {
            return 4;
        }
        final ElementSpec elem = elementStack[elementDepth-1];
        return (elem == null) ? 4 :  elem.getContentType();
    }

    @Override
    public void pushElement(String uri, String ln, String prefixedName)
        throws XMLStreamException
    {
        tmpName.reset(prefixedName, uri);
        final ElementSpec elem = elementSpecs.get(tmpName);
        
        // The stack grows on demand. An unknown element still takes a slot, stored as null, so
        // endElement pops evenly.
        if (elementDepth >= elementStack.length) {
            elementStack = (ElementSpec[]) EmptyIterator.growArray(elementStack);
        }
        elementStack[elementDepth++] = elem;
        // The per-element attribute state starts fresh for every element.
        attributeCount = 0;
        specialAttrIndex = -2;

        // Unknown elements, and elements without an attribute map, both get the empty map with no
        // tracking and no text validation.
        if (elem == null) { // Unknown; cannot handle
            currElement = null;
            currAttributes = ValidatorBase.EMPTY_ATTRIBUTES;
            hasAttributeBits = false;
            activeBits = null;
            textEnabled = false;
            return;
        }
        currElement = elem;
        currAttributes = elem.getAttributeMap();
        if (currAttributes == null) {
            currAttributes = ValidatorBase.EMPTY_ATTRIBUTES;
            hasAttributeBits = false;
            activeBits = null;
            textEnabled = false;
            return;
        }
        // Otherwise, check if we have attributes
        textEnabled = textAlwaysEnabled || elem.needsTextValidation();

        if (elem.hasAttributeDefaults()) {
            final int attrCount = elem.getAttributeCount();
            hasAttributeBits = true;
            // One BitSet is reused across elements and cleared rather than reallocated.
            BitSet activeBits = this.bitBuffer;
            if (activeBits == null) {
                activeBits = new BitSet(attrCount);
                this.bitBuffer = activeBits;
            } else {
                activeBits.clear();
            }
           this.activeBits = activeBits;
        } else { // no possible attributes, just clear flag
            hasAttributeBits = false;
            activeBits = null;
        }
    } 
}
