/*
 * Returns the given String as a CharSequence, since toString on a String yields the same text.
 */
package unnamed

import kotlin.jvm.functions.Function1

private object StringToCharSequenceMapper : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return it.toString()
    }
}
