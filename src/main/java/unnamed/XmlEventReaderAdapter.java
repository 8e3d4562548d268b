/*
 * Adapts a stream of XmlContract events into this package's XmlEvent types, one event at a time
 * with one-event lookahead. readNextEvent maps start elements, character data and end elements to
 * StartElementEvent, TextEvent and EndEvent, returns null at the end of the document and skips
 * other kinds. peek reads an event into the peeked field and next hands it out before reading
 * further, so the two calls can be mixed in any order.
 */
package unnamed;

import java.util.Iterator;

class XmlEventReaderAdapter implements EventReader {
    /**
     * Holds one event that peek read but next has not yet returned; null means nothing is
     * buffered.
     */
    private XmlEvent peeked;
    private XmlEventStream eventReader;

    /**
     * Exposes one attribute through the parts of its qualified name and its value; isReserved
     * always returns false.
     */
    private static class AttributeEvent extends AttributeEventBase {
        private final XmlNamedValue attribute;

        public String getName() {
            return this.attribute.getName().getLocalPart();
        }

        public Object getSource() {
            return this.attribute;
        }

        public boolean isReserved() {
            return false;
        }

        public String getNamespace() {
            return this.attribute.getName().getNamespaceURI();
        }

        public String getPrefix() {
            return this.attribute.getName().getPrefix();
        }

        public String getValue() {
            return this.attribute.getValue();
        }

        public AttributeEvent(XmlNamedValue attribute) {
            this.attribute = attribute;
        }
    }

    private static class EndEvent extends XmlEventBase {
        private EndEvent() {
        }

        public boolean isEnd() {
            return true;
        }
    }

    private static class StartElementEvent extends ElementEvent {
        private final StartTag element;
        private final SourceLocator location;

        /**
         * The line number comes from the location captured when the start event was read.
         */
        public int getLine() {
            return this.location.getLineNumber();
        }

        public String getName() {
            return this.element.getName().getLocalPart();
        }

        public Iterator<XmlNamedValue> getAttributes() {
            return this.element.getAttributes();
        }

        public StartElementEvent(XmlContract event) {
            this.element = event.asStartElement();
            this.location = event.getLocation();
        }
    }

    private static class TextEvent extends XmlEventBase {
        private final CharacterData data;

        public String getValue() {
            return this.data.getData();
        }

        public boolean isText() {
            return true;
        }

        public TextEvent(XmlContract event) {
            this.data = event.asCharacters();
        }
    }

    public XmlEventReaderAdapter(XmlEventStream eventReader) {
        this.eventReader = eventReader;
    }

    private StartElementEvent addAttributes(StartElementEvent element) {
        Iterator i = element.getAttributes();
        while (i.hasNext()) {
            AttributeEvent attribute = toAttribute((XmlNamedValue) i.next());
            // isReserved is always false for AttributeEvent, so every attribute of the start tag
            // is added.
            if (!attribute.isReserved()) {
                element.add(attribute);
            }
        }
        return element;
    }

    private AttributeEvent toAttribute(XmlNamedValue attribute) {
        return new AttributeEvent(attribute);
    }

    private EndEvent endMarker() {
        return new EndEvent();
    }

    private XmlEvent readNextEvent() throws Exception {
        XmlContract event = this.eventReader.nextEvent();
        if (event.isEndDocument()) {
            return null;
        }
        if (event.isStartElement()) {
            return readStartElement(event);
        }
        if (event.isCharacters()) {
            return readText(event);
        }
        if (event.isEndElement()) {
            return endMarker();
        }
        // Any other event kind is skipped by reading again recursively, so each such event in a
        // row adds one stack frame.
        return readNextEvent();
    }

    private TextEvent readText(XmlContract event) {
        return new TextEvent(event);
    }

    private StartElementEvent readStartElement(XmlContract event) {
        StartElementEvent name = new StartElementEvent(event);
        // Attributes are copied into the element only when isEmpty returns true.
        if (name.isEmpty()) {
            name = addAttributes(name);
        }
        return name;
    }

    public XmlEvent next() throws Exception {
        XmlEvent xmlEvent = this.peeked;
        if (xmlEvent == null) {
            return readNextEvent();
        }
        this.peeked = null;
        return xmlEvent;
    }

    public XmlEvent peek() throws Exception {
        if (this.peeked == null) {
            // If readNextEvent returns null at the end of the document, nothing stays buffered and
            // a later peek reads again.
            this.peeked = next();
        }
        return this.peeked;
    }
}
