/*
 * Supplies a new Gson on each call and returns the Application cast to CartSession, which throws
 * ClassCastException if the application does not implement it.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

public final class AppModule3
{
	public final Gson provideGson() {
		return new Gson();
	}
	
	public final CartSession provideAppComponent(final Application application) {
		Intrinsics.checkNotNullParameter(application, "application");
		return (CartSession)application;
	}
}
