package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

/**
 * Module providing common application dependencies.
 */
public final class AppModule4 {
    /** Provides the application as a {@link CartItemData}. */
    @NotNull
    public final CartItemData provideAppInstance(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The cast fails with ClassCastException unless the running Application is a CartItemData.
        return (CartItemData) application;
    }
    /** Provides a new Gson instance. */
    @NotNull
    public final Gson provideGson() {
        // Each call builds a fresh Gson, so the two providers never share an instance.
        return new Gson();
    }

    /** Provides a new Gson instance. */
    @NotNull
    public final Gson provideGsonInstance() {
        return new Gson();
    }
}
