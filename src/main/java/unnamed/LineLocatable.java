package unnamed;

/**
 * Something that knows the line of the source it was read from (LineInfo).
 */
interface LineLocatable {
    int getLine();
}
