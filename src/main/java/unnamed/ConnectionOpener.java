package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Opens {@link HttpURLConnection HttpURLConnections} for {@link Uri Uris}.
 */
public interface ConnectionOpener {
  /**
   * @param uri A {@link Uri Uri} to open a connection to.
   * @return A new {@link HttpURLConnection HttpURLConnection}.
   * @throws IOException If an error occurs opening the connection.
   */
  HttpURLConnection openConnection(Uri uri) throws IOException;
}
