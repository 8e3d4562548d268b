/*
 * Delivers each set or posted value at most once by wrapping every observer in a gate that
 * consumes a shared pending flag. setValue and postValue raise the flag, and the first wrapper to
 * run for that value lowers it and forwards the value. Later wrappers see the flag lowered and
 * skip. The observer map links each caller's observer to its wrapper, so removal works with either
 * one.
 */
package com.cyvobex.utility;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class SingleLiveEvent<T> extends unnamed.ObservableLiveData<T> {

    private final AtomicBoolean mPending;
    private final Map<Observer<? super T>, Observer<? super T>> observerMap;


    // Wraps the observer so that each set value is delivered only once
    private final Observer<? super T> addObserver(Observer<? super T> observer) {
        Observer<T> wrapper = value -> {
            // The atomic compare-and-set lets only one wrapper win each time the flag is raised,
            // even with several observers registered.
            if (this.mPending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        };
        this.observerMap.put(observer, wrapper);
        return wrapper;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.hasActiveObservers();
        super.observe(owner, this.addObserver(observer));

    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.hasActiveObservers();
        super.observeForever(this.addObserver(observer));
    }

    @Override
    public void postValue( T t) {
        // The flag is raised on the calling thread before the value is handed to the base class.
        this.mPending.set(true);
        super.postValue(t);
    }

    @Override
    public void setValue( T t) {
        this.mPending.set(true);
        super.setValue(t);
    }

    public final void call() {
        // Sends null as a signal with no payload; one observer still receives it.
        this.setValue((T) null);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // When called with the caller's own observer, the map yields its wrapper, which is the
        // object the base class has registered.
        Observer<? super T> wrapper = this.observerMap.remove(observer);
        if (wrapper != null) {
            super.removeObserver(wrapper);
        } else if (this.observerMap.values().remove(observer)) {
            // LiveData itself passes the registered wrapper, e.g. when its owner is destroyed.
            super.removeObserver(observer);
        }

    }

    public SingleLiveEvent() {
        super();
        this.mPending = new AtomicBoolean(false);
        this.observerMap = new LinkedHashMap<Observer<? super T>, Observer<? super T>>();
    }
}
