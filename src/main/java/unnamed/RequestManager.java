/*
 * Ties image requests to a lifecycle: start and stop resume and pause them through the request
 * tracker, and destroy clears every tracked target and unregisters everything. The constructor
 * registers with the lifecycle, deferring that to the main thread when it is built on a background
 * thread. It also registers a connectivity monitor that restarts requests on reconnect, stores a
 * copy of the default options and registers with the image loader. Builders from
 * createRequestBuilder and the load overloads carry this manager, while trackRequest and
 * untrackRequest keep the target and request trackers in step.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Priority;

import java.io.File;

/**
 * Manages the image requests of one lifecycle: resumes, pauses and clears
 * them, and creates request builders.
 */
public class RequestManager implements LifecycleListener {
	private static final RequestOptions REQUEST_OPTIONS_BITMAP = RequestOptions.decodeTypeOf(Bitmap.class).lock();
	private static final RequestOptions REQUEST_OPTIONS_GIF = RequestOptions.decodeTypeOf(AnimatedDrawable.class).lock();
	/**
	 * Caches only source data on disk, at low priority, and skips the memory cache.
	 */
	private static final RequestOptions DOWNLOAD_ONLY_OPTIONS = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).priority(Priority.LOW)
	.skipMemoryCache(true);
	private RequestOptions requestOptions;
	final LifecycleRegistry lifecycle;
	protected final Context context;
	protected final ImageLoader glide;
	private final TreeNode treeNode;
	private final TargetTracker targetTracker = new TargetTracker();
	private final RequestTracker requestTracker;
	private final ResultChannel connectivityMonitor;

	/**
	 * Registers with the lifecycle from the main thread; the constructor posts it when built on a
	 * background thread, and onDestroy removes it so a pending registration cannot run after
	 * destroy.
	 */
	private final Runnable updateRunnable = new Runnable() {
		@Override
		public void run() {
			lifecycle.registerObserver(RequestManager.this);
		}
	};
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Restarts requests through the request tracker once connected.
	 */
	private static class NetworkChangeListener implements ResultChannel.VisibilityCallback {
		private final RequestTracker requestTracker;

		NetworkChangeListener(RequestTracker tracker) {
			requestTracker = tracker;
		}

		@Override
		public void onVisibilityChanged(boolean isConnected) {
			// Only a reconnect triggers a restart; a disconnect leaves requests as they are.
			if (isConnected) {
				requestTracker.restartRequests();
			}
		}
	}
	public RequestManager(ImageLoader imageLoader,
			              LifecycleRegistry lifecycle,
			              TreeNode treeNode,
			              Context context) {

		// Uses a new RequestTracker and the loader's connectivity monitor factory.
		this(imageLoader, lifecycle, treeNode, new RequestTracker(), imageLoader.getConnectivityMonitorFactory(), context);
	}

	/**
	 * Tries, in order, to untrack the request from this manager and then to have the loader remove
	 * it from other managers. Only if both fail and the target still holds a request is that
	 * request detached and cleared directly.
	 */
	private void clearRequest(ImageTarget<?> target) {
		if (!untrackRequest(target) && !glide.removeFromManagers(target)
				&& target.getRequest() != null) {
			Request2 request = target.getRequest();
			target.setRequest(null);
			request.clear();
		}
	}

	@Override
	public void onStart() {
		resumeRequests();
		targetTracker.onStart();
	}

	/**
	 * Clears all tracked targets and requests and unregisters this manager.
	 */
	@Override
	public void onDestroy() {
		targetTracker.onDestroy();
		// Each target is cleared before the tracker's list is emptied, so every request is
		// released first.
		for (ImageTarget<?> target : targetTracker.getAll()) {
			clear(target);
		}
		targetTracker.clear();
		requestTracker.clearRequests();
		lifecycle.unregisterObserver(this);
		lifecycle.unregisterObserver(connectivityMonitor);
		// Removes a registration that is still pending, so a destroyed manager is not registered
		// again.
		mainHandler.removeCallbacks(updateRunnable);
		glide.unregisterRequestManager(this);
	}

	/**
	 * Clears the request of the given target, on the main thread.
	 */
	public void clear(final ImageTarget<?> target) {
		if (target == null) {
			return;
		}

		// Off the main thread the same call is reposted to the main handler, so clearRequest
		// always runs on the main thread.
		if (ImageUtils.isOnMainThread()) {
			clearRequest(target);
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					clear(target);
				}
			});
		}
	}

	@Override
	public void onStop() {
		pauseRequests();
		targetTracker.onStop();
	}

	/**
	 * Pauses the tracked requests.
	 */
	public void pauseRequests() {
		ImageUtils.assertMainThread();
		requestTracker.pauseRequests();
	}

	/**
	 * Resumes the tracked requests.
	 */
	public void resumeRequests() {
		ImageUtils.assertMainThread();
		requestTracker.resumeRequests();
	}

	/**
	 * Tracks the target and runs its request.
	 */
	void trackRequest(ImageTarget<?> target, Request2 request) {
		targetTracker.track(target);
		requestTracker.runRequest(request);
	}

	/**
	 * Returns true when the target has no request, or when the request tracker cleared and removed
	 * it; in the second case the target is untracked and loses its request. False means the
	 * tracker did not hold the request, which leads clearRequest to try the loader.
	 */
	boolean untrackRequest(ImageTarget<?> target) {
		Request2 request = target.getRequest();
		// Nothing to untrack without a request
		if (request == null) {
			return true;
		}

		if (requestTracker.clearAndRemove(request)) {
			targetTracker.untrack(target);
			target.setRequest(null);
			return true;
		} else {
			return false;
		}
	}

	RequestManager(
			ImageLoader imageLoader,
			LifecycleRegistry lifecycle,
			TreeNode treeNode,
			RequestTracker requestTracker,
			ConnectivityMonitorFactory factory,
			Context context) {
		this.glide = imageLoader;
		this.lifecycle = lifecycle;
		this.treeNode = treeNode;
		this.requestTracker = requestTracker;
		this.context = context;

		// The monitor gets the application context, and its listener restarts requests through
		// this manager's tracker.
		this.connectivityMonitor = factory.build(
				context.getApplicationContext(),
				new NetworkChangeListener(requestTracker));

		// Lifecycle registration must happen on the main thread, so from a background thread it is
		// posted instead.
		if (ImageUtils.isOnBackgroundThread()) {
			mainHandler.post(updateRunnable);
		} else {
			lifecycle.registerObserver(this);
		}
		lifecycle.registerObserver(connectivityMonitor);

		setRequestOptions(imageLoader.getImageContext().getDefaultRequestOptions());

		imageLoader.registerRequestManager(this);
	}

	/**
	 * Returns a request builder for the given resource class.
	 *
	 * @param <ResourceType> The type of resource that will be loaded.
	 */
	public <ResourceType> ImageRequestBuilder<ResourceType> createRequestBuilder(
			Class<ResourceType> resourceClass) {
		return new ImageRequestBuilder<>(glide, this, resourceClass, context);
	}

	/**
	 * Returns a request builder to load a {@link Bitmap}.
	 */
	public ImageRequestBuilder<Bitmap> asBitmap() {
		return createRequestBuilder(Bitmap.class).apply(REQUEST_OPTIONS_BITMAP);
	}

	/**
	 * Returns a request builder to load a {@link Drawable}.
	 */
	public ImageRequestBuilder<Drawable> asDrawable() {
		return createRequestBuilder(Drawable.class);
	}

	RequestOptions getDefaultRequestOptions() {
		return requestOptions;
	}

	<T> TransitionOptions<?, T> getTransitionOptions(Class<T> transcodeClass) {
		return glide.getImageContext().getDefaultTransitionOptions(transcodeClass);
	}

	public ImageRequestBuilder<Drawable> load(Drawable drawable) {
		return asDrawable().load(drawable);
	}

	public ImageRequestBuilder<Drawable> load(File file) {
		return asDrawable().load(file);
	}

	public ImageRequestBuilder<Drawable> load(Integer integer) {
		return asDrawable().load(integer);
	}

	public ImageRequestBuilder<Drawable> load(String string) {
		return asDrawable().load(string);
	}

	@Override
	public String toString() {
		return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
	}

	public ImageRequestBuilder<Drawable> load(byte[] bytes) {

		return asDrawable().load(bytes);
	}

	protected void setRequestOptions(RequestOptions options) {
		// Stores an autoClone copy made from the given options rather than the instance itself.
		this.requestOptions = options.clone().autoClone();
	}
}
