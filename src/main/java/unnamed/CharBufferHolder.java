/*
 * Gives each calling thread its own char array held in a ThreadLocal.
 */
package unnamed;

final class CharBufferHolder {
    private static final ThreadLocal<char[]> charBuffers = new CharBufferThreadLocal();

    static char[] getCharBuffer() {
        return charBuffers.get();
    }
}
