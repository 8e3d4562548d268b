package unnamed;

/**
 * Base options describing the transition used when a loaded resource is displayed.
 *
 * <p>
 * Subclasses must stay cloneable, since {@link #clone()} relies on it.
 * </p>
 *
 * @param <CHILD>      The concrete options type returned by the builder methods.
 * @param <TranscodeType> The type of the resource the transition applies to.
 */
public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType>
    implements Cloneable {
  /**
   * Defaults to the no-op factory, so a new instance has a transition without calling
   * transition().
   */
  private ResourceCallbackFactory<? super TranscodeType> transitionFactory =
      NoOpTransitions.emptyFactory();

  @Override
  @SuppressWarnings("unchecked")
  public final CHILD clone() {
    try {
      // This class implements Cloneable, so super.clone() cannot throw here. The copy is shallow
      // and shares transitionFactory with the original.
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Sets the {@link ResourceCallbackFactory} used to create the transition for the
   * loaded resource.
   *
   * @param transitionFactory The factory to use; must not be null.
   * @return This instance.
   */
  public final CHILD transition(ResourceCallbackFactory<? super TranscodeType> transitionFactory) {
    // Returns self() so that calls chain on the concrete options type.
    this.transitionFactory = Preconditions2.checkNotNull(transitionFactory);
    return self();
  }

  /**
   * The unchecked cast is valid only while each subclass declares itself as CHILD.
   */
  private CHILD self() {
    return (CHILD) this;
  }

  /**
   * Returns the {@link ResourceCallbackFactory} used to create the transition for the
   * loaded resource.
   *
   * @see #transition(ResourceCallbackFactory)
   */
  final ResourceCallbackFactory<? super TranscodeType> getTransitionFactory() {
    return transitionFactory;
  }
}
