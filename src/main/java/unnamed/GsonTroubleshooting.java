/*
 * Builds a link into Gson's troubleshooting guide by appending the given anchor id.
 */
package unnamed;

public abstract class GsonTroubleshooting {
  public static String troubleshootingUrl(String id) {
    return "https://github.com/google/gson/blob/main/Troubleshooting.md#" + id;
  }
}
