/*
 * Gives each thread its own 1024-char buffer, created on first get.
 */
package unnamed;

final class CharBufferThreadLocal extends ThreadLocal<char[]> {
     protected char[] initialValue()
     {
         return new char[1024];
     }
}
