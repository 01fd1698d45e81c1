package unnamed;

/** A dotted version number ("2.4", "2.10.1") compared part by part with another. */
public final class VersionChecker {
    public final String version;

    public VersionChecker(String version) {
        this.version = version;
    }

    /** True when the other version is newer; a missing part counts as 0. */
    public boolean isOlderThan(String other) {
        String[] mine = version.trim().split("\\."), theirs = other.trim().split("\\.");
        for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
            int a = i < mine.length ? Integer.parseInt(mine[i].trim()) : 0;
            int b = i < theirs.length ? Integer.parseInt(theirs[i].trim()) : 0;
            if (a != b) return a < b;
        }
        return false;
    }
}
