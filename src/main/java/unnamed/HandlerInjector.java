/*
 * Statically assigns a DocumentResultHandler to a KycFormFragment2's kycHelper field.
 */
package unnamed;

public final class HandlerInjector implements GenericMarker<KycFormFragment2> {


  public static void injectHandler(
      KycFormFragment2 instance, DocumentResultHandler documentResultHandler) {
    instance.kycHelper = documentResultHandler;
  }
}
