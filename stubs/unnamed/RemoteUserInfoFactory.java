// Stand-in for a library RemoteUserInfo factory; only the members the copied code calls.
package unnamed;

public final class RemoteUserInfoFactory {
    public static android.media.session.MediaSessionManager.RemoteUserInfo create(String packageName, int pid, int uid) {
        return new android.media.session.MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
