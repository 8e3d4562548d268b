/*
 * Builds CartViewModel instances for dependency injection from seventeen providers, one per
 * constructor argument. The constructor and create only store the providers, and nothing is
 * resolved until get() runs. get() then asks every provider for a value in a fixed order and
 * passes the results to provide, which calls the CartViewModel constructor with them in that same
 * order. provide is static, so code that already holds the dependencies can build the view model
 * without the factory or its providers.
 */
package unnamed;

import com.cyvobex.cart_common.domain.FetchSubItemUseCase;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements dagger's Factory contract: get() is the one method callers need, and each call yields
 * a newly constructed CartViewModel.
 */
public final class CartViewModelFactory implements Factory<CartViewModel> {
  /**
   * Each provider field is named by a short code; its type parameter is what it supplies, and its
   * position in the constructor fixes which CartViewModel argument it feeds.
   */
  private final Provider<DispatcherProvider> wg7Provider;

  private final Provider<CatalogCartUseCase> kq0Provider;

  private final Provider<FetchSubItemUseCase> yu2Provider;

  private final Provider<CartUseCase> bn0Provider;

  private final Provider<CreateSubscriptionUseCase> zm0Provider;

  private final Provider<AddonCoipCheckFeasibilityUseCase> zbProvider;

  private final Provider<TariffRepository> c07Provider;

  private final Provider<RequestOtpUseCase> m06Provider;

  private final Provider<HomesCancellationUseCase> ui3Provider;

  private final Provider<DthRepositoryFacade> l92Provider;

  private final Provider<CreateOrderUseCase> tc1Provider;

  private final Provider<FreeAddonUseCase> s93Provider;

  private final Provider<OutstandingPaymentUseCase> g65Provider;

  private final Provider<CreateFlowPartner> ej3Provider;

  private final Provider<AgentCartData> dn0Provider;

  /**
   * Supplies the Gson instance, which becomes the sixteenth CartViewModel argument.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<CartSlotBookingUseCase> vp6Provider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider fails
   * only later, when get() calls get() on it.
   */
  public CartViewModelFactory(Provider<DispatcherProvider> wg7Provider, Provider<CatalogCartUseCase> kq0Provider,
      Provider<FetchSubItemUseCase> yu2Provider, Provider<CartUseCase> bn0Provider, Provider<CreateSubscriptionUseCase> zm0Provider,
      Provider<AddonCoipCheckFeasibilityUseCase> zbProvider, Provider<TariffRepository> c07Provider, Provider<RequestOtpUseCase> m06Provider,
      Provider<HomesCancellationUseCase> ui3Provider, Provider<DthRepositoryFacade> l92Provider, Provider<CreateOrderUseCase> tc1Provider,
      Provider<FreeAddonUseCase> s93Provider, Provider<OutstandingPaymentUseCase> g65Provider, Provider<CreateFlowPartner> ej3Provider,
      Provider<AgentCartData> dn0Provider, Provider<Gson> gsonProvider, Provider<CartSlotBookingUseCase> vp6Provider) {
    this.wg7Provider = wg7Provider;
    this.kq0Provider = kq0Provider;
    this.yu2Provider = yu2Provider;
    this.bn0Provider = bn0Provider;
    this.zm0Provider = zm0Provider;
    this.zbProvider = zbProvider;
    this.c07Provider = c07Provider;
    this.m06Provider = m06Provider;
    this.ui3Provider = ui3Provider;
    this.l92Provider = l92Provider;
    this.tc1Provider = tc1Provider;
    this.s93Provider = s93Provider;
    this.g65Provider = g65Provider;
    this.ej3Provider = ej3Provider;
    this.dn0Provider = dn0Provider;
    this.gsonProvider = gsonProvider;
    this.vp6Provider = vp6Provider;
  }

  /**
   * Static equivalent of the constructor; every parameter has a distinct type, so passing two
   * providers in swapped positions fails to compile.
   */
  public static CartViewModelFactory create(Provider<DispatcherProvider> wg7Provider, Provider<CatalogCartUseCase> kq0Provider,
      Provider<FetchSubItemUseCase> yu2Provider, Provider<CartUseCase> bn0Provider, Provider<CreateSubscriptionUseCase> zm0Provider,
      Provider<AddonCoipCheckFeasibilityUseCase> zbProvider, Provider<TariffRepository> c07Provider, Provider<RequestOtpUseCase> m06Provider,
      Provider<HomesCancellationUseCase> ui3Provider, Provider<DthRepositoryFacade> l92Provider, Provider<CreateOrderUseCase> tc1Provider,
      Provider<FreeAddonUseCase> s93Provider, Provider<OutstandingPaymentUseCase> g65Provider, Provider<CreateFlowPartner> ej3Provider,
      Provider<AgentCartData> dn0Provider, Provider<Gson> gsonProvider, Provider<CartSlotBookingUseCase> vp6Provider) {
    return new CartViewModelFactory(wg7Provider, kq0Provider, yu2Provider, bn0Provider, zm0Provider, zbProvider, c07Provider, m06Provider, ui3Provider, l92Provider, tc1Provider, s93Provider, g65Provider, ej3Provider, dn0Provider, gsonProvider, vp6Provider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved; the
   * FetchSubItemUseCase arrives as fetchCartUsecase and goes third to the constructor, which is
   * yu2Provider's position in get().
   */
  public static CartViewModel provide(DispatcherProvider dispatcherProvider,
      CatalogCartUseCase catalogCartUseCase, FetchSubItemUseCase fetchCartUsecase,
      CartUseCase cartUsecase, CreateSubscriptionUseCase createSubscriptionUseCase,
      AddonCoipCheckFeasibilityUseCase addonCoipCheckFeasibilityUseCase,
      TariffRepository tariffRepository, RequestOtpUseCase requestOtpUseCase,
      HomesCancellationUseCase homesCancellationUseCase,
      DthRepositoryFacade dthRepositoryFacade, CreateOrderUseCase createOrderUseCase,
      FreeAddonUseCase freeAddonUseCase, OutstandingPaymentUseCase outstandingPaymentUseCase,
      CreateFlowPartner createFlowPartner, AgentCartData agentCartData, Gson gson,
      CartSlotBookingUseCase cartSlotBookingUseCase) {
    return new CartViewModel(dispatcherProvider, catalogCartUseCase, fetchCartUsecase, cartUsecase, createSubscriptionUseCase, addonCoipCheckFeasibilityUseCase, tariffRepository, requestOtpUseCase, homesCancellationUseCase, dthRepositoryFacade, createOrderUseCase, freeAddonUseCase, outstandingPaymentUseCase, createFlowPartner, agentCartData, gson, cartSlotBookingUseCase);
  }

  @Override
  public CartViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order;
    // if one throws, the later ones are never called and no CartViewModel is created.
    return provide(wg7Provider.get(), kq0Provider.get(), yu2Provider.get(), bn0Provider.get(), zm0Provider.get(), zbProvider.get(), c07Provider.get(), m06Provider.get(), ui3Provider.get(), l92Provider.get(), tc1Provider.get(), s93Provider.get(), g65Provider.get(), ej3Provider.get(), dn0Provider.get(), gsonProvider.get(), vp6Provider.get());
  }
}
