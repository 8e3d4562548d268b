/*
 * Creates KycViewModel instances from thirteen injected providers, in the style of a Dagger
 * factory. The constructor and create only store the providers, and nothing is resolved until get
 * is called. Each get asks every provider for a value and passes the results to newInstance, which
 * calls the KycViewModel constructor, so every call yields a new view model.
 */
package unnamed;

/**
 * A {@link Factory} for {@link KycViewModel}.
 */
public final class ProviderFactory6 implements Factory<KycViewModel> {
  /**
   * The providers are numbered in the order of KycViewModel's constructor parameters; the nth
   * provider feeds the nth parameter.
   */
  private final ValueProvider<KycPrerequisiteUseCase> firstProvider;

  private final ValueProvider<PinCodeUseCase> secondProvider;

  private final ValueProvider<ImageUploadUseCase> thirdProvider;

  private final ValueProvider<WaterMarker> fourthProvider;

  private final ValueProvider<GstUseCase> fifthProvider;

  private final ValueProvider<OtpService> sixthProvider;

  private final ValueProvider<KycSubmitOrderBuilder> seventhProvider;

  private final ValueProvider<ServiceInstance> eighthProvider;

  private final ValueProvider<KycRepository> ninthProvider;

  private final ValueProvider<SessionRepository> tenthProvider;

  private final ValueProvider<KycConfigRepository> eleventhProvider;

  private final ValueProvider<SafoKycUseCase> twelfthProvider;

  private final ValueProvider<PosDetails> thirteenthProvider;

  public ProviderFactory6(ValueProvider<KycPrerequisiteUseCase> firstProvider,
      ValueProvider<PinCodeUseCase> secondProvider, ValueProvider<ImageUploadUseCase> thirdProvider,
      ValueProvider<WaterMarker> fourthProvider, ValueProvider<GstUseCase> fifthProvider,
      ValueProvider<OtpService> sixthProvider,
      ValueProvider<KycSubmitOrderBuilder> seventhProvider,
      ValueProvider<ServiceInstance> eighthProvider, ValueProvider<KycRepository> ninthProvider,
      ValueProvider<SessionRepository> tenthProvider, ValueProvider<KycConfigRepository> eleventhProvider,
      ValueProvider<SafoKycUseCase> twelfthProvider,
      ValueProvider<PosDetails> thirteenthProvider) {  
    // Fields are assigned as given, with no null checks, so a null provider only fails later when
    // get calls it.
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
    this.twelfthProvider = twelfthProvider;
    this.thirteenthProvider = thirteenthProvider;
  }

  /**
   * Static entry point that only calls the constructor with the same arguments in the same order.
   */
  public static ProviderFactory6 create(ValueProvider<KycPrerequisiteUseCase> firstProvider,
      ValueProvider<PinCodeUseCase> secondProvider, ValueProvider<ImageUploadUseCase> thirdProvider,
      ValueProvider<WaterMarker> fourthProvider, ValueProvider<GstUseCase> fifthProvider,
      ValueProvider<OtpService> sixthProvider,
      ValueProvider<KycSubmitOrderBuilder> seventhProvider,
      ValueProvider<ServiceInstance> eighthProvider, ValueProvider<KycRepository> ninthProvider,
      ValueProvider<SessionRepository> tenthProvider, ValueProvider<KycConfigRepository> eleventhProvider,
      ValueProvider<SafoKycUseCase> twelfthProvider,
      ValueProvider<PosDetails> thirteenthProvider) {  
    return new ProviderFactory6(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, thirteenthProvider);
  }

  /**
   * Builds a view model from values that are already resolved; get uses it, and because it needs
   * no providers, dependencies can also be passed to it by hand.
   */
  public static KycViewModel newInstance(KycPrerequisiteUseCase kycPrerequisiteUseCase,
      PinCodeUseCase pinCodeUseCase, ImageUploadUseCase imageUploadUseCase,
      WaterMarker waterMarker, GstUseCase gstUseCase, OtpService otpService,
      KycSubmitOrderBuilder kycSubmitOrderBuilder, ServiceInstance serviceInstance, KycRepository kycRepository,
      SessionRepository sessionRepository, KycConfigRepository kycConfigRepository, SafoKycUseCase safoKycUseCase, PosDetails posDetails) {  
    return new KycViewModel(kycPrerequisiteUseCase, pinCodeUseCase, imageUploadUseCase, waterMarker, gstUseCase, otpService, kycSubmitOrderBuilder, serviceInstance, kycRepository, sessionRepository, kycConfigRepository, safoKycUseCase, posDetails);
  }

  /**
   * Returns a new KycViewModel on each call; if any provider throws, the exception propagates and
   * no view model is built.
   */
  @Override
  public KycViewModel get() {  
    // Providers are queried from first to thirteenth, since Java evaluates arguments left to
    // right; whether each one returns a fresh or a shared value depends on that provider.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get(), tenthProvider.get(), eleventhProvider.get(), twelfthProvider.get(), thirteenthProvider.get());
  }
}
