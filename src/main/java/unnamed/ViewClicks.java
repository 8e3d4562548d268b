package unnamed;

import android.view.View;

import io.reactivex.Observable;

/**
 * A view's clicks as an Observable: each click emits one item, and disposing the subscription
 * takes the click listener off the view again.
 */
public final class ViewClicks {

    private ViewClicks() {
    }

    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(KotlinUnit.INSTANCE);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
