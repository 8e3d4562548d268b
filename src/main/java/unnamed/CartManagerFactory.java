/*
 * Supplies a PaymentApi on demand: each get() call pulls a Context and a CartCommonData from the
 * two providers and asks CartModule to build the manager. The static helpers let callers create a
 * factory, or build one manager directly without holding an instance.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.cart_common.domain.CartCommonData;

public final class CartManagerFactory implements Factory<PaymentApi>
{
    private final CartModule module;

    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<CartCommonData> dataProvider;

    public CartManagerFactory(CartModule module, ValueProvider<Context> contextProvider,
                              ValueProvider<CartCommonData> dataProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    public static CartManagerFactory create(CartModule module, ValueProvider<Context> contextProvider,
                                        ValueProvider<CartCommonData> dataProvider)
    {
        return new CartManagerFactory(module, contextProvider, dataProvider);
    }
    public static PaymentApi provideCartManager(CartModule instance,
                                                Context context, CartCommonData data)
    {
        return UtilityModule.checkNotNull(instance.provideCartManager(context, data));
    }


    @Override
    public PaymentApi get()
    {
        // Both providers are read on every call, so each call may see fresh Context and data
        // values.
        return provideCartManager(this.module, this.contextProvider.get(), this.dataProvider.get());
    }
}
