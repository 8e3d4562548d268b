package unnamed;

/**
 * One XML event of start, end or text kind. Iteration yields its attributes.
 */
interface XmlEvent extends Iterable<XmlAttribute> {
    boolean isStart();

    boolean isEnd();

    boolean isText();

    String getName();

    String getValue();

    int getLine();
}
