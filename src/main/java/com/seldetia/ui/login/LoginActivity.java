/*
 * Signs a user in by e-mail and password, Google or Facebook, and each route produces an
 * Observable of Login that signIn runs on the IO scheduler. On success the login is saved.
 * openNextScreen then fetches the account's UserAuthInfo, stores it, syncs the device through
 * AuthRouter and starts the screen AuthRouter picks before finishing. The Google and Facebook
 * buttons are hidden unless the enablesociallogins setting is 1, and Google also needs a non-empty
 * web client id. Facebook results arrive through callbackManager and Google results through
 * onActivityResult, and pending requests are disposed in onDestroy.
 */
package com.seldetia.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.snackbar.Snackbar;
import com.seldetia.data.model.auth.Login;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.di.Injectable;
import com.seldetia.ui.register.RegisterActivity;

import java.util.Collections;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.AdManager;
import unnamed.ApiErrorMessages;
import unnamed.AppLogger;
import unnamed.AuthRouter;
import unnamed.LayoutIds;
import unnamed.ResourceIds5;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.ViewIds;

/**
 * E-mail and password sign-in, with Google and Facebook where configured. A login stores the
 * session, then the account is fetched and kept, and AuthRouter picks the next screen, as the splash does.
 */
public class LoginActivity extends AppCompatActivity implements Injectable {

    /**
     * Request code the Google sign-in intent is started with. onActivityResult does the Google
     * handling only when a result comes back with this code.
     */
    private static final int RC_SIGN_IN = 9001;

    @Inject public UserAccountRepository authRepository;
    @Inject public SettingsStore settings;
    @Inject public AdManager sessionManager;
    @Inject public UserSessionStore userSession;

    /**
     * Holds the login and account requests so onDestroy can dispose them and no callback reaches a
     * destroyed activity.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public GoogleSignInClient googleSignInClient;
    public CallbackManager callbackManager;
    public EditText emailInput, passwordInput;
    public View form, progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that settings and the repositories are set when
        // initSocialLogins reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login);
        emailInput = findViewById(ViewIds.login_email);
        passwordInput = findViewById(ViewIds.login_password);
        form = findViewById(ViewIds.login_form);
        progress = findViewById(ViewIds.login_progress);
        findViewById(ViewIds.login_button).setOnClickListener(v -> submitLogin());
        findViewById(ViewIds.login_forgot).setOnClickListener(v -> startActivity(new Intent(this, PasswordForget.class)));
        findViewById(ViewIds.login_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        initSocialLogins();
    }

    private void initSocialLogins() {
        View google = findViewById(ViewIds.login_google), facebook = findViewById(ViewIds.login_facebook);
        String webClientId = getString(ResourceIds5.default_web_client_id).trim();
        // Example: enablesociallogins 1 with an empty or blank client id hides Google while
        // Facebook stays, because the Facebook check below looks at the setting alone.
        if (settings.loadSettings().getEnablesociallogins() != 1 || webClientId.isEmpty()) {
            google.setVisibility(View.GONE);
        } else {
            googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(
                    GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(webClientId).requestEmail().build());
            google.setOnClickListener(v -> startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN));
        }
        if (settings.loadSettings().getEnablesociallogins() != 1) {
            facebook.setVisibility(View.GONE);
            return;
        }
        // callbackManager stays null when Facebook is hidden, which onActivityResult checks before
        // forwarding to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                signIn("Facebook", authRepository.facebookLogin(result.getAccessToken().getToken()));
            }

            @Override
            public void onCancel() { }

            @Override
            public void onError(FacebookException error) {
                showLoginError("Facebook", error);
            }
        });
        facebook.setOnClickListener(v -> LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email")));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to Facebook's callback manager first, which handles its own
        // request codes. Only results with RC_SIGN_IN go on to the Google handling.
        if (callbackManager != null) callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_SIGN_IN) return;
        try {
            // getResult throws ApiException when Google sign-in failed or was cancelled, so both
            // cases end in showLoginError rather than signIn.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            signIn("Google", authRepository.googleLogin(account.getIdToken()));
        } catch (ApiException e) {
            showLoginError("Google", e);
        }
    }

    public void submitLogin() {
        String email = emailInput.getText().toString().trim();
        // The e-mail is trimmed, but the password is taken exactly as typed, spaces included.
        String password = passwordInput.getText().toString();
        // Checks stop at the first failing field, so an invalid e-mail shows its error without the
        // password being checked. No request is sent until both checks pass.
        if (TextUtils.isEmpty(email) || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.setError(getString(ResourceIds5.error_invalid_email));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            passwordInput.setError(getString(ResourceIds5.error_password_required));
            return;
        }
        signIn("Email", authRepository.login(email, password));
    }

    /** Stores the session of a successful login, then routes with the account as the splash does. */
    private void signIn(String source, Observable<Login> request) {
        // On success the progress stays up. openNextScreen runs next and hides it only on failure;
        // otherwise the activity finishes.
        showProgress(true);
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(login -> {
                    sessionManager.saveLogin(login);
                    openNextScreen();
                }, e -> {
                    showProgress(false);
                    showLoginError(source, e);
                }));
    }

    private void openNextScreen() {
        disposables.add(((Observable<UserAuthInfo>) authRepository.fetchUserAuthInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(auth -> {
                    userSession.saveUserAuthInfo(auth);
                    AuthRouter.syncAuthenticatedDevice(this, settings, authRepository, auth);
                    // AuthRouter chooses the next screen from the settings and the fetched
                    // account. finish then closes the login screen so back does not return to it.
                    startActivity(AuthRouter.buildAuthIntent(this, settings, auth));
                    finish();
                }, e -> {
                    showProgress(false);
                    showLoginError("Account", e);
                }));
    }

    private void showProgress(boolean show) {
        form.setVisibility(show ? View.GONE : View.VISIBLE);
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The parsed API message, else the throwable's own, else a generic line; always logged. */
    private void showLoginError(String source, Throwable throwable) {
        String message = ApiErrorMessages.fromThrowable(throwable);
        if (TextUtils.isEmpty(message)) message = throwable.getMessage();
        if (TextUtils.isEmpty(message)) message = source + " login failed. Check Logcat for details.";
        AppLogger.error(throwable, "%s login failed: %s", source, message);
        // The Snackbar is anchored on the form. That form is visible here, because each failure
        // path either hides the progress first or never showed it.
        Snackbar.make(form, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        // clear disposes the running requests, so a login finishing after the activity is gone
        // does not start the next screen.
        disposables.clear();
        super.onDestroy();
    }
}
