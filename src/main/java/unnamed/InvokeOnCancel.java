/*
 * Wraps a function and calls it with the cancellation cause. invoke casts its argument to
 * Throwable, throwing ClassCastException for anything else, and returns the Unit singleton.
 * toString shows the function's simple class name and this object's hex address.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
final class InvokeOnCancel extends BaseDialogFragment2 {
    private final Function1<Throwable, KotlinUnit> action;

    public InvokeOnCancel(Function1<? super Throwable, KotlinUnit> action) {
        this.action = (Function1<Throwable, KotlinUnit>) action;
    }

    @Override
    public void onCancellation(Throwable cause) {
        this.action.invoke(cause);
    }

    @Override
    public Object invoke(Object o) {
        onCancellation((Throwable) o);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public String toString() {
        return "InvokeOnCancel[" + DebugStrings.classSimpleName(this.action) + '@' + DebugStrings.hexAddress(this) + ']';
    }

}
