/*
 * Position within an XML source document, by line, column and offset.
 */
package unnamed;

public interface SourceLocator {
    int getColumnNumber();

    int getLineNumber();

    int getOffset();

    String getPublicId();

    String getSystemId();
}
