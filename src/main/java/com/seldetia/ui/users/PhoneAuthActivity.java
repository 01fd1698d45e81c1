/*
 * Runs a phone-number sign-in screen on Firebase phone authentication: the user types a number,
 * gets an SMS code, types the code and is signed in. One text field serves both steps, and
 * showOtpEntry and resetToPhoneInput switch between them, driven by the Firebase callbacks built
 * in createVerificationCallbacks. After a credential sign-in succeeds, checkPhoneVerified loads
 * the account through the injected repository, marks it verified if needed, and hands off to
 * AuthRouter to choose the next screen. The verification id, number, step and resend deadline are
 * saved to the instance Bundle and read back in restoreState, and the inProgress flag set by
 * setLoading stops the buttons from starting overlapping requests.
 */
package com.seldetia.ui.users;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.di.Injectable;
import com.seldetia.ui.login.LoginActivity;
import com.facebook.login.LoginManager;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.SettingsStore;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.UserSessionStore;
import unnamed.StringIds;
import io.reactivex.rxjava3.core.Observer;
import unnamed.AuthRouter;
import unnamed.AdManager;
import unnamed.UserAccountRepository;
import unnamed.LayoutIds;
import unnamed.AppLogger;
import unnamed.PhoneAuthBinding;

public class PhoneAuthActivity extends AppCompatActivity implements Injectable {

    @Inject
    public UserAccountRepository userRepository;

    @Inject
    public UserSessionStore sessionManager;

    @Inject
    public AdManager credentialStore;

    @Inject
    public SettingsStore deviceManager;

    /**
     * Length of the resend lockout shown in the countdown; it equals the 60-second timeout passed
     * to Firebase in buildVerificationOptions.
     */
    private static final long OTP_TIMEOUT_MILLIS = 60_000L;
    private static final long UI_UPDATE_INTERVAL_MILLIS = 1_000L;
    private static final float LOADING_ALPHA = 0.55f;
    private static final float DEFAULT_ALPHA = 1.0f;
    // E.164 phone number: "+" followed by 8 to 15 digits, not starting with 0
    private static final String PHONE_NUMBER_REGEX = "\\+[1-9]\\d{7,14}";

    /**
     * Bundle keys written in onSaveInstanceState and read back in restoreState; the two sets must
     * stay identical.
     */
    private static final String STATE_VERIFICATION_ID = "state_verification_id";
    private static final String STATE_VERIFICATION_PHONE_NUMBER = "state_verification_phone_number";
    private static final String STATE_IS_OTP_ENTRY_VISIBLE = "state_is_otp_entry_visible";
    private static final String STATE_COUNTDOWN_END_TIME = "state_countdown_end_time";

    /**
     * Holds every repository subscription made in checkPhoneVerified, so onDestroy can dispose all
     * of them in one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    /**
     * Set only by onCodeSent and not saved to the Bundle, so after the activity is recreated a
     * resend goes out without a force-resending token.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * While non-null it blocks resend; cancelResendTimer and the timer's own onFinish set it back
     * to null.
     */
    public CountDownTimer resendTimer;

    public FirebaseAuth firebaseAuth;
    public PhoneAuthBinding binding;
    /**
     * Null until onCodeSent; verifyOtpCode refuses to build a credential without it.
     */
    public String verificationId;
    /**
     * The validated number from the last send request, kept so resendVerificationCode can repeat
     * it without re-reading the field, which by then holds the code.
     */
    public String phoneNumber;
    public boolean otpEntryVisible;
    /**
     * Guard shared by all three button handlers; true from the start of a request until a callback
     * or error calls setLoading(false).
     */
    public boolean inProgress;
    /**
     * Deadline on the SystemClock.elapsedRealtime clock, which does not jump when the wall clock
     * changes; 0 means no countdown is running.
     */
    public long countdownEndTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills the @Inject fields before the rest of onCreate can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.phoneAuth);
        firebaseAuth = FirebaseAuth.getInstance();

        // The callbacks must exist before any button can start a verification, because
        // buildVerificationOptions passes this object to Firebase.
        createVerificationCallbacks();
        // A fresh launch starts on the phone-number step; a recreated activity rebuilds the step
        // it was showing.
        if (savedInstanceState == null) {
            resetToPhoneInput();
        } else {
            restoreState(savedInstanceState);
        }

        binding.sendCodeButton.setOnClickListener(view -> sendVerificationCode());
        binding.verifyCodeButton.setOnClickListener(view -> verifyOtpCode());
        binding.resendCodeButton.setOnClickListener(view -> resendVerificationCode());
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it cannot tick against a destroyed view, then disposes pending
        // repository calls so their observers never run afterwards.
        cancelResendTimer();
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_VERIFICATION_ID, verificationId);
        outState.putString(STATE_VERIFICATION_PHONE_NUMBER, phoneNumber);
        outState.putBoolean(STATE_IS_OTP_ENTRY_VISIBLE, otpEntryVisible);
        outState.putLong(STATE_COUNTDOWN_END_TIME, countdownEndTime);
    }

    /**
     * Rebuilds the code-entry step only if both the flag and a verification id were saved;
     * otherwise it falls back to a clean phone-number step.
     */
    public final void restoreState(Bundle savedInstanceState) {
        verificationId = savedInstanceState.getString(STATE_VERIFICATION_ID);
        phoneNumber = savedInstanceState.getString(STATE_VERIFICATION_PHONE_NUMBER);
        otpEntryVisible = savedInstanceState.getBoolean(STATE_IS_OTP_ENTRY_VISIBLE, false);
        countdownEndTime = savedInstanceState.getLong(STATE_COUNTDOWN_END_TIME, 0L);

        if (otpEntryVisible && verificationId != null) {
            showOtpEntry();
            // Example: a saved deadline of 1,000,000 with elapsedRealtime now 970,000 leaves
            // 30,000 ms, so the countdown restarts at 30 seconds rather than 60.
            long remainingTimeMillis = countdownEndTime - SystemClock.elapsedRealtime();
            if (remainingTimeMillis > 0L) {
                binding.countdownText.setVisibility(View.VISIBLE);
                startCountdown(remainingTimeMillis);
            } else {
                // The lockout has already passed: no timer is created, resendTimer stays null, and
                // resend is allowed at once.
                binding.countdownText.setVisibility(View.GONE);
                countdownEndTime = 0L;
            }
        } else {
            resetToPhoneInput();
        }
    }

    /**
     * Builds the one listener object that Firebase calls for every send and resend request made
     * from this screen.
     */
    public final void createVerificationCallbacks() {
        verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                AppLogger.withTag("PhoneAuthActivity").debug("onVerificationCompleted");
                signInWithPhoneCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException exception) {
                AppLogger.withTag("PhoneAuthActivity").error(exception, "onVerificationFailed");
                setLoading(false);
                if (isSignInBlocked(exception)) {
                    Toast.makeText(PhoneAuthActivity.this, StringIds.phoneAuthNotAvailable, Toast.LENGTH_LONG).show();
                } else if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                    Toast.makeText(PhoneAuthActivity.this, StringIds.invalidVerification, Toast.LENGTH_SHORT).show();
                } else if (exception instanceof FirebaseTooManyRequestsException) {
                    Toast.makeText(PhoneAuthActivity.this, StringIds.tooManyRequests, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PhoneAuthActivity.this, StringIds.phoneVerificationFailed, Toast.LENGTH_SHORT).show();
                }
                resetToPhoneInput();
            }

            @Override
            public void onCodeSent(String sentVerificationId,
                                   PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                AppLogger.withTag("PhoneAuthActivity").debug("onCodeSent");
                // Stores the id needed later by PhoneAuthProvider.getCredential and the token that
                // resendVerificationCode passes back.
                verificationId = sentVerificationId;
                resendToken = forceResendingToken;
                Toast.makeText(PhoneAuthActivity.this, StringIds.codeSent, Toast.LENGTH_SHORT).show();
                setLoading(false);
                showOtpEntry();
                // Starts the 60-second lockout after each code delivered, whether it came from a
                // first send or a resend.
                startResendTimer();
            }
        };
    }

    public final void sendVerificationCode() {
        if (inProgress) {
            return;
        }

        // Returns null for an empty or badly formed number, so no request is made and loading is
        // never switched on.
        final String verificationNumber = buildPhoneNumber();
        if (verificationNumber == null) {
            Toast.makeText(this, StringIds.invalidPhoneNumber, Toast.LENGTH_SHORT).show();
            return;
        }

        setLoading(true);
        // Stored only after validation succeeds, so resend never repeats an invalid number.
        phoneNumber = verificationNumber;
        PhoneAuthProvider.verifyPhoneNumber(buildVerificationOptions(verificationNumber, null));
    }

    public final void resendVerificationCode() {
        if (inProgress) {
            return;
        }
        // Resend is refused while the lockout countdown is still running.
        if (resendTimer != null) {
            Toast.makeText(this, StringIds.resendNotYetAvailable, Toast.LENGTH_SHORT).show();
            return;
        }
        if (phoneNumber == null) {
            Toast.makeText(this, StringIds.invalidVerification, Toast.LENGTH_SHORT).show();
            return;
        }

        setLoading(true);
        // Reuses the stored number; the token is null if none is held, and
        // buildVerificationOptions then omits it.
        PhoneAuthProvider.verifyPhoneNumber(buildVerificationOptions(phoneNumber, resendToken));
    }

    public final void verifyOtpCode() {
        if (inProgress) {
            return;
        }

        // The code is typed into the same field as the number, so the same trimming and stripping
        // applies; for example " 123 456 " becomes "123456". An empty field gives null.
        final String verificationCode = normalizePhoneNumber(binding.phoneInput.getText().toString());
        if (verificationCode == null) {
            Toast.makeText(this, StringIds.enterVerificationCode, Toast.LENGTH_SHORT).show();
            return;
        }
        if (verificationId == null) {
            Toast.makeText(this, StringIds.invalidVerification, Toast.LENGTH_SHORT).show();
            return;
        }

        // Pairs the typed code with the id from onCodeSent; a wrong code is only detected when
        // signInWithPhoneCredential reports failure.
        final PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, verificationCode);
        signInWithPhoneCredential(credential);
    }

    /**
     * Combines the two fields into an E.164 number. Example: country "1" and phone "(234)
     * 567-8901" normalize to "1" and "2345678901", the prefix becomes "+1", and "+12345678901"
     * matches the pattern. A number typed with its own "+" ignores the country field.
     */
    public final String buildPhoneNumber() {
        final String countryCode = normalizePhoneNumber(binding.countryCodeInput.getText().toString());
        final String number = normalizePhoneNumber(binding.phoneInput.getText().toString());

        if (number == null) {
            return null;
        }

        // An empty country field adds no prefix, so a bare number without "+" fails the pattern
        // and yields null.
        String normalizedCountryCode = countryCode != null ? countryCode : "";
        if (!normalizedCountryCode.isEmpty() && !normalizedCountryCode.startsWith("+")) {
            normalizedCountryCode = "+" + normalizedCountryCode;
        }

        if (number.startsWith("+")) {
            return isValidPhoneNumber(number) ? number : null;
        }

        final String verificationNumber = normalizedCountryCode + number;
        return isValidPhoneNumber(verificationNumber) ? verificationNumber : null;
    }

    public final boolean isValidPhoneNumber(String value) {
        return value.matches(PHONE_NUMBER_REGEX);
    }

    /**
     * The token is set only when present, so a first send and a resend without a token build
     * identical options.
     */
    public final PhoneAuthOptions buildVerificationOptions(
            String verificationNumber,
            PhoneAuthProvider.ForceResendingToken forceResendingToken
    ) {
        PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(firebaseAuth)
                .setPhoneNumber(verificationNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(verificationCallbacks);

        if (forceResendingToken != null) {
            builder.setForceResendingToken(forceResendingToken);
        }

        return builder.build();
    }

    /**
     * Loading stays on after success; it is cleared only on failure paths, since success leads to
     * navigation and finish.
     */
    public final void signInWithPhoneCredential(PhoneAuthCredential credential) {
        setLoading(true);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        AppLogger.withTag("PhoneAuthActivity").error(task.getException(), "Phone credential sign-in failed");
                        Toast.makeText(this, StringIds.signInFailed, Toast.LENGTH_SHORT).show();
                        setLoading(false);
                        return;
                    }
                    // Firebase sign-in alone is not enough; the app's own account record decides
                    // where to go next.
                    checkPhoneVerified();
                });
    }

    /**
     * Loads the account once signed in. A verified account navigates directly; an unverified one
     * is first updated through updateUserStatus and then navigates with the record that call
     * returns. Both observers are raw Observer types, so onNext casts each value to UserAuthInfo.
     */
    public final void checkPhoneVerified() {
        userRepository.fetchUserAuthInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void onUserAuthInfo(UserAuthInfo loginBo) {
                        // Only the value 1 counts as verified; any other value takes the update
                        // path.
                        if (loginBo.getVerified() == 1) {
                            navigateAfterLogin(loginBo);
                            return;
                        }

                        userRepository.updateUserStatus()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer() {
                                    public void onUserAuthInfo(UserAuthInfo loginBo) {
                                        navigateAfterLogin(loginBo);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        AppLogger.withTag("PhoneAuthActivity").error(throwable, "Unable to update phone verification status");
                                        setLoading(false);
                                        Toast.makeText(PhoneAuthActivity.this, StringIds.phoneVerificationFailed, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(Object value) {
                                        onUserAuthInfo((UserAuthInfo) value);
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Registering in onSubscribe lets onDestroy dispose the
                                        // call even before it emits.
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppLogger.withTag("PhoneAuthActivity").error(throwable, "Unable to reload authenticated user after phone verification");
                        setLoading(false);
                        signOut();
                    }

                    @Override
                    public void onNext(Object value) {
                        onUserAuthInfo((UserAuthInfo) value);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Syncs the device record and then builds the target intent. When the device limit is reached,
     * the same intent is still started, carrying an extra whose key and value are both
     * "isDeviceLimitReached".
     */
    public final void navigateAfterLogin(UserAuthInfo loginBo) {
        AuthRouter.syncAuthenticatedDevice(this, deviceManager, userRepository, loginBo);
        Intent intent = AuthRouter.buildAuthIntent(this, deviceManager, loginBo);
        if (AuthRouter.isDeviceLimitReached(this, deviceManager, loginBo)) {
            intent.putExtra("isDeviceLimitReached", "isDeviceLimitReached");
            Toast.makeText(this, StringIds.deviceLimitReached, Toast.LENGTH_SHORT).show();
        }

        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back does not return to code
        // entry.
        finish();
    }

    /**
     * Switches to the code-entry step; it also clears loading, which is what ends the spinner
     * state after onCodeSent.
     */
    public final void showOtpEntry() {
        otpEntryVisible = true;
        // Clears the number so it is not submitted as a code, and switches the keyboard to plain
        // digits.
        binding.phoneInput.setText("");
        binding.phoneInput.setHint(StringIds.verificationCodeHint);
        binding.phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.verifyCodeButton.setVisibility(View.VISIBLE);
        binding.countdownText.setVisibility(View.VISIBLE);
        binding.sendCodeButton.setVisibility(View.GONE);
        binding.countryCodeInput.setVisibility(View.GONE);
        setLoading(false);
    }

    /**
     * Drops every piece of verification state and the timer, so a following send starts with no
     * old id, token or number.
     */
    public final void resetToPhoneInput() {
        cancelResendTimer();
        verificationId = null;
        resendToken = null;
        phoneNumber = null;
        countdownEndTime = 0L;
        otpEntryVisible = false;
        binding.phoneInput.setText("");
        binding.phoneInput.setHint(StringIds.phoneNumberHint);
        binding.phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.verifyCodeButton.setVisibility(View.GONE);
        binding.countdownText.setVisibility(View.GONE);
        binding.sendCodeButton.setVisibility(View.VISIBLE);
        binding.countryCodeInput.setVisibility(View.VISIBLE);
        setLoading(false);
    }

    public final void startResendTimer() {
        cancelResendTimer();
        // The deadline is recorded as well as the timer started, so onSaveInstanceState can carry
        // the remaining time across recreation.
        countdownEndTime = SystemClock.elapsedRealtime() + OTP_TIMEOUT_MILLIS;
        startCountdown(OTP_TIMEOUT_MILLIS);
    }

    /**
     * Cancels any existing timer first, so at most one countdown updates the label at a time.
     */
    public final void startCountdown(long remainingTime) {
        cancelResendTimer();
        resendTimer = new CountDownTimer(remainingTime, UI_UPDATE_INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats as minutes:seconds; for example 59,500 ms gives 59 whole seconds, shown
                // as "00:59", and 65,000 ms shows "01:05".
                final String time = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        (millisUntilFinished / 1000 / 60) % 60,
                        (millisUntilFinished / 1000) % 60
                );
                binding.countdownText.setText(time);
            }

            @Override
            public void onFinish() {
                // Clearing resendTimer here is what unlocks resendVerificationCode once the
                // countdown ends.
                binding.countdownText.setText("0");
                binding.countdownText.setVisibility(View.GONE);
                cancelResendTimer();
                countdownEndTime = 0L;
            }
        };
        resendTimer.start();
    }

    public final void cancelResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    /**
     * Both the reentrancy guard and the button appearance: every button is disabled and dimmed to
     * 0.55 alpha while a request runs.
     */
    public final void setLoading(boolean loading) {
        inProgress = loading;
        binding.sendCodeButton.setEnabled(!loading);
        binding.verifyCodeButton.setEnabled(!loading);
        binding.resendCodeButton.setEnabled(!loading);
        binding.sendCodeButton.setAlpha(loading ? LOADING_ALPHA : DEFAULT_ALPHA);
        binding.verifyCodeButton.setAlpha(loading ? LOADING_ALPHA : DEFAULT_ALPHA);
        binding.resendCodeButton.setAlpha(loading ? LOADING_ALPHA : DEFAULT_ALPHA);
    }

    /**
     * Treats a message containing "region enabled", compared in lowercase, or the error code
     * ERROR_OPERATION_NOT_ALLOWED as phone sign-in being unavailable, which gets a longer toast
     * than the other failures.
     */
    public final boolean isSignInBlocked(FirebaseException exception) {
        String message = exception.getMessage();
        if (message != null && message.toLowerCase(Locale.US).contains("region enabled")) {
            return true;
        }

        return exception instanceof FirebaseAuthException
                && "ERROR_OPERATION_NOT_ALLOWED".equals(((FirebaseAuthException) exception).getErrorCode());
    }

    /**
     * Clears the Facebook login, the injected credential store and the session, then replaces this
     * screen with the login screen.
     */
    public final void signOut() {
        LoginManager.getInstance().logOut();
        credentialStore.clear();
        sessionManager.clearSession();

        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Trims the input and removes spaces, parentheses and hyphens. Example: "(234) 567-8901"
     * becomes "2345678901". Other characters such as "+" or letters remain and are left for the
     * pattern check.
     */
    public final String normalizePhoneNumber(String rawValue) {
        if (rawValue == null) {
            return null;
        }
        String normalizedValue = rawValue.trim()
                .replace(" ", "")
                .replace("(", "")
                .replace(")", "")
                .replace("-", "");
        // Null stands for "nothing entered", which callers check in place of an empty string.
        return normalizedValue.isEmpty() ? null : normalizedValue;
    }
}
