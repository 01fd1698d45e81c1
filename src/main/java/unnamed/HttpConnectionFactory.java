package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.jetbrains.annotations.NotNull;

/** A factory to create new {@link java.net.HttpURLConnection} instances. */
public interface HttpConnectionFactory {

  /**
   * Opens a connection for url. Annotated never to return null; may throw IOException.
   */
  @NotNull HttpURLConnection newHttpURLConnection(@NotNull String url) throws IOException;
}
