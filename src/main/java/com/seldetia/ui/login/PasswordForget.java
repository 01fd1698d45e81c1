/*
 * Lets a user who forgot their password request a reset by email and then set a new one, switching
 * one screen between an email form, a reset form and a loader. onCreate builds the binding and
 * view model, loads the splash image, registers the email-format rule and wires three buttons.
 * requestPasswordReset validates the email and asks the view model for a password hint, showing
 * the reset form on success. changePassword sends the auth key, hint-or-email and both password
 * fields to the view model and, on success, shows a dialog whose buttons lead to LoginActivity. A
 * session that already holds an access token is sent to BaseActivity instead.
 */
package com.seldetia.ui.login;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.databinding.DataBindingUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.bumptech.glide.Glide;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.viewmodels.LoginViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import unnamed.IconIds;
import unnamed.SettingsStore;
import unnamed.MediaUtils;
import unnamed.ResourceIds5;
import dagger.android.HasAndroidInjector;
import unnamed.AdManager;
import unnamed.ErrorHandler;
import unnamed.LayoutIds;
import unnamed.PasswordForgetBinding;
import unnamed.ThemeRes;
import unnamed.Resource;
import unnamed.ViewIds5;

public class PasswordForget extends AppCompatActivity implements HasAndroidInjector {

    public DispatchingAndroidInjector androidInjector;
    /**
     * Must be set before onCreate runs, because onCreate passes it to ViewModelProvider to build
     * loginViewModel.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Read in onCreate; both it and its token must be non-null by then or the sign-in check
     * throws.
     */
    public AdManager session;
    public SettingsStore appConfig;
    public SharedPreferences.Editor prefsEditor;

    public LoginViewModel loginViewModel;
    public PasswordForgetBinding binding;
    public AwesomeValidation awesomeValidation;

    /**
     * The window token comes from the focused view, so when nothing has focus the keyboard is left
     * as it is.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = getCurrentFocus();
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    private void loadSplashImage() {

        // The placeholder shows while loading, on a load error and when the settings return a null
        // source. Because the memory cache is skipped, each load reads from the disk cache or the
        // source.
        Glide.with(getApplicationContext()).asBitmap().load(appConfig.loadSettings().getSplashImage()).dontAnimate().placeholder(IconIds.placeholder).error(IconIds.placeholder).fallback(IconIds.placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(BitmapTransitionOptions.withCrossFade()).skipMemoryCache(true).into(binding.splashImage);
    }

    /**
     * Must run before addEmailValidation and before any validate call, since both use
     * awesomeValidation, which starts as null.
     */
    private void setupValidation() {
        awesomeValidation = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        awesomeValidation.setTextInputLayoutErrorTextAppearance(ThemeRes.errorTextAppearance);
    }

    public void addEmailValidation() {
        // The only rule registered on this form: the email layout must match
        // Patterns.EMAIL_ADDRESS, otherwise the invalidEmail message is shown on it.
        awesomeValidation.addValidation(this,
                ViewIds5.emailInputLayout,
                Patterns.EMAIL_ADDRESS,
                ResourceIds5.invalidEmail);
    }

    public void requestPasswordReset() {
        // Throws NullPointerException at once if the layout holds no EditText.
        String email = Objects.requireNonNull(binding.emailInput.getEditText()).getText().toString();
        binding.emailInput.setError(null);
        // Clears earlier error texts, so an error from the last attempt does not stay after the
        // user corrects the address.
        awesomeValidation.clear();
        if (awesomeValidation.validate()) {
            hideKeyboard();
            binding.loader.setVisibility(View.VISIBLE);
            binding.emailForm.setVisibility(View.GONE);
            // Every status other than SUCCESS falls to the else branch, which shows a toast and
            // brings the email form back.
            loginViewModel.getPasswordHint(email).observe(this, r -> {
                if (r.status == Resource.Status.SUCCESS) {
                    binding.emailForm.setVisibility(View.GONE);
                    binding.resetForm.setVisibility(View.VISIBLE);
                    binding.loader.setVisibility(View.GONE);

                } else {
                    Toast.makeText(this, "No Email Match was found", Toast.LENGTH_SHORT).show();
                    binding.loader.setVisibility(View.GONE);
                    binding.emailForm.setVisibility(View.VISIBLE);

                }


            });
        }
    }


    public void goToLogin() {
        // Finishing this activity keeps the back button from returning to the reset screen.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public void changePassword() {
        // No validation rule covers these four fields; they go to the view model as typed, and a
        // layout without an EditText throws here.
        String hintAndEmail= binding.hintAndEmailInput.getEditText().getText().toString();
        String newPassword =  binding.newPasswordInput.getEditText().getText().toString();
        String verifyNewPassword = binding.verifyPasswordInput.getEditText().getText().toString();
        String authKey = binding.authKeyInput.getEditText().getText().toString();

        binding.emailInput.setError(null);
        binding.hintAndEmailInput.setError(null);
        binding.verifyPasswordInput.setError(null);
        binding.authKeyInput.setError(null);
         awesomeValidation.clear();
        hideKeyboard();
        binding.loader.setVisibility(View.VISIBLE);
        binding.resetForm.setVisibility(View.GONE);

        // On failure the loader hides, the reset form returns and the generic error is shown, so
        // the user can edit and try again.
        loginViewModel.resetPassword(authKey,hintAndEmail,newPassword,verifyNewPassword).observe(this, r -> {
            if (r.status == Resource.Status.SUCCESS) {

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutIds.passwordChangedDialog);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Both ids must exist in the dialog layout, or setOnClickListener throws
                // NullPointerException.
                View no = dialog.findViewById(ViewIds5.buttonNo);
                View yes = dialog.findViewById(ViewIds5.buttonYes);

                // Both dialog buttons open LoginActivity and finish this screen.
                no.setOnClickListener(view -> {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                });


                yes.setOnClickListener(view -> {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                });
                dialog.show();
                // The wrap-content size is applied after show(), once the dialog window has been
                // set up for display.
                dialog.getWindow().setAttributes(lp);


            } else {
                binding.loader.setVisibility(View.GONE);
                binding.resetForm.setVisibility(View.VISIBLE);
                ErrorHandler.showGenericError(this);
            }


        });
    }

    @Override
    public AndroidInjector androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.passwordForget);
        // Scoped to this activity, so the same LoginViewModel is returned after a configuration
        // change.
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        MediaUtils.applyFullscreen(this, true, Color.TRANSPARENT);
        MediaUtils.applyWindowStyle(this);
        setupToolbar();
        loadSplashImage();
        setupValidation();
        addEmailValidation();

        // Already signed in: go straight to the main screen
        if (session.getToken().getAccessToken() != null) {
            // finish() does not end onCreate, so the button listeners below are still wired before
            // the activity closes.
            startActivity(new Intent(this, BaseActivity.class));
            finish();
        }
        binding.requestResetButton.setOnClickListener(view -> {
            requestPasswordReset();
        });
        binding.backToLoginButton.setOnClickListener(view -> {
            goToLogin();
        });

        binding.changePasswordButton.setOnClickListener(view -> {
            changePassword();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observers tied to this activity are removed when it is destroyed, so none of them reach
        // the nulled binding.
        binding = null;
    }

    public final void setupToolbar() {
        MediaUtils.setupToolbar(this, binding.toolbar);
    }

}
