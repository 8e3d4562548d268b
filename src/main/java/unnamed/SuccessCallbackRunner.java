package unnamed;

final class SuccessCallbackRunner implements Runnable {
    final LocationTask result;

    final ResultDispatcher owner;

    SuccessCallbackRunner(ResultDispatcher owner, LocationTask locationTask) {
        this.owner = owner;
        result = locationTask;
    }

    // Hands the task's result to the dispatcher's listener, if one is set.
    @Override
    public final void run() {
        // The listener is read twice under one lock, so it cannot be cleared between the check and
        // the call, provided code that clears it holds this lock too.
        synchronized (ResultDispatcher.getLock(owner)) {
            if (ResultDispatcher.getListener(owner) != null) {
                // getResult and the listener both run while the lock is held.
                ResultDispatcher.getListener(owner).onSuccess(result.getResult());
            }
        }
    }
}
