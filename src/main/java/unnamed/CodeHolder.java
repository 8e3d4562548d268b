/*
 * Base class holding one integer code fixed at construction.
 */
package unnamed;

abstract class CodeHolder {

    private final int code;

    CodeHolder(int code) {
        this.code = code;
    }

    final int getCode() {
        return code;
    }
}
