/*
 * Static helper that passes appModule.a() through rhh.e and casts the result to ni2.
 */
package unnamed;

public abstract class SettingsProvider implements my8 {

  public static ni2 resolveSettings(dd2 appModule) {
    return (ni2) rhh.e(appModule.a());
  }
}
