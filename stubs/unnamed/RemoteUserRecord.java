// Stand-in for androidx.media's remote user record base; only the members the copied code calls.
package unnamed;

public class RemoteUserRecord {
    public RemoteUserRecord(String packageName, int pid, int uid) {}
}
