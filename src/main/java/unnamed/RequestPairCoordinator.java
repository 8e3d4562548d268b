/*
 * Pairs a primary request with a fallback that starts only after the primary fails, and presents
 * the pair to a parent as one Request2. Status queries read the primary until it reports failure,
 * then read the fallback; the pair counts as failed only when both have failed. Outcomes reported
 * through add and remove are either handled here or passed up to the parent, with this coordinator
 * standing in for the child.
 */
package unnamed;

public final class RequestPairCoordinator implements SelectableItems, Request2
{
    /**
     * Both requests are set only by setRequests, which must run before use because almost every
     * method dereferences them.
     */
    private Request2 primary;
    private Request2 fallback;
    /**
     * May be null; in that case each permission check below passes and nothing is forwarded.
     */
    private final SelectableItems parent;
    
    public RequestPairCoordinator(final SelectableItems parent) {
        this.parent = parent;
    }
    
    @Override
    public void clear() {
        this.primary.clear();
        if (this.fallback.isRunning()) {
            this.fallback.clear();
        }
    }
    
    /**
     * Takes a report from a child request. Any child other than the fallback starts the fallback
     * if it isn't already running and stops there. Only a report from the fallback itself reaches
     * the parent.
     */
    @Override
    public void add(final Request2 request2) {
        if (!request2.equals(this.fallback)) {
            if (!this.fallback.isRunning()) {
                this.fallback.begin();
            }
            return;
        }
        final SelectableItems parent = this.parent;
        if (parent != null) {
            parent.add((Request2)this);
        }
    }
    
    @Override
    public boolean isEquivalentTo(final Request2 request2) {
        return request2 instanceof RequestPairCoordinator && this.primary.isEquivalentTo(((RequestPairCoordinator)request2).primary) && this.fallback.isEquivalentTo(((RequestPairCoordinator)request2).fallback);
    }
    
    /**
     * Whichever child reports, the parent is told about this coordinator rather than the child.
     */
    @Override
    public void remove(final Request2 request2) {
        final SelectableItems parent = this.parent;
        if (parent != null) {
            parent.remove((Request2)this);
        }
    }
    
    @Override
    public void begin() {
        if (!this.primary.isRunning()) {
            this.primary.begin();
        }
    }
    
    public void setRequests(final Request2 primary, final Request2 fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }
    
    @Override
    public void recycle() {
        this.primary.recycle();
        this.fallback.recycle();
    }
    
    /**
     * The fallback matches only after the primary has failed, so until then it isn't treated as
     * part of the pair.
     */
    private boolean matchesEither(final Request2 request2) {
        return request2.equals(this.primary) || (this.primary.isFailed() && request2.equals(this.fallback));
    }
    
    private boolean parentCanSetImage() {
        return this.parent == null || this.parent.contains((Request2)this);
    }
    
    private boolean parentCanNotifyStatusChanged() {
        return this.parent == null || this.parent.isSelected((Request2)this);
    }
    
    private boolean parentCanNotifyCleared() {
        return this.parent == null || this.parent.isEnabled((Request2)this);
    }
    
    private boolean parentIsAnyResourceSet() {
        return this.parent != null && this.parent.isActive();
    }
    
    /**
     * True if the parent has a set resource or the child currently in use does.
     */
    @Override
    public boolean isActive() {
        return this.parentIsAnyResourceSet() || this.isResourceSet();
    }
    
    @Override
    public boolean contains(final Request2 request2) {
        return this.parentCanSetImage() && this.matchesEither(request2);
    }
    
    @Override
    public boolean isCancelled() {
        return (this.primary.isFailed() ? this.fallback : this.primary).isCancelled();
    }
    
    @Override
    public boolean isFailed() {
        return this.primary.isFailed() && this.fallback.isFailed();
    }
    
    @Override
    public boolean isResourceSet() {
        return (this.primary.isFailed() ? this.fallback : this.primary).isResourceSet();
    }
    
    @Override
    public boolean isSelected(final Request2 request2) {
        return this.parentCanNotifyStatusChanged() && this.matchesEither(request2);
    }
    
    @Override
    public boolean isComplete() {
        return (this.primary.isFailed() ? this.fallback : this.primary).isComplete();
    }
    
    @Override
    public boolean isRunning() {
        return (this.primary.isFailed() ? this.fallback : this.primary).isRunning();
    }
    
    @Override
    public boolean isEnabled(final Request2 request2) {
        return this.parentCanNotifyCleared() && this.matchesEither(request2);
    }
}
