/*
 * Keeps one AppSession per thread in a static ThreadLocal behind a singleton. get returns null
 * until a session is set. getOrCreate builds a session through AppSessionFactory and stores it,
 * and after clear the next getOrCreate builds a fresh one.
 */
package unnamed;

public final class ThreadLocalSessionHolder {
   public static final ThreadLocalSessionHolder INSTANCE = new ThreadLocalSessionHolder();
   private static final ThreadLocal<AppSession> holder = new ThreadLocal<>();

   private ThreadLocalSessionHolder() {
   }

   public final AppSession get() {
      return holder.get();
   }

   public final AppSession getOrCreate() {
      AppSession delegate = holder.get();
      if (delegate == null) {
         delegate = AppSessionFactory.create();
         holder.set(delegate);
      }

      return delegate;
   }

   public final void clear() {
      holder.set(null);
   }

   public final void set(AppSession session) {
      holder.set(session);
   }
}
