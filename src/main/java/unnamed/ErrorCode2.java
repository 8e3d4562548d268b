/*
 * Defines a fixed set of integer-coded constants. Each constructor call adds the new instance to a
 * static values array by copying it into one a single element longer. Static fields initialize in
 * textual order, so values exists before the five constants are built, and they register in
 * declaration order.
 */
package unnamed;

final class ErrorCode2 {
  private static ErrorCode2[] values = new ErrorCode2[0];

  private int code;

  public static final ErrorCode2 UNSET = new ErrorCode2(0);
  public static final ErrorCode2 CODE_75 = new ErrorCode2(75);
  public static final ErrorCode2 CODE_201 = new ErrorCode2(201);
  public static final ErrorCode2 CODE_202 = new ErrorCode2(202);
  public static final ErrorCode2 CODE_MINUS_ONE = new ErrorCode2(-1);

    ErrorCode2(int code) {
    this.code = code;

    // Each instance registers itself in the values array.
    ErrorCode2[] newValues = new ErrorCode2[values.length + 1];
    System.arraycopy(values, 0, newValues, 0, values.length);
    newValues[newValues.length - 1] = this;
    values = newValues;
  }

  public int getCode() {
    return code;
  }
}
