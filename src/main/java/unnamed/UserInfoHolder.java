package unnamed;

/**
 * Identifies the remote user of a media session (RemoteUserInfoWrapper holds the platform's
 * RemoteUserInfo); implementations compare by that user.
 */
interface UserInfoHolder {
}
