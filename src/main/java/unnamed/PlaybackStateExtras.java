/*
 * Sets an extras Bundle on a PlaybackState.Builder and returns that builder so calls can keep
 * chaining.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

public final class PlaybackStateExtras {

  public static PlaybackState.Builder withExtras(PlaybackState.Builder delegate, Bundle extras) {
    return delegate.setExtras(extras);
  }
}
