package unnamed;

import android.content.SharedPreferences;

/** The session store as the player and cast code build it (preferences and their editor); it is the AdManager session store. */
public class AuthRepository extends AdManager {
    public final SharedPreferences.Editor editor;

    public AuthRepository(SharedPreferences prefs, SharedPreferences.Editor editor) {
        super(prefs);
        this.editor = editor;
    }
}
