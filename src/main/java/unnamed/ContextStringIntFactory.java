/*
 * Factory that builds a ContextStringIntComponent from three providers and asks each provider
 * again on every get call. create wraps the providers, while newInstance builds a component
 * straight from ready values.
 */
package unnamed;

import android.content.Context;

public final class ContextStringIntFactory implements SupplierFactory<ContextStringIntComponent> {
    private final Provider2<Context> contextProvider;
    private final Provider2<String> stringProvider;
    private final Provider2<Integer> intProvider;

    public ContextStringIntFactory(Provider2<Context> contextProvider, Provider2<String> stringProvider, Provider2<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public ContextStringIntComponent get() {
        // The Integer from intProvider is unboxed to int here, so a provider that returns null
        // throws NullPointerException.
        return newInstance(contextProvider.get(), stringProvider.get(), intProvider.get());
    }

    public static ContextStringIntFactory create(Provider2<Context> contextProvider, Provider2<String> stringProvider, Provider2<Integer> intProvider) {
        return new ContextStringIntFactory(contextProvider, stringProvider, intProvider);
    }

    public static ContextStringIntComponent newInstance(Context context, String str, int i) {
        return new ContextStringIntComponent(context, str, i);
    }
}
