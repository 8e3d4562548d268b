package unnamed;

import jxl.common.Logger;

/**
 * Contains useful cell reference parsing methods
 */
public final class CellReferences {
  /**
   * The logger
   */
  private static Logger logger = Logger.getLogger(CellReferences.class);

  /**
   * Converts the column and row in to an excel coordinate (eg A1, Z100)
   *
   * @param c the zero-indexed column to convert
   * @param r the zero-indexed row to convert
   * @return the string representing that cell
   */
  public static String toCell(int c, int r) {
    StringBuffer buf = new StringBuffer();
    appendCell(c, r, buf);
    return buf.toString();
  }

  /**
   * Appends the sheet cell to the string buffer
   *
   * @param index the sheet index
   * @param c   the column
   * @param r   the row
   * @param sn  the sheet names
   * @param buf the appending string buffer
   */
  public static void appendSheetCell(
    int index, int c, int r, SheetNames sn, StringBuffer buf) {
    String name = sn.nameOf(index);

    buf.append(StringCodec.escape(name, "'", "''"));
    buf.append('!');

    appendCell(c, r, buf);
  }

  /**
   * Appends the cell to the string buffer (without sheet qualifiers)
   *
   * @param c   the column
   * @param r   the row
   * @param buf the appending string buffer
   */
  public static void appendCell(int c, int r, StringBuffer buf) {
    appendColumnLetters(c, buf);
    // Rows are zero-based here but one-based in the text: r = 0 appends "1".
    buf.append(Integer.toString(r + 1));
  }

  /**
   * Appends the sheet address to the string buffer
   *
   * @param index the sheet index
   * @param c   the column
   * @param isc is column absolute ?
   * @param r   the row
   * @param isr is row absolute ?
   * @param sn  the sheet names
   * @param buf the appending string buffer
   */
  public static void appendSheetAddress(
    int index, int c, boolean isc, int r, boolean isr, SheetNames sn, StringBuffer buf) {
    String name = sn.nameOf(index);

    // Unlike appendSheetCell, the name is not passed through StringCodec.escape.
    buf.append(name);
    buf.append('!');

    appendAddress(c, isc, r, isr, buf);
  }

  /**
   * Appends the address to the string buffer
   *
   * @param c   the column
   * @param isc is column absolute ?
   * @param r   the row
   * @param isr is row absolute ?
   * @param buf the appending string buffer
   */
  public static void appendAddress(
    int c, boolean isc, int r, boolean isr, StringBuffer buf) {
    if (isc) {
      buf.append('$');
    }

    appendColumnLetters(c, buf);

    if (isr) {
      buf.append('$');
    }

    buf.append(Integer.toString(r + 1));
  }

  /**
   * Tells whether the column in the reference is relative or absolute,
   * returns true if it is relative.  Note: it will be relative even if
   * the references is an address; ie, MAX($A$1:$B$10)  will still say
   * true if you ask it if column "A2" (the first parameter) is relative
   *
   * @param ref the reference
   * @return TRUE if the column is relative
   */
  public static boolean isColumnRelative(String ref) {
    // Only the first character is checked, so "Sheet1!$A1" reports a relative column. An empty ref
    // throws StringIndexOutOfBoundsException.
    return ref.charAt(0) != '$';
  }

  /**
   * Parses the column of a string reference
   *
   * @param ref the cell reference eg(A1, Z100 etc)
   * @return the column (indexed from 0, eg A=0, AA=26 etc)
   */
  public static int parseColumn(String ref) {
    int index = findRowStart(ref);
    // Letters are read upper-cased, so "ab3" parses like "AB3".
    String uref = ref.toUpperCase();

    // Find the start of the cell reference
    int cellStart = ref.lastIndexOf('!') + 1;

    // See if is is relative column cellStart or absolute
    if (ref.charAt(cellStart) == '$') {
      cellStart++;
    }

    // See if is is relative row index or absolute
    if (ref.charAt(index - 1) == '$') {
      index--;
    }

    // For each letter after the first, the total is bumped by one and scaled by 26 before the
    // letter's offset from A is added. Example: "AB" gives 0, then (0+1)*26 + 1 = 27. "AAA" gives
    // 702.
    int count = 0;
    for (int i = cellStart; i < index; i++) {
      if (i != cellStart) {
        count++;
        count *= 26;
      }

      count += ((int) uref.charAt(i) - (int) 'A');
    }

    return count;
  }

  /**
   * Appends the column letters of the column to the buffer
   *
   * @param col the column to append
   * @param buf the appending string buffer
   */
  public static void appendColumnLetters(int col, StringBuffer buf) {
    // The most significant letter of the column which
    // is A-Z if a 26 letter alphabet is used
    int msl = col / 26;

    // The least significant letter.  This is A-Z if 26 letters is used.
    // If required, you can always add in the first few letters as required
    int lsl = col % 26;

    // Need to represent the sl as a bunch of digits.  Create in a new
    // string buffer and then add to buf in reverse order.
    StringBuffer numberBuffer = new StringBuffer();

    // Worked example for col = 27: msl = 1 and lsl = 1, so 'B' is stored, then 'A'. Reversed, this
    // gives "AB".
    while (msl != 0) {
      char buffer = (char) ((int) 'A' + lsl);
      numberBuffer.append(buffer);
      lsl = (msl % 26) - 1;
      msl = msl / 26;
    }

    char buffer = (char) ((int) 'A' + lsl);
    numberBuffer.append(buffer);

    // Now need to reverse through numberBuffer and append to buf
    for (int i = numberBuffer.length() - 1; i >= 0; i--) {
      // Letters were stored least significant first, so they are copied out in reverse.
      buf.append(numberBuffer.charAt(i));
    }
  }

  /**
   * Tells whether the row in the reference is relative or absolute,
   * returns true if it is relative.  Note: it will be relative even if
   * the references is an address; ie, MAX($A$1:$B$10)  will still say
   * true if you ask it if row "A2" (the first parameter) is relative
   *
   * @param ref the reference
   * @return TRUE if the row is relative
   */
  public static boolean isRowRelative(String ref) {
    int index = findRowStart(ref);

    // This reads the character just before the first digit. If the reference part starts with a
    // digit, it reads the '!' or throws at index -1.
    return ref.charAt(index - 1) != '$';
  }

  /**
   * Finds the location of the first digit in a cell reference
   *
   * @param ref the cell reference
   * @return the position in the string of the row
   */
  private static int findRowStart(String ref) {
    // Find the start of the cell reference
    int cellStart = ref.lastIndexOf('!') + 1;

    // Find the start of the row reference
    int index = cellStart;
    boolean found = false;

    while (!found && index < ref.length()) {
      char c = ref.charAt(index);

      // Only ASCII digits stop the scan; letters and '$' are skipped.
      if (c >= '0' && c <= '9') {
        found = true;
      } else {
        index++;
      }
    }

    // Returns ref.length() when the reference has no digit.
    return index;
  }

  /**
   * Parses the row in the string reference
   *
   * @param ref the cell reference eg(A1, Z100 etc)
   * @return the row (indexed from 0, eg Row 1=0,Row 2=1 etc)
   */
  public static int parseRow(String ref) {
    int index = findRowStart(ref);

    try {
      // Everything from the first digit to the end is parsed, so "A10" gives 9. Trailing
      // non-digits make the parse fail.
      int r = Integer.parseInt(ref.substring(index));
      return r - 1;
    } catch (NumberFormatException e) {
      logger.error(e, e);
      // A row that fails to parse is logged and returns 0xffff instead of throwing.
      return 0xffff;
    }
  }

  /**
   * Private constructor
   */
  private CellReferences() {
  }
}
