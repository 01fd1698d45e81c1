package com.seldetia.ui.login;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.auth.Login;
import com.seldetia.di.AppComponent;
import com.seldetia.di.AppInjector;

/** Signs a user of the data file (ada@example.com unless named) in against the replacement server, as LoginActivity does. */
public final class SignedIn {
    private SignedIn() {}

    public static AppComponent ada() throws Exception {
        return as("ada@example.com", "secret1");
    }

    public static AppComponent as(String email, String password) throws Exception {
        StartHost.startServerIfPresent();
        AppComponent app = AppInjector.component;
        app.adManager.saveLogin((Login) app.userAccountRepository().login(email, password).blockingFirst());
        return app;
    }
}
