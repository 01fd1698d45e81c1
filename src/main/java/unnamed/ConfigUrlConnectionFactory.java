/*
 * Builds HTTP connections whose address is the API URL from the current config model plus a
 * caller-given suffix.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.jetbrains.annotations.NotNull;

public final class ConfigUrlConnectionFactory implements HttpConnectionFactory {
   @NotNull
   private final ConfigModelStore _configModelStore;

   public ConfigUrlConnectionFactory(@NotNull ConfigModelStore _configModelStore) {
      this._configModelStore = _configModelStore;
   }

   @Override
   @NotNull
   public HttpURLConnection newHttpURLConnection(@NotNull String url) throws IOException {
      // The model is read on every call, so a config change applies to later connections; the
      // suffix is appended as is, with no separator added.
      URL _url = new URL(((ConfigModel) this._configModelStore.getModel()).getApiUrl() + url);
      URLConnection connection = _url.openConnection();
      // openConnection does not connect yet, and the cast fails with ClassCastException if the URL
      // scheme gives a non-HTTP connection.
      return (HttpURLConnection) connection;
   }
}
