/*
 * Wraps a MediaSessionManager.RemoteUserInfo so that equality and hashing follow the wrapped
 * object. Two wrappers are equal when their infos are equal, and the hash is derived from the info
 * alone.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import androidx.core.util.ObjectsCompat;

final class RemoteUserInfoWrapper implements UserInfoHolder {
    final MediaSessionManager.RemoteUserInfo userInfo;

    /**
     * Builds the platform object from package name, process id and user id.
     */
    RemoteUserInfoWrapper(String packageName, int pid, int uid) {
        userInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    RemoteUserInfoWrapper(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        userInfo = remoteUserInfo;
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(userInfo);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RemoteUserInfoWrapper)) {
            return false;
        }

        RemoteUserInfoWrapper that = (RemoteUserInfoWrapper) obj;
        return userInfo.equals(that.userInfo);
    }
}
