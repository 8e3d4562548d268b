package unnamed;

/**
 * Iterating yields strings, and every lookup is by name.
 */
interface XmlNode extends Iterable<String> {

    //Returns the string value of the XML node with the specified name.
    String getValue(String name) throws Exception;

    /**
     * Returns the child node with the given name.
     */
    XmlNode getChild(String name) throws Exception;

    //Get the element with the specified name.
    Element2 getElement(String name) throws Exception;

    //Returns the attribute with the name specified.
    String getAttribute(String name) throws Exception;

    //This is used to acquire all available attributes for this node.
    PathKeyedMap getAttributes() throws Exception;

    PathKeyedMap getElements() throws Exception;

    String getPrefix();

    /**
     * Text is returned as an Element2, not a String.
     */
    Element2 getText() throws Exception;

}
