/*
 * Forwards measurement events whose name is in the owner's subscription set to the owner's
 * listener with code 2, as a bundle holding the sanitized name under "events".
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;

final class AnalyticsEventForwarder2 implements AppMeasurement.c
{
	private final EventSubscription owner;
	
	@Override
	public final void a(final String s, final String eventName, final Bundle bundle, final long n) {
		// Events outside the subscribed names are dropped without any callback.
		if (!this.owner.eventNames.contains(eventName)) {
			return;
		}
		final Bundle bundle2 = new Bundle();
		bundle2.putString("events", NameSanitizer.mapEventName(eventName));
		this.owner.listener.dispatch(2, bundle2);
	}
	
	public AnalyticsEventForwarder2(final EventSubscription owner) {
		this.owner = owner;
	}
}
