/*
 * Stateless factory that returns a new TopUpsViewModel on each get(). Its single shared instance
 * is created lazily, by the holder class, on the first getInstance() call.
 */
package unnamed;

@SuppressWarnings("all")
public final class InstanceFactory2 implements Factory<TopUpsViewModel> {
  @Override
  public TopUpsViewModel get() {
    return newInstance();
  }

  public static InstanceFactory2 getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static TopUpsViewModel newInstance() {
    return new TopUpsViewModel();
  }

  private static final class InstanceHolder {
    private static final InstanceFactory2 INSTANCE = new InstanceFactory2();
  }
}
