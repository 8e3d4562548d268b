/*
 * Kotlin Function0 that re-declares invoke to return an R.
 */
package unnamed;


import kotlin.jvm.functions.Function0;
public interface ResultProvider<R> extends Function0<R> {
    R invoke();
}
