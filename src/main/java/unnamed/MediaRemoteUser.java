/*
 * Pairs a base remote-user record with the platform RemoteUserInfo, and both constructors keep the
 * package name, pid and uid the same in each.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class MediaRemoteUser extends RemoteUserRecord {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public static String packageNameOf(MediaSessionManager.RemoteUserInfo userInfo) {
        return userInfo.getPackageName();
    }

    /**
     * packageNameOf is static because an instance method cannot be called inside the super
     * argument list.
     */
    public MediaRemoteUser(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        super(packageNameOf(remoteUserInfo), remoteUserInfo.getPid(), remoteUserInfo.getUid());
        userInfo = remoteUserInfo;
    }

    public MediaRemoteUser(String packageName, int pid, int uid) {
        super(packageName, pid, uid);
        userInfo = RemoteUserInfoFactory.create(packageName, pid, uid);
    }
}
