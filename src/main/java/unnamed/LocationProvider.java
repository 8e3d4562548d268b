package unnamed;

import android.location.Location;

import com.cyvobex.networking.helpers.ResponseResult;

public interface LocationProvider {

    /**
     * The declared return is Object; the typed result goes through the continuation parameter.
     */
    Object getCurrentLocation(b91<? super ResponseResult<? extends Location>> continuation);
}
