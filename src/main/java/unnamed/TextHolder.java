/*
 * An XmlWriter that also exposes its text through getText.
 */
package unnamed;

public interface TextHolder extends XmlWriter {
    public String getText();

}
