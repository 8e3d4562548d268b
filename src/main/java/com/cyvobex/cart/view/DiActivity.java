/*
 * A base activity that has Dagger fill its injected fields, then exposes the injected
 * DispatchingAndroidInjector through HasAndroidInjector so that objects hosted by it can be
 * injected too.
 */
package com.cyvobex.cart.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class DiActivity extends AppCompatActivity implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Created empty in the constructor; nothing here reads or fills it.
     */
    public Map<Integer, View> viewCache;

    public DiActivity() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are ready for any fragments the
        // framework restores during that call.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return getInjector();
    }

    public final DispatchingAndroidInjector<Object> getInjector() {
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = androidInjector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        // This call always throws, so the return below never runs; reading the injector before
        // injection fails here.
        Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        return null;
    }
}
