/*
 * Supplies the current device Location wrapped in a ResponseResult, delivered through a Kotlin
 * coroutine Continuation.
 */
package unnamed;

import android.location.Location;

import kotlin.coroutines.Continuation;

import com.cyvobex.networking.helpers.ResponseResult;

public interface LocationProvider {

    Object getCurrentLocation(Continuation<? super ResponseResult<? extends Location>> continuation);
}
