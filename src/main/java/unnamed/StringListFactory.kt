/*
 * Singleton function object that returns a new, separate ArrayList of String on every call.
 */
package unnamed

import java.util.ArrayList

object StringListFactory : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList()
    }
}
