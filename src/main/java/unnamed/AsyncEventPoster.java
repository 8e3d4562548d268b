package unnamed;

/**
 * An event post strategy that queues each event and delivers it to its subscriber
 * on the executor of the {@link EventBus}.
 */
class AsyncEventPoster implements Runnable {

    final private EventBus dispatcher;
    final private PendingPostQueue pendingQueue;

    AsyncEventPoster(EventBus dispatcher){
        this.dispatcher=dispatcher;
        pendingQueue = new PendingPostQueue();
    }

    public void enqueue(Subscription subscription,Object event){
        PendingPost pendingPost= PendingPost.obtainPendingPost(subscription,event);
        pendingQueue.enqueue(pendingPost);
        // Each enqueue schedules exactly one run, and each run takes exactly one post from the
        // queue.
        dispatcher.getExecutorService().execute(this);
    }

    @Override public void run() {
        PendingPost pendingPost = pendingQueue.poll();
        if (pendingPost == null) {
                // Runs and enqueues are paired one to one, so an empty queue here means a run had
                // no matching post.
                throw new IllegalStateException("No pending post available");
        }
        dispatcher.invokeSubscriber(pendingPost);
    }
}
