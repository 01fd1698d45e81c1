/*
 * Static setters that assign the API client, settings store and ad manager into an
 * AnimeRepository2's fields.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

public abstract class ApiClientMembersInjector implements dagger.MembersInjector {

    /**
     * Each setter writes straight into the field and checks nothing, so a null argument is stored
     * as null.
     */
    public static void injectApi(AnimeRepository2 instance, ApiInterface api) {
        instance.api = api;
    }

    public static void injectSettingsStore(AnimeRepository2 instance, SettingsStore settingsStore) {
        instance.settingsStore = settingsStore;
    }

    public static void injectAdManager(AnimeRepository2 instance, AdManager adManager) {
        instance.adManager = adManager;
    }
}
