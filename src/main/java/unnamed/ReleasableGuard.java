/*
 * Tracks whether something has been released: setReleased writes a volatile flag, and
 * checkNotReleased throws IllegalStateException while that flag is true.
 */
package unnamed;

public abstract class ReleasableGuard {
    abstract void setReleased(boolean released);

    public abstract void checkNotReleased();

    /**
     * Private, so only the nested implementation can extend this class; callers get instances from
     * create.
     */
    private ReleasableGuard() {
    }

    public static ReleasableGuard create() {
        return new ReleasableGuardImpl();
    }

    private static class ReleasableGuardImpl extends ReleasableGuard {
        private volatile boolean released;

        ReleasableGuardImpl() {
            super();
        }

        @Override
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }
    }
}
