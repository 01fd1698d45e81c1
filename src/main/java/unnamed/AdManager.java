package unnamed;

import android.content.SharedPreferences;

import com.seldetia.data.model.auth.Login;

/**
 * The signed-in session: the backend's access token (a Login) kept in the shared preferences.
 * Its getters go by several names in the code; all return the same stored Login, whose access
 * token is null when nobody is signed in; getLogin then returns null.
 */
public class AdManager {
    public final SharedPreferences prefs;

    public AdManager() {
        this(null);
    }

    public AdManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void saveLogin(Login login) {
        if (prefs == null) {
            return;
        }
        prefs.edit().putString("access_token", login.getAccessToken())
                .putString("refresh_token", login.getRefreshToken())
                .putString("token_type", login.getTokenType()).apply();
    }

    public void saveToken(Login login) {
        saveLogin(login);
    }

    public Login getUser() {
        Login login = new Login();
        if (prefs != null) {
            login.setAccessToken(prefs.getString("access_token", null));
            login.setRefreshToken(prefs.getString("refresh_token", null));
            login.setTokenType(prefs.getString("token_type", null));
        }
        return login;
    }

    public Login getUserAuth() {
        return getUser();
    }

    public Login getAuth() {
        return getUser();
    }

    public Login getAuthInfo() {
        return getUser();
    }

    public Login getSession() {
        return getUser();
    }

    public Login getToken() {
        return getUser();
    }

    public Login getLogin() {
        return getUser().getAccessToken() == null ? null : getUser();
    }

    public Login getCurrentUser() {
        return getUser();
    }

    public Login getAuthState() {
        return getUser();
    }

    public void signOut() {
        if (prefs == null) {
            return;
        }
        prefs.edit().remove("access_token").remove("refresh_token").remove("token_type").apply();
    }

    public void clear() {
        signOut();
    }
}
