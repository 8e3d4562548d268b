/*
 * Factory that, on each get call, takes a CartApiService from its provider and builds a new
 * OutstandingPaymentUseCase; the static newInstance does the same construction for a repository
 * already in hand.
 */
package unnamed;

public final class LineDataFactory implements Factory<OutstandingPaymentUseCase> {
   private final ValueProvider<CartApiService> cartRepoProvider;

   public static LineDataFactory create(ValueProvider<CartApiService> provider) {
      return new LineDataFactory(provider);
   }

   @Override
   public OutstandingPaymentUseCase get() {
      return newInstance(this.cartRepoProvider.get());
   }

   public static OutstandingPaymentUseCase newInstance(CartApiService cartRepo) {
      return new OutstandingPaymentUseCase(cartRepo);
   }

   public LineDataFactory(ValueProvider<CartApiService> cartRepoProvider) {
      this.cartRepoProvider = cartRepoProvider;
   }
}
