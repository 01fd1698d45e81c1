/*
 * Declares four string getters describing an application, with no behavior.
 */
package unnamed;

public interface AppInfo2 {
    String getPackageName();

    String getVersion();

    String getAppName();

    String getTimestamp();
}
