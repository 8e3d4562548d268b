/*
 * Wraps an XmlEvent, reading its line on every call, and renders it as "line N".
 */
package unnamed;

class LineInfo implements LineLocatable {

    private XmlEvent source;

    public LineInfo(XmlEvent source) {
        this.source = source;
    }

    public int getLine() {
        return source.getLine();
    }

    @Override
    public String toString() {
        return String.format("line %s", getLine());
    }
}
