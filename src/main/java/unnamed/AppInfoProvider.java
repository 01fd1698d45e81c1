package unnamed;

/** Hands out the ApplicationInfo of an installed app the main screen checks for, or null. */
public interface AppInfoProvider {
    Object get();
}
