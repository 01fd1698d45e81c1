/*
 * Registration screen with two paths to an account: a validated form (name, email, password,
 * confirmation) and Google sign-in, which is shown only when settings enable social logins and a
 * web client id exists. Both paths run a repository call on the io scheduler and handle its result
 * on the main thread. On success the returned Login is saved through sessionManager and the
 * success screen replaces this one. On failure the form comes back, with errors on the fields or a
 * message. Subscriptions are kept in one CompositeDisposable, which is disposed in onDestroy.
 */
package com.seldetia.ui.register;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.seldetia.data.model.auth.ApiError;
import com.seldetia.data.model.auth.Login;
import com.seldetia.di.Injectable;
import com.seldetia.ui.login.LoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import javax.inject.Inject;

import unnamed.AdManager;
import unnamed.ApiErrorMessages;
import unnamed.AppLogger;
import unnamed.ColorIds;
import unnamed.DimenIds;
import unnamed.ErrorHandler;
import unnamed.IconIds;
import dagger.android.AndroidInjection;
import unnamed.LayoutIds;
import unnamed.MediaUtils;
import unnamed.PlayerScreenBinding;
import io.reactivex.rxjava3.core.Observer;
import unnamed.SettingsStore;
import unnamed.StringIds;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.UserAccountRepository;
import unnamed.ViewIds;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RegisterActivity extends AppCompatActivity implements Injectable {

    public PlayerScreenBinding binding;
    public GoogleSignInClient googleSignInClient;
    /**
     * Request code passed to startActivityForResult, so onActivityResult can tell the Google
     * result apart from others.
     */
    private static final int RC_SIGN_IN = 9002;

    @Inject
    public UserAccountRepository authRepository;
    @Inject
    public SettingsStore config;
    @Inject
    public AdManager sessionManager;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public AwesomeValidation validator;
    public SharedPreferences.Editor editor;
    /**
     * Holds every request subscription from both paths so onDestroy can cancel them all together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the @Inject fields are set before any later
        // step reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_register);

        MediaUtils.applyFullscreen(this, true, 0);
        MediaUtils.applyWindowStyle(this);

        // Name, email, password and confirmation are read from urlInput, titleInput,
        // descriptionInput and tagsInput, in that order.
        styleInputLayouts(
                binding.urlInput,
                binding.titleInput,
                binding.descriptionInput,
                binding.tagsInput
        );

        // The validator must exist before addValidationRules registers rules on it.
        validator = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        addValidationRules();
        // Both initGoogleSignIn and updateSocialLoginVisibility can hide the Google button; either
        // one is enough to hide it.
        initGoogleSignIn();
        updateSocialLoginVisibility();
        setupHeader();
        loadSplashImage();

        // titleText submits the form, container starts Google sign-in and backButton opens the
        // login screen.
        binding.titleText.setOnClickListener(v -> submitRegistration());
        binding.container.setOnClickListener(v -> startGoogleSignIn());
        binding.backButton.setOnClickListener(v -> openLoginScreen());
    }

    private void setupHeader() {
        MediaUtils.loadLogo(this, binding.posterImage);
    }

    /**
     * Loads the splash image URL from settings. The time-based signature gives each load a new
     * cache key, so no earlier disk entry matches; with the memory cache skipped, the image is
     * fetched again on every load. The placeholder shows while loading, on error, and when the URL
     * is null.
     */
    private void loadSplashImage() {
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(config.loadSettings().getSplashImage())
                .dontAnimate()
                .placeholder(IconIds.image_placeholder)
                .error(IconIds.image_placeholder)
                .fallback(IconIds.image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .skipMemoryCache(true)
                .into(binding.thumbnailImage);
    }

    private void updateSocialLoginVisibility() {
        // Any value other than 1, including 0, hides the Google button.
        if (config.loadSettings().getEnablesociallogins() != 1) {
            binding.container.setVisibility(View.GONE);
        }
    }

    private void initGoogleSignIn() {
        String webClientId = getString(StringIds.default_web_client_id).trim();
        // An empty or blank client id leaves googleSignInClient null; startGoogleSignIn checks for
        // that.
        if (webClientId.isEmpty()) {
            binding.container.setVisibility(View.GONE);
            AppLogger.warn("Google login unavailable: default_web_client_id is empty");
            return;
        }

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
        )
                .requestIdToken(webClientId)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Opens the Google account picker and waits for its result in onActivityResult under
     * RC_SIGN_IN.
     */
    private void startGoogleSignIn() {
        if (googleSignInClient == null) {
            // Hides the button rather than failing, so it cannot be tapped again with no client.
            binding.container.setVisibility(View.GONE);
            AppLogger.warn("Google login unavailable: GoogleSignInClient is not configured");
            return;
        }
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in did not succeed, for example when the
            // user cancels, and this is reported like any other login error.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            loginWithGoogle(account);
        } catch (ApiException e) {
            showLoginError("Google", e);
        }
    }

    /**
     * Sends the Google ID token to the backend. The form is hidden and the progress indicator
     * shown for as long as the request runs.
     */
    private void loginWithGoogle(GoogleSignInAccount account) {
        binding.scrollView.setVisibility(View.GONE);
        binding.progressIndicator.setVisibility(View.VISIBLE);
        authRepository.googleLogin(account.getIdToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Login>() {
                    @Override
                    public void onSubscribe(Disposable d) { disposables.add(d); }

                    @Override
                    public void onNext(Login login) {
                        sessionManager.saveLogin(login);
                        Intent loginIntent = new Intent(RegisterActivity.this, RegistrationSucess.class);
                        startActivity(loginIntent);
                        // finish removes this screen, so Back from the success screen does not
                        // return to registration.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The form is shown again before the error appears, so the user can retry.
                        showForm();
                        showLoginError("Google", e);
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    private void showForm() {
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.progressIndicator.setVisibility(View.GONE);
    }

    private void showProgress() {
        binding.scrollView.setVisibility(View.GONE);
        binding.progressIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the message in order: text parsed by ApiErrorMessages, then the throwable's own
     * message, then a generic line built from source. With source "Google" and no usable text, it
     * shows "Google login failed. Check Logcat for details." The message is both logged and shown
     * in a long Snackbar.
     */
    private void showLoginError(String source, Throwable throwable) {
        String message = ApiErrorMessages.fromThrowable(throwable);
        if (TextUtils.isEmpty(message)) {
            message = throwable.getMessage();
        }
        if (TextUtils.isEmpty(message)) {
            message = source + " login failed. Check Logcat for details.";
        }
        AppLogger.error(throwable, "%s login failed: %s", source, message);
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    private void styleInputLayouts(TextInputLayout... inputLayouts) {

        // The empty state set matches any state, so unfocused and unhovered boxes also get the
        // accent stroke; all three states use one colour.
        ColorStateList strokeColors = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_hovered},
                        new int[]{}
                },
                new int[]{
                        getColor(ColorIds.input_accent),
                        getColor(ColorIds.input_accent),
                        getColor(ColorIds.input_accent)
                }
        );

        ColorStateList hintColors = ColorStateList.valueOf(getColor(ColorIds.input_accent));

        // Any number of layouts may be passed; with none, the loop does nothing.
        for (TextInputLayout inputLayout : inputLayouts) {
            inputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
            inputLayout.setBoxBackgroundColor(getColor(ColorIds.input_background));
            inputLayout.setBoxStrokeWidth(getResources().getDimensionPixelSize(DimenIds.box_stroke_width));
            inputLayout.setBoxStrokeWidthFocused(getResources().getDimensionPixelSize(DimenIds.box_stroke_width_focused));
            inputLayout.setBoxStrokeColorStateList(strokeColors);
            inputLayout.setHintTextColor(hintColors);
            inputLayout.setHintEnabled(true);
        }
    }

    public void openLoginScreen() {
        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
    }

    /**
     * Reads all four fields, clears server errors from any earlier attempt, and sends the request
     * only when every local rule passes. requireNonNull throws if a layout has no EditText.
     */
    public void submitRegistration() {
        String name = Objects.requireNonNull(binding.urlInput.getEditText()).getText().toString();
        String email = Objects.requireNonNull(binding.titleInput.getEditText()).getText().toString();
        String password = Objects.requireNonNull(binding.descriptionInput.getEditText()).getText().toString();
        String confirmPassword = Objects.requireNonNull(binding.tagsInput.getEditText()).getText().toString();
        // Clearing before validate lets the validator set its own errors without old server
        // messages staying visible.
        binding.urlInput.setError(null);
        binding.titleInput.setError(null);
        binding.descriptionInput.setError(null);
        binding.tagsInput.setError(null);
        // On a false result the validator has already marked the failing fields and no request is
        // made.
        if (validator.validate()) {
            showProgress();
            authRepository.register(name, email, password, confirmPassword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Login>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Login login) {
                            sessionManager.saveLogin(login);
                            Intent loginIntent = new Intent(RegisterActivity.this, RegistrationSucess.class);
                            startActivity(loginIntent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            showForm();
                            // Server field errors are matched by key: name, email, password and
                            // password_confirmation go to the matching input layouts. A field with
                            // no error keeps the cleared state from before the request.
                            ApiError apiError = ApiErrorMessages.parseHttpError(e);
                            String nameError = ApiErrorMessages.firstFieldError(apiError, "name");
                            String emailError = ApiErrorMessages.firstFieldError(apiError, "email");
                            String passwordError = ApiErrorMessages.firstFieldError(apiError, "password");
                            String confirmPasswordError = ApiErrorMessages.firstFieldError(apiError, "password_confirmation");
                            if (!TextUtils.isEmpty(nameError)) {
                                binding.urlInput.setError(nameError);
                            }
                            if (!TextUtils.isEmpty(emailError)) {
                                binding.titleInput.setError(emailError);
                            }
                            if (!TextUtils.isEmpty(passwordError)) {
                                binding.descriptionInput.setError(passwordError);
                            }
                            if (!TextUtils.isEmpty(confirmPasswordError)) {
                                binding.tagsInput.setError(confirmPasswordError);
                            }

                            // The dialog shows the first non-empty field error in name, email,
                            // password, confirmation order, else the resolved general message.
                            // Example: errors on email and password mark both fields, and the
                            // dialog shows the email one.
                            String fallback = !TextUtils.isEmpty(nameError) ? nameError :
                                    !TextUtils.isEmpty(emailError) ? emailError :
                                            !TextUtils.isEmpty(passwordError) ? passwordError :
                                                    !TextUtils.isEmpty(confirmPasswordError) ? confirmPasswordError :
                                                            ApiErrorMessages.resolveMessage(apiError, e);
                            // Only when no text is found at all does the generic error dialog
                            // appear.
                            if (TextUtils.isEmpty(fallback)) {
                                ErrorHandler.showGenericError(RegisterActivity.this);
                            } else {
                                ErrorHandler.showError(RegisterActivity.this, fallback);

                             }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        }
    }

    public void addValidationRules() {
        // The name must contain at least one non-whitespace character: "  Ann" passes, "   "
        // fails.
        validator.addValidation(this, ViewIds.register_name, "(?m)^\\s*\\S+[\\s\\S]*$", StringIds.error_name_required);

        validator.addValidation(
                this,
                ViewIds.register_email,
                android.util.Patterns.EMAIL_ADDRESS,
                StringIds.error_invalid_email
        );

        // The password needs at least 8 characters, with at least one lowercase letter, one
        // uppercase letter, one digit, and one character that is neither a letter, a digit nor
        // whitespace. "Passw0rd!" passes; "password1!" fails, having no uppercase letter.
        validator.addValidation(
                this,
                ViewIds.register_password,
                "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[^A-Za-z0-9\\s]).{8,}$",
                StringIds.error_weak_password
        );

        // The confirmation is checked for equality against the password field, not against a
        // pattern.
        validator.addValidation(
                this,
                ViewIds.register_password_confirm,
                ViewIds.register_password,
                StringIds.error_password_mismatch
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests still running, so their callbacks cannot touch views of a
        // destroyed screen.
        disposables.dispose();
        Glide.get(this).clearMemory();
    }
}
