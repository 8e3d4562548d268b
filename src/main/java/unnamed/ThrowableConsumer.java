/*
 * Adapts a Kotlin function that takes a Throwable into a Parent callback. Both onError and invoke
 * pass the throwable to it, and invoke returns KotlinUnit.INSTANCE.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
final class ThrowableConsumer extends Parent {
    private final Function1<Throwable, KotlinUnit> action;

    public ThrowableConsumer(Function1<? super Throwable, KotlinUnit> action) {
        this.action = (Function1<Throwable, KotlinUnit>) action;
    }

    @Override
    public void onError(Throwable throwable) {
        this.action.invoke(throwable);
    }

    @Override
    public Object invoke(Object obj) {
        onError((Throwable) obj);
        return KotlinUnit.INSTANCE;
    }
}
