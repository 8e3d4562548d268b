package unnamed;


import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.b;

/**
 * Coroutine cancellation callback. Subclasses receive the cause through onCancelled.
 */
public abstract class OnCancelHandler extends b implements Function1<Throwable, KotlinUnit> {
    public abstract void onCancelled(Throwable cause);
}
