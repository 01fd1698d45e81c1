// Stand-in for a permission key type (library internal), written from its caller.
package unnamed;

public class PermissionKey {
    public static class Entry {}
}
