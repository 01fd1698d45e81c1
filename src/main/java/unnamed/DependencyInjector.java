/*
 * Static helpers that write the local store, API interface and session collaborators straight into
 * a UserAccountRepository's fields.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

public abstract class DependencyInjector implements Injector {

    public static void setDetails(UserAccountRepository repo, ApiService localStore) {
        repo.localStore = localStore;
    }

    public static void setApiService(UserAccountRepository repo, ApiInterface api) {
        repo.api = api;
    }

    public static void setRepository(UserAccountRepository repo, AuthRepository session) {
        repo.session = session;
    }
}
