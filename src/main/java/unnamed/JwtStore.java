/*
 * Keeps an auth token's fields, a server clock offset and an integrity expiry in one private
 * SharedPreferences file. Each value is written as a string through
 * SecureTokenStore.encryptAndStore and read back through decrypt. get hands out a single instance
 * built lazily under double-checked locking. save writes the token fields under one key each, and
 * load rebuilds a JwtToken from them, using zero for missing or unparsable numbers. syncClock
 * derives the offset from an HTTP Date header, and nowSeconds adds that offset to the device
 * clock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.seldetia.data.model.jwt.JwtToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class JwtStore {

  /**
   * volatile makes the unlocked read in get see a fully built instance.
   */
  public static volatile JwtStore instance;

    private static final String PREF_ACCESS = "jwt_access_token";

    private static final String PREF_REFRESH = "jwt_refresh_token";

    private static final String PREF_SESSION = "jwt_session_id";

    private static final String PREF_EXPIRES_IN = "jwt_expires_in";

    private static final String PREF_REFRESH_EXPIRES_IN = "jwt_refresh_expires_in";

    private static final String PREF_CREATED_AT = "jwt_created_at";

    private static final String PREF_INTEGRITY_EXPIRES_AT = "integrity_expires_at";

    private static final String PREF_SERVER_TIME_OFFSET = "server_clock_offset_seconds";

    public final SecureTokenStore prefs;



  public JwtStore(Context context) {
      SharedPreferences base = context.getApplicationContext()
              .getSharedPreferences("easyplex_mobile_security", Context.MODE_PRIVATE);
      this.prefs = new SecureTokenStore(base);
  }


  public static JwtStore get(Context context) {
        // Only the first call's context is used; later calls ignore their argument.
        if (instance == null) {
            synchronized (JwtStore.class) {
                if (instance == null) {
                    instance = new JwtStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * The server clock offset is not removed, so it persists after clear.
     */
    public void clear() {
        prefs.remove(PREF_ACCESS);
        prefs.remove(PREF_REFRESH);
        prefs.remove(PREF_SESSION);
        prefs.remove(PREF_EXPIRES_IN);
        prefs.remove(PREF_REFRESH_EXPIRES_IN);
        prefs.remove(PREF_CREATED_AT);
        prefs.remove(PREF_INTEGRITY_EXPIRES_AT);
    }

    public long nowSeconds() {
        long local = System.currentTimeMillis() / 1000L;

        // Example: a device clock at 1000 seconds with a stored offset of -30 gives 970; with no
        // offset stored the offset is 0.
        long offset = serverClockOffset();

        return local + offset;
    }




    public JwtToken load() {
        String access = prefs.decrypt(PREF_ACCESS);

        // No access token means no token at all, so null is returned without reading the other
        // keys.
        if (TextUtils.isEmpty(access)) {
            return null;
        }

        JwtToken jwt = new JwtToken();

        jwt.setAccessToken(access);
        // The type is not stored; every loaded token is set to bearer.
        jwt.setTokenType("bearer");
        jwt.setRefreshToken(prefs.decrypt(PREF_REFRESH));
        jwt.setSessionId(prefs.decrypt(PREF_SESSION));
        jwt.setExpiresIn(parseIntOr(prefs.decrypt(PREF_EXPIRES_IN), 0));
        jwt.setRefreshExpiresIn(parseIntOr(prefs.decrypt(PREF_REFRESH_EXPIRES_IN), 0));
        jwt.setCreatedAt(parseLongOr(prefs.decrypt(PREF_CREATED_AT), 0L));

        // A missing, unparsable or non-positive creation time is replaced by the current device
        // time, not adjusted by the server offset.
        if (jwt.getCreatedAt() <= 0) {
            jwt.setCreatedAt(System.currentTimeMillis() / 1000L);
        }

        return jwt;
    }



    public String refreshToken() {
        return prefs.decrypt(PREF_REFRESH);
    }




    public final long serverClockOffset() {
        return parseLongOr(prefs.decrypt(PREF_SERVER_TIME_OFFSET), 0L);
    }

    public String sessionId() {
        return prefs.decrypt(PREF_SESSION);
    }


    public boolean isIntegrityValid() {
        long expiresAt = parseLongOr(prefs.decrypt(PREF_INTEGRITY_EXPIRES_AT), 0L);
        // Uses the device clock, not nowSeconds; an expiry that was never stored parses to 0 and
        // reads as expired.
        return expiresAt > System.currentTimeMillis() / 1000L;
    }

    /**
     * Stores the integrity expiry time, at least 60 seconds from now.
     */
    public void setIntegrityExpiry(int expiresInSeconds) {
        // Example: 10 stores now + 60, while 3600 stores now + 3600.
        long expiresAtSeconds = System.currentTimeMillis() / 1000L + Math.max(expiresInSeconds, 60);
        prefs.encryptAndStore(PREF_INTEGRITY_EXPIRES_AT, String.valueOf(expiresAtSeconds));
    }






    public final Long parseHttpDate(String httpDate) {
        // Matches the RFC 1123 Date header form; Locale.US keeps day and month names in English
        // whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = format.parse(httpDate);
            // Milliseconds are truncated to whole epoch seconds; any parse failure yields null.
            return date == null ? null : date.getTime() / 1000L;
        } catch (ParseException e) {
            return null;
        }
    }


    public final int parseIntOr(String s, int fallback) {
        // Null and non-numeric text both give the fallback.
        if (s == null) return fallback;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public final long parseLongOr(String s, long fallback) {
        if (s == null) return fallback;
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }


    public void save(JwtToken jwt) {
        // A token without an access token wipes all stored token fields instead of being saved.
        if (jwt == null || TextUtils.isEmpty(jwt.getAccessToken())) {
            clear();
            return;
        }

        prefs.encryptAndStore(PREF_ACCESS, jwt.getAccessToken());
        prefs.encryptAndStore(PREF_REFRESH, jwt.getRefreshToken());
        prefs.encryptAndStore(PREF_SESSION, jwt.getSessionId());
        prefs.encryptAndStore(PREF_EXPIRES_IN, String.valueOf(jwt.getExpiresIn()));
        prefs.encryptAndStore(PREF_REFRESH_EXPIRES_IN, String.valueOf(jwt.getRefreshExpiresIn()));
        prefs.encryptAndStore(PREF_CREATED_AT, String.valueOf(jwt.getCreatedAt()));
    }


  public boolean syncClock(String dateHeader) {

        if (TextUtils.isEmpty(dateHeader)) return false;

        Long serverEpochSeconds = parseHttpDate(dateHeader);

        if (serverEpochSeconds == null) return false;

        long localEpochSeconds = System.currentTimeMillis() / 1000L;

        long offsetSeconds = serverEpochSeconds - localEpochSeconds;

        // Offsets beyond five minutes either way are rejected and the earlier offset stays: server
        // 1,000,120 against local 1,000,000 stores 120, while a 400 second gap returns false.
        if (Math.abs(offsetSeconds) > 300) {
            return false;
        }

        prefs.encryptAndStore(PREF_SERVER_TIME_OFFSET, String.valueOf(offsetSeconds));
        return true;
    }
}
