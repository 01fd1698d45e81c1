/*
 * Account and settings screen: it inflates a data-bound layout, wires rows to dialogs, preference
 * switches and other activities, and fills the profile card from user info fetched on every
 * resume. refreshAll hides the content behind a loading frame and starts several loads. The
 * observers in observeViewModels and markUserReady each set one of four flags, and
 * updateContentVisibility reveals the content once all four are true. Subscription plans come from
 * settingsViewModel.movieData and appear in a bottom sheet tracked in currentDialog; credits mode
 * (isCreditsEnabled) sends the access button to credit packages instead. Rx results return on the
 * main thread through callback classes that write into this fragment's public fields and binding.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.plans.Plan;
import com.seldetia.di.Injectable;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.credits.CreditPackagesActivity;
import com.seldetia.ui.settings.SettingsActivity;
import com.seldetia.ui.login.LoginActivity;
import com.seldetia.ui.login.ScanLoginCodeActivity;
import com.seldetia.ui.payment.OfflinePaymentRequestsActivity;
import com.seldetia.ui.player.cast.CastManager;
import com.seldetia.ui.profile.EditProfileActivity;
import com.seldetia.ui.search.AdapterSuggestionSearch;
import com.seldetia.ui.splash.ConfiigurationFirstLaunch;
import com.seldetia.ui.splash.SplashActivity;
import com.seldetia.ui.users.UserRequestsActivity;
import com.seldetia.ui.viewmodels.HomeViewModel;
import com.seldetia.ui.viewmodels.LoginViewModel;
import com.seldetia.ui.viewmodels.MoviesListViewModel;
import com.seldetia.ui.viewmodels.SettingsViewModel;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * UserInfoCallback and LanguagePickerCallback read and write this class's public fields directly,
 * so renaming or narrowing them affects those classes too.
 */
public class AccountFragment extends Fragment implements Injectable {

    /**
     * Observable flags bound into the layout through setViewModel; onViewCreated seeds them from
     * server settings and UserInfoCallback flips detailsShown.
     */
    @Inject
    public DetailsViewModel settingsToggles;
    /**
     * Set in onCreateView and cleared in onDestroyView; methods that can run from late callbacks
     * (setPackageLabelVisible, updateAccessButton, updateSubtitleLabels, showCreditsRedeem and
     * others) return early while it is null.
     */
    public SettingsBinding binding;

    public HomeViewModel homeViewModel;
    @Inject
    public AdManager sessionManager;
    @Inject
    public UserSessionStore profileManager;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel loginViewModel;
    public String primaryLink;
    public String secondaryLink;
    @Inject
    public SettingsStore appConfig;
    public SettingsViewModel settingsViewModel;
    /**
     * True while a plans load started by openSubscriptionPlans is in flight, so a second tap
     * returns early instead of starting another load; it is cleared on success, on failure and by
     * the retry control.
     */
    public boolean plansRequested = false;
    /**
     * The first of four readiness flags, one per load started by refreshAll; resetLoadingFlags
     * clears all four and updateContentVisibility reveals the content only when every one is true.
     */
    public boolean hasSubscriptionStatus = false;
    public boolean hasPlansLoaded = false;
    public boolean hasCreditsLoaded = false;
    public boolean hasUserLoaded = false;
    @Inject
    public JwtStore localStore;
    /**
     * Last user record delivered by UserInfoCallback, or null after its error; setupPlansDialog
     * prefers it over the stored copy in profileManager.
     */
    public UserAuthInfo userInfo;

    /**
     * The plans sheet currently on screen, if any; showPlansDialog replaces it, and dismissDialog
     * closes it, including from onDestroyView.
     */
    public Dialog currentDialog;


    public MoviesListViewModel moviesListViewModel;


    @Inject
    public CreditsRepository creditsRepository;
    @Inject
    public SharedPreferences prefs;
    @Inject
    public SharedPreferences.Editor prefsEditor;
    @Inject
    public UserAccountRepository userRepository;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, LayoutIds.fragmentAccount, container, false);

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        // The tracked plans sheet is closed before the view goes away so it does not stay showing
        // once binding is gone.
        dismissDialog();

        super.onDestroyView();
        // Cleared after super so callbacks arriving later see null and skip their view work.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every return to the screen reloads settings, languages and user info and redraws the
        // labels, so data changed while the screen was hidden is fetched again.
        refreshAll();
    }


    /**
     * Guards async callbacks and dialog creation: requireContext and requireActivity throw once
     * the fragment is detached, and a finishing or destroyed activity should not get new windows.
     */
    public final boolean isFragmentAlive() {
        return isAdded()
                && getContext() != null
                && getActivity() != null
                && !getActivity().isFinishing()
                && !getActivity().isDestroyed();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The binding receives its view model before the toggles are written, so the layout reacts
        // to the values set below.
        binding.setViewModel(settingsToggles);
        setupHeaderActions();

        // Each toggle follows one server setting equal to 1 (device management, search history,
        // favorite-online), except layout12Shown, which follows the static
        // EmbedUrlResolver.useProxy flag; the fallback row always starts hidden.
        settingsToggles.layout18Shown.set(appConfig.getSettings().getDeviceManagement() == 1);
        settingsToggles.layout11Shown.set(appConfig.getSettings().getSearchhistory() == 1);
        settingsToggles.layout12Shown.set(EmbedUrlResolver.useProxy);
        settingsToggles.layout10Hidden.set(appConfig.getSettings().getFavoriteonline() == 1);
        settingsToggles.layout18FallbackShown.set(false);


        // All four view models are scoped to this fragment through the injected factory and must
        // exist before observeViewModels and observeSettings attach observers.
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        moviesListViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);
        observeViewModels();
        MediaUtils.applyWindowStyle(requireActivity());
        MediaUtils.applyFullscreen(requireActivity(), true, 0);


        // setupPreferences reads stored preferences into switches and labels before attaching
        // their listeners, so the initial setChecked calls do not write anything back.
        setupPreferences();
        setupQuickLinks();
        setupAvatar();
        setupLogout();
        setupUpdateButton();
        setupPrivacyPolicy();
        setupClearCacheButton();
        setupEditProfile();

        setupClearMyListButton();
        setupClearHistoryButton();
        setupSearchHistoryButton();

        observeSettings();


        // Opens a full-screen, non-cancelable login-code sheet; only the f1 control dismisses it,
        // and the scan button opens the scanner without closing the sheet.
        binding.linearLayout21.setOnClickListener((view1) -> {


            DialogLoginCodeBinding loginCodeBinding = DialogLoginCodeBinding.inflate(getLayoutInflater());

            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(loginCodeBinding.getRoot());
            FontUtils.applyFontsToDialog(dialog);
            dialog.setCancelable(false);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // As in every dialog in this class, the params are copied from the window and applied
            // only after show().
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            loginCodeBinding.scanButton.setOnClickListener((view2) -> {
                startActivity(new Intent(requireActivity(), ScanLoginCodeActivity.class));
            });

            // A fresh code is requested each time the row is tapped, on the io scheduler with
            // delivery on the main thread; LoginCodeCallback writes it into this sheet's own
            // binding, and the subscription is not tied to the sheet's lifetime.
            userRepository.generateLoginCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginCodeCallback(AccountFragment.this, loginCodeBinding));


            dialog.findViewById(ViewIds5.f1).setOnClickListener(v -> dialog.dismiss());

            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        });


        binding.linearLayout19.setOnClickListener((view1 -> MediaUtils.openLink(requireContext().getApplicationContext(), primaryLink, appConfig, true)));
        binding.linearLayout18.setOnClickListener((view1 -> MediaUtils.openLink(requireContext().getApplicationContext(), secondaryLink, appConfig, false)));

        // The access button leads either to credit packages or to subscription plans, chosen by
        // credits mode in onSubscribeClicked.
        binding.textView23.setOnClickListener((view1 -> onSubscribeClicked()));

        // Cancelable coupon sheet; the entered code and the dialog itself go to
        // submitOfflineRequest so a successful request can cancel the sheet.
        binding.linearLayout5.setOnClickListener(v -> {
            Dialog dialog = new Dialog(requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogCoupon);
            FontUtils.applyFontsToDialog(dialog);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            EditText coupon_edit = dialog.findViewById(ViewIds5.F6);


            dialog.findViewById(ViewIds5.r0).setOnClickListener(v1 -> submitOfflineRequest(dialog, coupon_edit));
            dialog.findViewById(ViewIds5.f1).setOnClickListener(v2 -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        });

        binding.textView5.setOnClickListener((view1 -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));

        }));
        // Subtitle languages are fetched on every tap; LanguagePickerCallback turns the list into
        // a picker, and a failed fetch shows nothing.
        binding.linearLayout14.setOnClickListener((view1 -> {

            creditsRepository.getSubtitleLanguages().subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LanguagePickerCallback(AccountFragment.this));


        }));

        // A null access token means there is no signed-in session, and only then is the login
        // button shown; updateAccountButtons repeats this check on every refresh.
        if (sessionManager.getToken().getAccessToken() == null) {
            binding.textView5.setVisibility(View.VISIBLE);
        } else {
            binding.textView5.setVisibility(View.GONE);
        }
        // Cache and storage labels are filled here, again in refreshAll, and after the cache is
        // cleared.
        updateCacheSize();
        binding.linearLayout16.setOnClickListener((view1) ->

                openDownloadsScreen());

        binding.linearLayout15.setOnClickListener((view1 -> startActivity(new Intent(requireContext(), SettingsActivity.class))));


        binding.linearLayout26.setOnClickListener((view1 -> startActivity(new Intent(requireContext(), OfflinePaymentRequestsActivity.class))));


        binding.linearLayout12.setOnClickListener((view1) -> openSubscriptionFragment(view1));


        updateLanguageLabel();
        // Opens the first-launch configuration screen and finishes the host activity, so Back does
        // not return here.
        binding.linearLayout1.setOnClickListener((view1 -> {
            startActivity(new Intent(requireActivity(), ConfiigurationFirstLaunch.class));
            requireActivity().finish();
        }));

    }

    /**
     * Wires the header and profile-card controls and sets placeholder content (default initial,
     * non-premium credits label, generic package text, hidden package label) that UserInfoCallback
     * overwrites once user info arrives.
     */
    public final void setupHeaderActions() {
        MediaUtils.loadLogo(requireActivity(), binding.contentBinding.logoImage);
        binding.contentBinding.titleText.setVisibility(View.GONE);
        binding.contentBinding.profileButton.setVisibility(View.VISIBLE);
        updateToolbarLayout();

        binding.contentBinding.searchButton.setOnClickListener(v -> openSearch());
        binding.contentBinding.profileButton.setOnClickListener(v -> openProfileOrLogin());

        CastManager.getInstance().bindToolbarCastButton(requireAppActivity());

        binding.frameLayout2.setOnClickListener(v -> openProfileOrLogin());
        binding.frameLayout5.setOnClickListener(v -> openSearch());
        // A logged-in user gets the same login-code sheet as binding.linearLayout21, reached through
        // performClick; anyone else goes to login or profile.
        binding.frameLayout4.setOnClickListener(v -> {
            if (sessionManager.getToken().getAccessToken() == null) {
                openProfileOrLogin();
            } else {
                binding.linearLayout21.performClick();
            }
        });
        binding.linearLayout11.setOnClickListener(v -> openProfileOrLogin());
        binding.linearLayout8.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), BaseActivity.class);
            // CLEAR_TOP together with SINGLE_TOP brings an existing BaseActivity forward and
            // removes activities above it instead of stacking a new copy; openSearch, openMyList
            // and openDownloadsScreen use the same flags plus an extra that names the section to
            // open.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        binding.textView14.setVisibility(View.GONE);
        binding.textView13.setVisibility(View.GONE);
        setAvatarInitial(getString(ResourceIds5.resIdD));
        updateCreditsLabel(false, null);
        binding.textView3.setText(getString(ResourceIds5.resIdO3));
        setPackageLabelVisible(false);
    }



    /**
     * Inside BaseActivity the linearLayout35 row is hidden and constraintLayout2 is pinned to the
     * parent bottom; elsewhere the row is shown and the layout ends above ViewIds5.Ik. In
     * ConstraintLayout params 0 is the parent id and -1 means unset, so exactly one bottom
     * constraint is active in each case.
     */
    public final void updateToolbarLayout() {
        boolean showBackButton = requireActivity() instanceof BaseActivity;
        binding.linearLayout35.setVisibility(showBackButton ? View.GONE : View.VISIBLE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.constraintLayout2.getLayoutParams();
        if (showBackButton) {
            params.bottomToBottom = 0;
            params.bottomToTop = -1;
        } else {
            params.bottomToTop = ViewIds5.Ik;
            params.bottomToBottom = -1;
        }
        binding.constraintLayout2.setLayoutParams(params);
    }


    /**
     * Passes the configured Android app URL first and a fixed fallback URL second; a toast appears
     * only when UrlOpener.openUrl returns false.
     */
    public final void openAppStore() {
        String[] url = {appConfig.getSettings().getAppUrlAndroid(), "https://codecanyon.net/user/example-author"};

        if (!UrlOpener.openUrl(requireContext(), url)) {
            Toast.makeText(requireContext(), ResourceIds5.resIdI2, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When settings require sign-in for suggestions and there is no token, the shared
     * login-required prompt is shown instead of the dialog.
     */
    public final void showSuggestionDialog() {


        if (appConfig.getSettings().getSuggestAuth() == 1 && sessionManager.getToken().getAccessToken() == null) {
            ErrorHandler.showLoginRequired(requireContext());
            return;
        }

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialogSuggest);

        FontUtils.applyFontsToDialog(dialog);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialog.show();

        dialog.getWindow().setAttributes(layoutParams);

        EditText suggestionEdit = dialog.findViewById(ViewIds5.F6);

        dialog.findViewById(ViewIds5.Xj).setOnClickListener((view1) -> {
            // Blank or whitespace-only input is ignored and the dialog stays open.
            final String movie = suggestionEdit.getText() == null ? "" : suggestionEdit.getText().toString().trim();
            if (TextUtils.isEmpty(movie)) {
                return;
            }

            // LiveData replays its current value to a new observer, so the value held before this
            // request is captured and skipped by identity; earlier observers are removed first,
            // and only a newly delivered non-null result closes the dialog and shows the toast.
            final Object previous = homeViewModel.moviesResult.getValue();
            homeViewModel.moviesResult.removeObservers(getViewLifecycleOwner());
            homeViewModel.loadMovies(getDisplayName(), movie);
            homeViewModel.moviesResult.observe(getViewLifecycleOwner(), items -> {
                if (items != null && items != previous && dialog.isShowing()) {
                    dialog.dismiss();

                    MediaUtils.showToast(requireContext(), getString(ResourceIds5.resIdX9));
                }
            });

        });

        dialog.findViewById(ViewIds5.f1).setOnClickListener((view1) -> dialog.dismiss());

    }

    /**
     * Fallback chain: stored name, then email, then the literal User; an empty name with a set
     * email yields the email, and no stored info yields User.
     */
    public final String getDisplayName() {
        UserAuthInfo info = profileManager.getUserAuthInfo();
        if (info != null) {
            if (!TextUtils.isEmpty(info.getName())) {
                return info.getName();
            }
            if (!TextUtils.isEmpty(info.getEmail())) {
                return info.getEmail();
            }
        }
        return "User";
    }

    /**
     * Quick-link rows reuse the same navigation helpers as the header buttons.
     */
    public final void setupQuickLinks() {
        binding.frameLayout1.setOnClickListener(v -> openSearch());
        binding.linearLayout23.setOnClickListener(v -> openMyList());
        binding.linearLayout24.setOnClickListener(v -> showSuggestionDialog());
        binding.linearLayout22.setOnClickListener(v -> openUserRequests());
    }

    /**
     * Requests need a signed-in session; without a token the login screen opens instead.
     */
    public final void openUserRequests() {
        if (sessionManager.getToken().getAccessToken() == null) {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            return;
        }
        startActivity(new Intent(requireContext(), UserRequestsActivity.class));
    }

    private void openSearch() {
        Intent intent = new Intent(requireContext(), BaseActivity.class);
        intent.putExtra("open_search", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public final void openMyList() {
        Intent intent = new Intent(requireContext(), BaseActivity.class);
        intent.putExtra("open_my_list", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Signed-in users go to profile editing, guests to login; several header and card controls
     * share this routing.
     */
    public final void openProfileOrLogin() {
        if (sessionManager.getToken().getAccessToken() != null) {
            startActivity(new Intent(requireActivity(), EditProfileActivity.class));
        } else {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
        }
    }

    public final void onSubscribeClicked() {
        if (isCreditsEnabled()) {
            openCreditPackages();
        } else {
            openSubscriptionPlans();
        }
    }

    private void openDownloadsScreen() {
        Intent intent = new Intent(requireContext(), BaseActivity.class);
        intent.putExtra("open_downloads", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * textView3 is hidden only in credits mode when visible is false; outside credits mode it
     * always stays visible, whatever the argument.
     */
    public final void setPackageLabelVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.textView3.setVisibility(isCreditsEnabled() && !visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Null-checks each step so it can be called before settings load; a missing config counts as
     * credits disabled.
     */
    private boolean isCreditsEnabled() {
        return appConfig != null
                && appConfig.getSettings() != null
                && appConfig.getSettings().isCreditsSystemEnabled();
    }

    /**
     * Shows plans at once when movieData already holds a response; otherwise sets plansRequested,
     * shows a loading sheet and starts loadMovies. Two observers settle the outcome: observeOnce
     * fires on the first non-null response and swaps the loading sheet for the plans, while the
     * loading observer waits for true followed by false and, if no data exists by then, treats the
     * load as failed and shows the empty failure sheet. Both paths clear plansRequested and
     * restore the access button.
     */
    public final void openSubscriptionPlans() {
        if (!isFragmentAlive()) {
            return;
        }

        if (isCreditsEnabled()) {
            Toast.makeText(requireContext(), "Subscription packages are disabled while credits are enabled.", Toast.LENGTH_SHORT).show();
            return;
        }

        MovieResponse cached = settingsViewModel.movieData.getValue();
        if (cached != null) {
            showPlansDialog(cached, false);
            return;
        }

        if (plansRequested) {
            return;
        }
        plansRequested = true;

        updateAccessButton(true);

        Dialog plansDialog = showPlansDialog(null, true);

        settingsViewModel.movieLoading.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            // LiveData first replays its current value, which may be a false left from an earlier
            // load; requiring a true first means only the end of this load counts.
            boolean sawLoading;

            public void handleLoading(Boolean loading) {
                if (Boolean.TRUE.equals(loading)) {
                    sawLoading = true;
                    return;
                }
                if (!sawLoading || !Boolean.FALSE.equals(loading) || !plansRequested) {
                    return;
                }

                // A non-null response means the load succeeded and the observeOnce handler shows
                // it, so this observer only detaches.
                Object response = settingsViewModel.movieData.getValue();
                if (response != null) {
                    settingsViewModel.movieLoading.removeObserver(this);
                    return;
                }

                settingsViewModel.movieLoading.removeObserver(this);
                plansRequested = false;
                updateAccessButton(false);
                if (plansDialog != null && plansDialog.isShowing()) {
                    plansDialog.dismiss();
                }
                // closable false with a null response renders the failure state: no spinner, no
                // list, and the closeButton view shown.
                showPlansDialog(null, false);
            }

            @Override
            public void onChanged(Object o) {
                handleLoading((Boolean) o);
            }
        });

        // isFragmentAlive is checked again because the response can arrive after the fragment has
        // left the screen.
        observeOnce(settingsViewModel.movieData, response -> {
            plansRequested = false;
            updateAccessButton(false);
            if (plansDialog != null && plansDialog.isShowing()) {
                plansDialog.dismiss();
            }
            if (isFragmentAlive()) {
                showPlansDialog((MovieResponse) response, false);
            }
        });

        // Started only after both observers are attached, so neither the loading sequence nor the
        // response can be missed.
        settingsViewModel.loadMovies();
    }

    /**
     * Credit packages live in their own activity, so unlike plans nothing is cached or tracked
     * here.
     */
    public final void openCreditPackages() {
        if (!isFragmentAlive()) {
            return;
        }
        startActivity(new Intent(requireContext(), CreditPackagesActivity.class));
    }

    /**
     * Builds the bottom plans sheet in one of three states chosen by setupPlansDialog: loading
     * (closable true), failure (null response) or results. Any earlier tracked sheet is dismissed
     * first, so at most one is tracked; returns null when the fragment is detached, and callers
     * check for that.
     */
    public final Dialog showPlansDialog(MovieResponse movieResponse, boolean closable) {
        if (!isFragmentAlive()) {
            return null;
        }

        dismissDialog();

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialogPlans);

        FontUtils.applyFontsToDialog(dialog);
        dialog.setCancelable(true);
        LayoutDirectionUtils.applyDirectionFromPrefs(requireContext(), dialog.findViewById(ViewIds5.Ic));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
        }
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialog.findViewById(ViewIds5.Ic).setOnClickListener(v -> dialog.dismiss());
        // The no-op listener makes Qc clickable, so taps on it are consumed rather than reaching
        // the Ic view, whose tap dismisses the sheet.
        dialog.findViewById(ViewIds5.Qc).setOnClickListener(v -> {
        });
        setupPlansDialog(dialog, movieResponse, closable);
        dialog.findViewById(ViewIds5.f1).setOnClickListener(v -> dialog.dismiss());

        // A dialog's dismiss listener runs from a posted message, possibly after a newer sheet was
        // stored, so it clears currentDialog only while it still points to this dialog.
        dialog.setOnDismissListener(dismissed -> {
            if (currentDialog == dismissed) {
                currentDialog = null;
            }
        });

        currentDialog = dialog;
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Direction from prefs is applied to the whole decor view here, in addition to the Ic
            // view set before show().
            LayoutDirectionUtils.applyDirectionFromPrefs(requireContext(), dialogWindow.getDecorView());
            dialogWindow.setAttributes(layoutParams);
        }
        applyDialogInsets(dialog);
        return dialog;
    }

    /**
     * Visibility follows (closable, response): closable true shows only the spinner; false with
     * null shows the closeButton view; a response without plans shows the error view; a response
     * with at least one plan shows the list. The subscribe button starts disabled and only the
     * adapter's selection callback enables it.
     */
    private void setupPlansDialog(Dialog dialog, MovieResponse movieResponse, boolean closable) {
        View loading = dialog.findViewById(ViewIds5.Nc);
        View closeButton = dialog.findViewById(ViewIds5.Lc);
        View error = dialog.findViewById(ViewIds5.Jc);
        RecyclerView recyclerView = dialog.findViewById(ViewIds5.Xd);
        TextView subscribeButton = dialog.findViewById(ViewIds5.Hc);
        View retry = dialog.findViewById(ViewIds5.Oc);

        PlanListAdapter adapter = new PlanListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        boolean hasPlans = movieResponse != null
                && movieResponse.getPlans() != null
                && !movieResponse.getPlans().isEmpty();

        loading.setVisibility(closable ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(closable || movieResponse != null ? View.GONE : View.VISIBLE);
        error.setVisibility(!closable && movieResponse != null && !hasPlans ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(hasPlans ? View.VISIBLE : View.GONE);
        subscribeButton.setEnabled(false);
        subscribeButton.setText(getString(ResourceIds5.resIdp5));

        if (hasPlans) {
            // Prefers the freshly fetched userInfo and falls back to the stored copy in
            // profileManager.
            UserAuthInfo info = userInfo != null ? userInfo : profileManager.getUserAuthInfo();
            adapter.setData(
                    movieResponse.getPlans(),
                    appConfig,
                    info,
                    selected -> {
                        subscribeButton.setEnabled(selected != null);
                        // With a selection the button shows the action text; without one it shows
                        // one of two texts depending on whether the adapter reports an existing
                        // subscription.
                        subscribeButton.setText(selected != null
                                ? getString(ResourceIds5.resIdo5)
                                : getString(adapter.isSubscribed() ? ResourceIds5.resIds5 : ResourceIds5.resIdp5));
                    }
            );
        }

        subscribeButton.setOnClickListener(v -> {
            Plan selected = adapter.getSelectedPlan();
            // Nothing happens unless the adapter still has a selection it reports as selectable;
            // the button is then disabled and relabeled, payment starts, and the sheet closes.
            if (selected == null || !adapter.isSelectable(selected)) {
                return;
            }
            subscribeButton.setEnabled(false);
            subscribeButton.setText(getString(ResourceIds5.resIdr5));
            PlanListAdapter.startPayment(requireContext(), appConfig, sessionManager, selected);
            dialog.dismiss();
        });

        // plansRequested is reset first so openSubscriptionPlans does not stop at its in-flight
        // guard.
        retry.setOnClickListener(v -> {
            dialog.dismiss();
            plansRequested = false;
            openSubscriptionPlans();
        });
    }

    /**
     * Does nothing when any of the three views is missing. The insets listener recomputes padding
     * whenever the keyboard inset changes, and the two posted calls apply the no-keyboard padding
     * once the views have been laid out.
     */
    private void applyDialogInsets(Dialog dialog) {
        View rootView = dialog.findViewById(ViewIds5.Qc);
        View bottomContent = dialog.findViewById(ViewIds5.Pc);
        View subscribeButton = dialog.findViewById(ViewIds5.fc);

        if (rootView == null || bottomContent == null || subscribeButton == null) {
            return;
        }

        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, windowInsets) -> {
            int imeBottom = windowInsets
                    .getInsets(WindowInsetsCompat.Type.ime())
                    .bottom;
            applyBottomPadding(bottomContent, subscribeButton, imeBottom);
            return windowInsets;
        });
        rootView.post(() -> applyBottomPadding(bottomContent, subscribeButton, 0));
        subscribeButton.post(() -> applyBottomPadding(bottomContent, subscribeButton, 0));
    }

    /**
     * The subscribe view's bottom padding is a base dimension plus the keyboard inset: a 24 px
     * base with a 600 px IME inset gives 624 px, and it drops back to 24 when the keyboard hides.
     * The content padding stays fixed, so only the button moves above the keyboard.
     */
    private void applyBottomPadding(View bottomContent, View subscribeButton, int imeBottom) {
        int subscribeBottom = getResources().getDimensionPixelSize(DimenIds.n) + imeBottom;
        subscribeButton.setPadding(subscribeButton.getPaddingLeft(),
                subscribeButton.getPaddingTop(),
                subscribeButton.getPaddingRight(),
                subscribeBottom);

        int contentBottom = getResources().getDimensionPixelSize(DimenIds.o);
        bottomContent.setPadding(bottomContent.getPaddingLeft(),
                bottomContent.getPaddingTop(),
                bottomContent.getPaddingRight(),
                contentBottom);
    }

    /**
     * Closes the tracked sheet if it is showing and forgets it in every case, so calling it again
     * does nothing.
     */
    public final void dismissDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = null;
    }

    /**
     * Binds the preference switches and rows, then attaches three list pickers for subtitle size,
     * subtitle background and player aspect ratio. Each picker stores the chosen text as a string
     * preference and redraws all three labels through updateSubtitleLabels.
     */
    public final void setupPreferences() {
        setupWifiSwitch();

        setupPushSwitch();
        binding.linearLayout6.setVisibility(View.GONE);

        setupRtlToggle();
        bindExtensionsSwitch();
        bindSoftwareExtensionsSwitch();
        bindToggleRows();
        updateSubtitleLabels();
        updateDefaultSubsLang();
        binding.linearLayout33.setOnClickListener((view1 -> {

            List<Object> list = new ArrayList<>();

            // Sizes are stored as the listed text, f suffix included; updateSubtitleLabels shows
            // the stored text and falls back to 16f when none is stored.
            list.add("10f");
            list.add("12f");
            list.add("14f");
            list.add("16f");
            list.add("20f");
            list.add("24f");
            list.add("30f");

            String[] items = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {

                items[i] = String.valueOf(list.get(i));
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), ThemeRes.h);
            builder.setTitle(ResourceIds5.resIdJ3);
            builder.setCancelable(true);
            builder.setItems(items, (dialog, index) -> {
                prefsEditor.putString("subs_size", String.valueOf(list.get(index))).apply();
                updateSubtitleLabels();
                dialog.dismiss();
            });
            builder.show();

        }));

        updateSubtitleLabels();

        binding.linearLayout34.setOnClickListener((view1 -> {

            List<Object> list = new ArrayList<>();

            // Color names are stored exactly as listed; Transparent is the label shown when
            // nothing is stored.
            list.add("Transparent");
            list.add("Black");
            list.add("Grey");
            list.add("Red");
            list.add("Yellow");
            list.add("Green");
            list.add("Blue");

            String[] items = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {

                items[i] = String.valueOf(list.get(i));
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), ThemeRes.h);
            builder.setTitle(ResourceIds5.resIdQ);
            builder.setCancelable(true);
            builder.setItems(items, (dialog, index) -> {
                prefsEditor.putString("subs_background", String.valueOf(list.get(index))).apply();
                updateSubtitleLabels();
                dialog.dismiss();
            });
            builder.show();

        }));

        updateSubtitleLabels();

        binding.linearLayout27.setOnClickListener((view1 -> {

            List<Object> list = new ArrayList<>();

            // The aspect-ratio options are localized strings, so the stored value is text in the
            // current language; the first option doubles as the default label.
            list.add(getString(ResourceIds5.resIdu6));
            list.add(getString(ResourceIds5.resIdt6));
            list.add(getString(ResourceIds5.resIds6));
            list.add(getString(ResourceIds5.resIdv6));
            list.add(getString(ResourceIds5.resIdx6));

            String[] items = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {

                items[i] = String.valueOf(list.get(i));
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), ThemeRes.h);
            builder.setTitle(getString(ResourceIds5.resIdM));
            builder.setCancelable(true);
            builder.setItems(items, (dialog, index) -> {
                prefsEditor.putString("player_aspect_ratio", String.valueOf(list.get(index))).apply();
                updateSubtitleLabels();
                dialog.dismiss();
            });
            builder.show();

        }));

    }

    /**
     * The manual right-to-left row appears only when the server enables RTL support and the
     * rtl_support preference (default 1) equals 1. When hidden, manual_rtl is forced off and any
     * language saved by enableArabicLayout is restored, so the forced layout does not persist
     * after the option disappears.
     */
    public final void setupRtlToggle() {
        boolean manualRtlSupported = appConfig.getSettings().getRtlSupport() == 1;
        boolean visible = manualRtlSupported
                && prefs.getInt("rtl_support", 1) == 1;
        binding.linearLayout30.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            prefsEditor.putBoolean("manual_rtl", false).apply();
            if (prefs.contains("manual_rtl_previous_language")) {
                restorePreviousLanguage();
            }
            return;
        }

        binding.switchCompat2.setChecked(prefs.getBoolean("manual_rtl", false));
        binding.switchCompat2.setOnCheckedChangeListener((button, enabled) -> {
            // Switching on saves the current language and selects ar; switching off restores the
            // saved one. The language and direction are applied to resources and to the live
            // window at once, without recreating the activity.
            String language = enabled ? enableArabicLayout() : restorePreviousLanguage();
            prefsEditor.putBoolean("manual_rtl", enabled).commit();
            LocaleUtils.applyToResources(getResources(), language, true, enabled);
            LocaleUtils.applyToView(requireActivity().getWindow().getDecorView(), language, true, enabled);
        });
    }

    /**
     * The previous language is saved only when none is stored yet, so repeated enables keep the
     * first one: starting from en and enabling twice still restores en later rather than ar.
     */
    public final String enableArabicLayout() {
        String currentLanguage = prefs.getString("selectedLanguage", "en");
        if (!prefs.contains("manual_rtl_previous_language")) {
            prefsEditor.putString("manual_rtl_previous_language", currentLanguage).commit();
        }
        prefsEditor.putString("selectedLanguage", "ar").commit();
        return "ar";
    }

    /**
     * Falls back to en when nothing was saved and removes the saved key, so the next enable
     * records a fresh previous language.
     */
    public final String restorePreviousLanguage() {
        String previousLanguage = prefs.getString("manual_rtl_previous_language", "en");
        prefsEditor.putString("selectedLanguage", previousLanguage)
                .remove("manual_rtl_previous_language")
                .commit();
        return previousLanguage;
    }

    /**
     * In credits mode the button always shows the resIda9 text with no spinner, whatever loading
     * is. Otherwise true shows the spinner and hides the button; when loading ends, the button
     * comes back only if textView7 is not visible, so it stays hidden while that control is shown.
     */
    public final void updateAccessButton(Boolean loading) {
        if (binding == null) {
            return;
        }

        if (isCreditsEnabled()) {
            binding.circularProgressIndicator1.setVisibility(View.GONE);
            binding.textView23.setEnabled(true);
            binding.textView23.setVisibility(View.VISIBLE);
            binding.textView23.setText(ResourceIds5.resIda9);
            return;
        }

        boolean isLoading = Boolean.TRUE.equals(loading);
        binding.circularProgressIndicator1.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.textView23.setEnabled(!isLoading);
        if (isLoading) {
            binding.textView23.setVisibility(View.GONE);
        } else if (binding.textView7.getVisibility() != View.VISIBLE) {
            binding.textView23.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Preference keys are read back by name, so the stored key spelling must stay exactly as
     * written; the default is off.
     */
    private void bindExtensionsSwitch() {
        binding.switchCompat4.setChecked(prefs.getBoolean("enable_extentions", false));

        binding.switchCompat4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                prefsEditor.putBoolean("enable_extentions", true).apply();
                return;
            }

            prefsEditor.putBoolean("enable_extentions", false).apply();
        });
    }

    public final void bindSoftwareExtensionsSwitch() {
        boolean softwareExtensions = prefs.getBoolean("enable_software_extentions", false);
        binding.switchCompat3.setChecked(softwareExtensions);

        binding.switchCompat3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                prefsEditor.putBoolean("enable_software_extentions", true).apply();
                return;
            }

            prefsEditor.putBoolean("enable_software_extentions", false).apply();
        });
    }

    /**
     * Tapping a whole row toggles its switch, which runs that switch's change listener and saves
     * the preference.
     */
    public final void bindToggleRows() {
        binding.linearLayout17.setOnClickListener(view -> binding.switchCompat4.toggle());
        binding.linearLayout32.setOnClickListener(view -> binding.switchCompat3.toggle());
        binding.linearLayout25.setOnClickListener(view -> binding.switchCompat5.toggle());
        binding.linearLayout36.setOnClickListener(view -> binding.switchCompat6.toggle());
        binding.linearLayout30.setOnClickListener(view -> binding.switchCompat2.toggle());
    }

    public final void updateLanguageLabel() {

        if (binding == null) {
            return;
        }

        // Shows the display name of the stored language code, with en as the default.
        final String lang = prefs.getString("selectedLanguage", "en");
        binding.textView8.setText(LocaleUtils.displayName(lang));
    }

    public final void updateSubtitleLabels() {
        if(binding == null){
            return;
        }
        binding.textView11.setText(prefs.getString("subs_size", "16f"));
        binding.textView9.setText(prefs.getString("subs_background", "Transparent"));
        binding.textView10.setText(prefs.getString("player_aspect_ratio", getString(ResourceIds5.resIdu6)));
    }

    /**
     * Sums the internal cache and, when getExternalCacheDir returns a directory, the external
     * cache, then refreshes the device storage bar as well.
     */
    public final void updateCacheSize() {
        long size = MediaUtils.directorySize(requireContext().getCacheDir());
        File externalCacheDir = requireContext().getExternalCacheDir();
        if (externalCacheDir != null) {
            size += MediaUtils.directorySize(externalCacheDir);
        }

        binding.textView6.setText(getString(ResourceIds5.resIdL9) + " " + MediaUtils.formatSize(size) + " " + getString(ResourceIds5.resIdK9));
        updateStorageUsage();


    }

    public void setupClearCacheButton() {


        binding.linearLayout20.setOnClickListener((view1 -> {

            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogClearCache);

            FontUtils.applyFontsToDialog(dialog);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.findViewById(ViewIds5.h1).setOnClickListener((view) -> {
                // Sizes are recomputed right after clearing so the label reflects the emptied
                // cache.
                AccountFragment.clearAppCache(requireContext());
                updateCacheSize();
                Toast.makeText(requireContext(), "The App cache has been cleared !", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            });
            dialog.findViewById(ViewIds5.f1).setOnClickListener((view) -> dialog.dismiss());

            dialog.show();

            dialog.getWindow().setAttributes(layoutParams);
        }));
    }

    /**
     * Errors are logged and swallowed so a failing delete does not end the click handler; a null
     * external cache directory is accepted by deleteRecursively.
     */
    public static void clearAppCache(Context ctx) {
        try {
            deleteRecursively(ctx.getCacheDir());
            deleteRecursively(ctx.getExternalCacheDir());

        } catch (Exception e) {
            Logger7.debug("Error Deleting : %s", e.getMessage());
        }
    }


    /**
     * Walks directories depth first and deletes files only; the directories themselves are left in
     * place. Every path returns true, including null input, unlistable directories and files that
     * could not be deleted, so the outcome shows only in the log.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null) {
                    boolean success = true;
                    for (String child : children) {
                        success = deleteRecursively(new File(dir, child)) && success;
                    }
                    return success;
                }
            } else {
                boolean deleted = dir.delete();
                if (deleted) {
                    Logger7.debug("File Deleted");
                } else {
                    Logger7.debug("File Is not Deleted");
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Fetches user info on a new thread and hands it to UserInfoCallback on the main thread, which
     * calls markUserReady on success and on error alike.
     */
    public final void loadUserInfo() {

        userRepository.fetchUserAuthInfo().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoCallback(AccountFragment.this));


    }

    /**
     * Sets the last of the four readiness flags; the user record is the only load whose flag is
     * set by a callback rather than by an observer.
     */
    public final void markUserReady() {
        hasUserLoaded = true;
        updateContentVisibility();
    }

    /**
     * Ends the current subscription by payment type: the first literal triggers
     * loginViewModel.fetchProfile and restarts at SplashActivity once logoutResult is non-null;
     * isPaypal matches go through cancelPaypalAuthInfo; every other type goes through
     * cancelUserAuthInfo. With fromUser false nothing happens.
     */
    public final void routeUserAuth(UserAuthInfo userAuthInfo, boolean fromUser) {
        if (!fromUser) {
            return;
        }

        if ("stripe".equalsIgnoreCase(userAuthInfo.getType())) {
            loginViewModel.fetchProfile();
            loginViewModel.logoutResult.observe(getViewLifecycleOwner(), user -> {
                if (user != null) {
                    MediaUtils.showToast(
                            requireActivity(),
                            "You Subscription has ended !"
                    );
                    startActivity(new Intent(requireActivity(), SplashActivity.class));
                    requireActivity().finish();
                }
            });

        } else if (isPaypal(userAuthInfo.getType())) {
            loadUserInfoFromSubscription();
        } else {
            subscribeToUserInfo(
                    userRepository.cancelUserAuthInfo()

            );
        }
    }


    /**
     * Trims and lowercases with Locale.US before comparing, so case, surrounding spaces and the
     * device language do not affect the result; null gives false.
     */
    private boolean isPaypal(String paymentType) {
        if (paymentType == null) {
            return false;
        }

        return "paypal".equals(paymentType.trim().toLowerCase(Locale.US));
    }


    public final void loadUserInfoFromSubscription() {
        subscribeToUserInfo(
                userRepository.cancelPaypalAuthInfo()

        );
    }

    /**
     * Each emitted item means the cancellation succeeded: a toast, a restart at SplashActivity and
     * finishing the host. An error only shows the API message, or a fallback string when it is
     * empty, and leaves the screen as it is.
     */
    public final void subscribeToUserInfo(io.reactivex.rxjava3.core.Observable source) {
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                    }

                    public void handleUserInfo(UserAuthInfo userAuthInfo) {

                        MediaUtils.showToast(
                                requireActivity(),
                                "You Subscription has ended !"
                        );
                        startActivity(new Intent(requireActivity(), SplashActivity.class));
                        requireActivity().finish();

                    }

                    @Override
                    public void onNext(Object o) {
                        handleUserInfo((UserAuthInfo) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                        String message = ApiErrorMessages.fromThrowable(e);
                        Toast.makeText(
                                requireActivity(),
                                TextUtils.isEmpty(message)
                                        ? getString(ResourceIds5.resIdN9)
                                        : message,
                                Toast.LENGTH_SHORT
                        ).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void setupEditProfile() {

        binding.textView4.setOnClickListener((view1 -> startActivity(new Intent(requireActivity(), EditProfileActivity.class))));

    }


    public final void setupAvatar() {
        MediaUtils.setToolbar(requireAppActivity(), binding.contentBinding.toolbar, null);
        MediaUtils.fadeToolbarOnScroll(binding.nestedScrollView, binding.contentBinding.toolbar);
    }

    /**
     * The switch defaults to on. The preference is saved even when FirebaseMessagingProvider
     * returns null; the subscription to the all topic changes only when an instance exists.
     */
    public final void setupPushSwitch() {
        boolean pushEnabled = prefs.getBoolean("switch_push_notification", true);
        binding.switchCompat5.setChecked(pushEnabled);

        binding.switchCompat5.setOnCheckedChangeListener((buttonView, isChecked) -> {


            FirebaseMessaging firebaseMessaging = FirebaseMessagingProvider.get();
            if (isChecked) {
                prefsEditor.putBoolean("switch_push_notification", true).apply();
                if (firebaseMessaging != null) {
                    firebaseMessaging.subscribeToTopic("all");

                }
                return;
            }

            prefsEditor.putBoolean("switch_push_notification", false).apply();
            if (firebaseMessaging != null) {
                firebaseMessaging.unsubscribeFromTopic("all");

            }

        });
    }

    public final void setupPrivacyPolicy() {
        binding.linearLayout28.setOnClickListener((view) -> {

            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogPrivacy);

            FontUtils.applyFontsToDialog(dialog);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The sheet takes 72% of the screen height, so a 2000 px tall display gives a 1440 px
            // sheet.
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.72f);

            TextView policy_text = dialog.findViewById(ViewIds5.Ni);
            String disclaimerText = appConfig.getSettings().getPrivacyPolicy();

            // A missing policy shows empty text; stored HTML is rendered in legacy mode.
            if (disclaimerText != null) {
                policy_text.setText(Html.fromHtml(disclaimerText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                policy_text.setText("");

            }

            dialog.findViewById(ViewIds5.c1).setOnClickListener((view1) -> dialog.dismiss());
            dialog.findViewById(ViewIds5.g1).setOnClickListener((view1) -> dialog.dismiss());

            dialog.show();

            dialog.getWindow().setAttributes(layoutParams);
        });
    }

    public final void setupWifiSwitch() {
        // The Wi-Fi check defaults to on when the preference has never been written.
        boolean wifiCheck = prefs.getBoolean("wifi_check", true);
        binding.switchCompat6.setChecked(wifiCheck);

        binding.switchCompat6.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {

                prefsEditor.putBoolean("wifi_check", true).apply();
                return;
            }

            prefsEditor.putBoolean("wifi_check", false).apply();


        });
    }

    /**
     * Signs out and clears session, config, local store, history, cache and my list, in that
     * order, then restarts at SplashActivity and finishes the host so no screen keeps the old
     * account state.
     */
    public final void setupLogout() {
        binding.textView16.setOnClickListener((view1 -> {
            sessionManager.signOut();

            profileManager.clearSession();
            appConfig.clear();
            localStore.clear();
            moviesListViewModel.clearHistory();

            clearAppCache(requireContext());
            moviesListViewModel.clearMyList();

            startActivity(new Intent(requireContext(), SplashActivity.class));
            requireActivity().finish();
        }));
    }

    public final void setupUpdateButton() {
        binding.linearLayout4.setOnClickListener((view1 -> {


            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogUpdate);

            FontUtils.applyFontsToDialog(dialog);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView updaateImage = dialog.findViewById(ViewIds5.Q9);
            TextView textmessage = dialog.findViewById(ViewIds5.o0);
            String latestVersion = appConfig.getSettings().getLatestVersion();
            // A missing or blank latest version falls back to a fixed version string in the
            // message.
            if (latestVersion == null || latestVersion.trim().isEmpty()) {

                latestVersion = "2.4";
            }
            textmessage.setText(getString(ResourceIds5.resIdya, latestVersion));
            textmessage.setGravity(Gravity.CENTER);
            textmessage.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            updaateImage.setImageResource(IconIds.updateImage);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.findViewById(ViewIds5.h1).setOnClickListener((view) -> openAppStore());
            dialog.findViewById(ViewIds5.f1).setOnClickListener((view) -> dialog.dismiss());

            dialog.show();

            dialog.getWindow().setAttributes(layoutParams);
        }));

        // Edit-profile and logout are shown only with a token; without one the access button is
        // shown, and showCreditsRedeem may relabel it in credits mode.
        if (sessionManager.getToken().getAccessToken() != null) {
            binding.textView4.setVisibility(View.VISIBLE);
            binding.textView16.setVisibility(View.VISIBLE);
        } else {
            binding.textView4.setVisibility(View.GONE);
            binding.textView16.setVisibility(View.GONE);
            binding.textView23.setVisibility(View.VISIBLE);
            showCreditsRedeem();
        }
    }

    /**
     * Each of the three settings loads sets its readiness flag whenever its loading LiveData
     * reports false; because LiveData replays its current value, a load that had already finished
     * counts as soon as the observer attaches.
     */
    public final void observeViewModels() {

        settingsViewModel.settingsLoading.observe(getViewLifecycleOwner(), loading -> {
            if (Boolean.FALSE.equals(loading)) {
                hasSubscriptionStatus = true;
                updateContentVisibility();

            }
        });

        settingsViewModel.movieLoading.observe(getViewLifecycleOwner(), loading -> {
            if (Boolean.FALSE.equals(loading)) {
                hasCreditsLoaded = true;
                updateContentVisibility();


            }
        });

        settingsViewModel.listLoading.observe(getViewLifecycleOwner(), loading -> {
            if (Boolean.FALSE.equals(loading)) {
                hasPlansLoaded = true;
                updateContentVisibility();


            }
        });
    }

    /**
     * Returns early before the view exists or after it is destroyed. The readiness flags are
     * reset, hiding the content, before the loads start, so the content reappears only after this
     * round of results.
     */
    public final void refreshAll() {

        if (binding == null || settingsViewModel == null || userRepository == null) {
            return;
        }
        resetLoadingFlags();

        settingsViewModel.loadAll();
        settingsViewModel.loadLanguages();
        loadUserInfo();
        updateAccountButtons();
        updateCacheSize();
        updateLanguageLabel();
        updateDefaultSubsLang();
        updateSubtitleLabels();

    }

    /**
     * The cast throws ClassCastException if the host is not an AppCompatActivity; toolbar and
     * cast-button setup depend on it.
     */
    public final AppCompatActivity requireAppActivity() {
        return (AppCompatActivity) requireActivity();
    }

    /**
     * Hides the content and shows the loading frame until updateContentVisibility sees all four
     * flags again.
     */
    public final void resetLoadingFlags() {
        hasSubscriptionStatus = false;
        hasPlansLoaded = false;
        hasCreditsLoaded = false;
        hasUserLoaded = false;

        binding.constraintLayout2.setVisibility(View.INVISIBLE);
        binding.frameLayout3.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the premium flag from the stored user info only outside credits mode; in credits mode
     * showCreditsRedeem sets the button text instead.
     */
    public final void updateAccountButtons() {
        boolean isLoggedIn = sessionManager.getToken().getAccessToken() != null;


        binding.textView5.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        binding.textView4.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        binding.textView16.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        if (!isLoggedIn) {
            binding.textView23.setVisibility(View.VISIBLE);
        }
        if (!isCreditsEnabled()) {
            boolean isPremium = profileManager.getUserAuthInfo().getPremuim() == 1;
            binding.textView23.setText(isPremium ? ResourceIds5.resIdl9 : ResourceIds5.resIdk9);
        }
        showCreditsRedeem();
    }

    /**
     * While loading, both the avatar image and the initial are hidden behind the spinner;
     * afterwards a signed-in user sees the image and a guest sees the initial.
     */
    public final void applyRowVisibility(boolean loading) {
        if (binding == null) {
            return;
        }

        binding.circularProgressIndicator2.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            binding.textView18.setVisibility(View.GONE);
            binding.circularGradientImageView.setVisibility(View.GONE);
            return;
        }

        boolean isLoggedIn = sessionManager != null && sessionManager.getToken().getAccessToken() != null;
        if (isLoggedIn) {
            binding.circularGradientImageView.setVisibility(View.VISIBLE);
            binding.textView18.setVisibility(View.GONE);
        } else {
            binding.circularGradientImageView.setVisibility(View.GONE);
            binding.textView18.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Uppercases the first non-space character, so "  alpha" gives "A"; null or blank input gives
     * a fallback string.
     */
    public final String getInitial(String name) {
        if (name == null || name.trim().isEmpty()) {
            return getString(ResourceIds5.resIdZ8);
        }
        return String.valueOf(Character.toUpperCase(name.trim().charAt(0)));
    }

    /**
     * Switches the card to the image avatar and loads the URL into both the card and the toolbar
     * avatar; padding and scale type are reset because the error path in UserInfoCallback sets 7
     * dp padding and CENTER_INSIDE.
     */
    public final void updateProfileHeader(String name, String avatar2) {

        applyRowVisibility(false);
        setAvatarInitial(name);
        binding.textView18.setVisibility(View.GONE);
        binding.circularGradientImageView.setVisibility(View.VISIBLE);
        PaddingUtil.setPadding(binding.contentBinding.avatarImage, 0, 0, 0, 0);
        binding.contentBinding.avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A blank avatar falls back to the IconIds.defaultUserAvatar image in both places.
        if (avatar2 == null || avatar2.trim().isEmpty()) {
            binding.circularGradientImageView.setImageResource(IconIds.defaultUserAvatar);
            binding.contentBinding.avatarImage.setImageResource(IconIds.defaultUserAvatar);
            return;
        }
        MediaUtils.loadImage(requireActivity(), binding.circularGradientImageView, avatar2);
        MediaUtils.loadImage(requireActivity(), binding.contentBinding.avatarImage, avatar2);
    }

    /**
     * Returns the first argument that has non-space text, or null when neither does.
     */
    public final String pickNonBlankValue(String first, String second) {
        if (first != null && !first.trim().isEmpty()) {
            return first;
        }
        if (second != null && !second.trim().isEmpty()) {
            return second;
        }
        return null;
    }

    /**
     * The label is shown even when no date can be computed, with empty text; formatting uses the
     * device's default locale and time zone.
     */
    public final void updateExpiryLabel(UserAuthInfo userAuthInfo) {
        binding.textView17.setVisibility(View.VISIBLE);
        Date expiryDate = computeExpiryDate(userAuthInfo);
        if (expiryDate == null) {
            binding.textView17.setText("");
            return;
        }

        String date = new SimpleDateFormat("yyyy-MM-dd").format(expiryDate);
        binding.textView17.setText(getString(ResourceIds5.resIde9, date));
    }

    /**
     * Returns the later of the server expiry and the date derived from start plus plan duration,
     * and either one alone when the other is null; an expiry 10 days after start with a one-month
     * plan gives the one-month date.
     */
    public final Date computeExpiryDate(UserAuthInfo userAuthInfo) {
        Date expiredDate = parseMembershipDate(userAuthInfo.getExpiredIn());
        Plan matchedPlan = findMatchingPlan(userAuthInfo);
        Date computedDate = computeEndDate(userAuthInfo, matchedPlan);

        if (computedDate != null && (expiredDate == null || computedDate.after(expiredDate))) {
            return computedDate;
        }

        return expiredDate;
    }

    /**
     * Tries three patterns in order and returns the first result; null, blank and unparsable input
     * give null, the last with a log line.
     */
    public final Date parseMembershipDate(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }

        String cleanValue = value.trim();
        List<SimpleDateFormat> formats = Arrays.asList(
                new SimpleDateFormat("yyyy-MM-dd", Locale.US),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US),
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        );

        for (SimpleDateFormat format : formats) {
            try {
                return format.parse(cleanValue);
            } catch (ParseException ignored) {
            }
        }

        Logger7.debug("Unable to parse membership date: %s", cleanValue);
        return null;
    }

    /**
     * Looks up the user's plan in the cached plans response and returns null when none are loaded
     * yet. Plans are checked in list order and the first match wins, either by id compared as text
     * (pack id "7" matches plan id 7) or by trimmed, case-insensitive name; an empty pack name
     * never matches by name.
     */
    public final Plan findMatchingPlan(UserAuthInfo userAuthInfo) {
        MovieResponse movieResponse = settingsViewModel == null
                ? null
                : settingsViewModel.movieData.getValue();
        if (movieResponse == null || movieResponse.getPlans() == null || movieResponse.getPlans().isEmpty()) {
            return null;
        }

        String packId = userAuthInfo.getPackId();
        String packName = normalize(userAuthInfo.getPackName());
        for (Plan plan : movieResponse.getPlans()) {
            if (plan == null) {
                continue;
            }
            if (packId != null && plan.getId() != null && packId.equals(String.valueOf(plan.getId()))) {
                return plan;
            }
            if (!packName.isEmpty() && packName.equals(normalize(plan.getName()))) {
                return plan;
            }
        }
        return null;
    }

    /**
     * Uses the matched plan's duration text, or the user's pack name when no plan matched, and
     * adds it to the start date: "3 Months" gives MONTH and 3. Returns null for an unknown unit, a
     * count of zero or less, or an unparsable start.
     */
    public final Date computeEndDate(UserAuthInfo userAuthInfo, Plan plan) {
        String duration = plan != null ? plan.getPackDuration() : userAuthInfo.getPackName();
        int calendarField = parseDurationUnit(duration);
        int amount = parseDurationCount(duration);
        if (calendarField == 0 || amount <= 0) {
            return null;
        }

        Date startDate = parseMembershipDate(userAuthInfo.getStartAt());
        if (startDate == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }

    /**
     * The checks run in order, so text naming two units takes the earlier check: "1 year 6 months"
     * yields YEAR. Lifetime counts as years and pairs with the count of 100 from
     * parseDurationCount.
     */
    public final int parseDurationUnit(String duration) {
        String normalizedDuration = normalize(duration);
        if (normalizedDuration.contains("lifetime")
                || normalizedDuration.contains("life time")
                || normalizedDuration.contains("year")
                || normalizedDuration.contains("annual")) {
            return Calendar.YEAR;
        }
        if (normalizedDuration.contains("month")) {
            return Calendar.MONTH;
        }
        if (normalizedDuration.contains("week")) {
            return Calendar.WEEK_OF_YEAR;
        }
        if (normalizedDuration.contains("day")) {
            return Calendar.DAY_OF_YEAR;
        }
        // 0 marks an unrecognized duration unit
        return 0;
    }

    /**
     * Takes the first run of digits: "Plan 2 - 30 days" yields 2, not 30. No digits gives 1 (so
     * "Monthly" means one month), and a run too large for int also gives 1.
     */
    public final int parseDurationCount(String duration) {
        String normalizedDuration = normalize(duration);
        if (normalizedDuration.contains("lifetime") || normalizedDuration.contains("life time")) {
            return 100;
        }

        Pattern pattern = Pattern.compile("(\\d+)");
        Matcher matcher = pattern.matcher(normalizedDuration);
        if (matcher.find()) {
            try {
                return Integer.parseInt(matcher.group(1));
            } catch (NumberFormatException ignored) {
                return 1;
            }
        }
        return 1;
    }

    /**
     * Null becomes an empty string so callers can use contains and equals without null checks.
     */
    public final String normalize(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.US);
    }

    /**
     * Acts only in credits mode, overriding any text and spinner state set earlier on the access
     * button; callers run it after their own updates so its values remain.
     */
    public final void showCreditsRedeem() {
        if (binding == null) {
            return;
        }

        if (isCreditsEnabled()) {
            binding.circularProgressIndicator1.setVisibility(View.GONE);
            binding.textView23.setEnabled(true);
            binding.textView23.setVisibility(View.VISIBLE);
            binding.textView23.setText(ResourceIds5.resIda9);
        }
    }

    public final void setAvatarInitial(String name) {
        String initial = getInitial(name);
        binding.textView18.setText(initial);
    }

    /**
     * Content appears only when all four flags are true; with user info loaded but plans still
     * pending, for example, the loading frame stays up.
     */
    public final void updateContentVisibility() {
        if (binding == null) {
            return;
        }

        boolean ready = hasSubscriptionStatus && hasPlansLoaded && hasCreditsLoaded && hasUserLoaded;
        binding.constraintLayout2.setVisibility(ready ? View.VISIBLE : View.INVISIBLE);
        binding.frameLayout3.setVisibility(ready ? View.GONE : View.VISIBLE);
    }

    // Delivers the first non-null value to the observer, then stops observing.
    private void observeOnce(androidx.lifecycle.LiveData liveData, androidx.lifecycle.Observer observer) {
        // Registered with the fragment as owner rather than its view, so the wrapper also ends
        // when the fragment is destroyed.
        liveData.observe(this, new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object value) {
                if (value == null) {
                    return;
                }
                liveData.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }

    /**
     * Credits mode shows the balance when it is above zero and a no-credits text otherwise, with a
     * missing appConfig counting as 0. Outside credits mode, the premium text with the pack name
     * needs both premium true and a non-blank name; anything else shows the free-tier texts.
     */
    public final void updateCreditsLabel(boolean premium, String packageName) {
        if (isCreditsEnabled()) {
            int availableCredits = appConfig != null ? appConfig.getCreditBalance() : 0;
            binding.textView21.setText(availableCredits > 0
                    ? getString(ResourceIds5.resIdd9, availableCredits)
                    : getString(ResourceIds5.resIdc9));
            binding.textView20.setText(getString(ResourceIds5.resIdb9));
            showCreditsRedeem();
            return;
        }

        if (premium && packageName != null && !packageName.trim().isEmpty()) {
            binding.textView21.setText(getString(ResourceIds5.resIdi9, packageName));
            binding.textView20.setText(getString(ResourceIds5.resIdg9));
        } else {
            binding.textView21.setText(getString(ResourceIds5.resIdh9));
            binding.textView20.setText(getString(ResourceIds5.resIdf9));
        }
    }

    /**
     * A missing or blank stored language falls back to English; stored text is trimmed for
     * display.
     */
    public final void updateDefaultSubsLang() {
        if (binding == null) {
            return;
        }

        final String lang = prefs.getString("subs_default_lang", "English");
        binding.textView12.setText(!TextUtils.isEmpty(lang) ? lang.trim() : "English");
    }

    /**
     * The access-button spinner follows movieLoading, and any delivered response forces it back to
     * idle even if loading never reported false.
     */
    public final void observeSettings() {
        settingsViewModel.movieLoading.observe(
                getViewLifecycleOwner(),
                loading -> updateAccessButton(loading)
        );
        settingsViewModel.movieData.observe(
                getViewLifecycleOwner(), response -> updateAccessButton(false)
        );
    }


    /**
     * Shows the share of the data partition in use, floored and capped at 100: 64 GB total with 16
     * GB free gives 48 GB used and 75. A zero total gives 0, and any failure is logged and shows
     * zero sizes.
     */
    public final void updateStorageUsage() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
            long totalBytes = statFs.getTotalBytes();
            long availableBytes = statFs.getAvailableBytes();
            long usedBytes = Math.max(0L, totalBytes - availableBytes);
            int percent = totalBytes > 0
                    ? (int) Math.min(100L, (usedBytes * 100L) / totalBytes)
                    : 0;

            binding.textView22.setText(getString(
                    ResourceIds5.resIdj9,
                    MediaUtils.formatSize(usedBytes),
                    MediaUtils.formatSize(totalBytes)
            ));
            binding.progressBar.setProgress(percent);
        } catch (Exception e) {
            Logger7.debug("Unable to load storage usage: %s", e.getMessage());
            binding.textView22.setText(getString(
                    ResourceIds5.resIdj9,
                    MediaUtils.formatSize(0L),
                    MediaUtils.formatSize(0L)
            ));
            binding.progressBar.setProgress(0);
        }
    }

    public final void setupClearMyListButton() {
        // Asks for confirmation before my list is cleared; cancelling leaves it untouched.
        binding.linearLayout2.setOnClickListener(v -> {
            Dialog dialog = new Dialog(requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogClearList);

            FontUtils.applyFontsToDialog(dialog);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.findViewById(ViewIds5.h1).setOnClickListener(v1 -> {

                moviesListViewModel.clearMyList();
                Toast.makeText(requireContext(), "My List has been cleared !", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            });
            dialog.findViewById(ViewIds5.f1).setOnClickListener(v1 -> dialog.dismiss());

            dialog.show();

            dialog.getWindow().setAttributes(layoutParams);
        });
    }

    /**
     * Clears search suggestions at once, without confirmation; the toast is shown before the clear
     * runs.
     */
    public final void setupSearchHistoryButton() {
        binding.linearLayout3.setOnClickListener(view -> {
            Toast.makeText(requireContext().getApplicationContext(), ResourceIds5.resIdU3, Toast.LENGTH_SHORT).show();
            new AdapterSuggestionSearch(requireContext().getApplicationContext()).clearHistory();
        });
    }

    public final void setupClearHistoryButton() {

        // Watch history is cleared only after the confirm button in the inflated confirm layout is
        // pressed.
        binding.linearLayout13.setOnClickListener(view -> {
            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            final DialogConfirmBinding confirmBinding = DialogConfirmBinding.inflate(getLayoutInflater());
            dialog.setContentView(confirmBinding.getRoot());

            FontUtils.applyFontsToDialog(dialog);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            confirmBinding.confirmButton.setOnClickListener(v1 -> {

                moviesListViewModel.clearHistory();
                Toast.makeText(requireActivity(), ResourceIds5.resIdU3, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            });
            confirmBinding.cancelButton.setOnClickListener((v) -> dialog.dismiss());

            dialog.show();

            dialog.getWindow().setAttributes(layoutParams);
        });
    }


    /**
     * Only an empty field is rejected; spaces are sent as typed. On success the sheet is
     * cancelled, the server message is shown and the app restarts at SplashActivity. HTTP errors
     * show the message field of the JSON error body; unreadable bodies and other errors are only
     * printed.
     */
    public final void submitOfflineRequest(Dialog dialog, EditText coupon_edit) {
        String couponCode = coupon_edit.getText().toString();

        if (couponCode.isEmpty()) {
            Toast.makeText(requireContext().getApplicationContext(), ResourceIds5.resIdz6, Toast.LENGTH_SHORT).show();

            return;
        }


        // The user id comes from the stored profile info, not from the userInfo field.
        userRepository.applyCoupon(couponCode, String.valueOf(
                        profileManager.getUserAuthInfo().getId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                    }

                    public void handleUserInfo(UserAuthInfo userAuthInfo) {
                        dialog.cancel();


                        MediaUtils.showToast(requireActivity(), userAuthInfo.getMessage());

                        startActivity(new Intent(requireActivity(), SplashActivity.class));
                        requireActivity().finish();

                    }

                    @Override
                    public void onNext(Object o) {
                        handleUserInfo((UserAuthInfo) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            HttpException httpException = (HttpException) e;
                            String errorBodyCode;
                            try {
                                errorBodyCode = httpException.response().errorBody().string();

                                JSONObject jsonObject = new JSONObject(errorBodyCode);
                                String message = jsonObject.getString("message");

                                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();

                            } catch (IOException | JSONException ioException) {
                                ioException.printStackTrace();
                            }


                        } else {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requires a token, then refetches user info and, on success, replaces the first container
     * found (v7 if the activity has it, dg otherwise) with SubscriptionFragment on the back stack.
     * On error it shows a toast, starts BaseActivity and finishes the host.
     */
    public final void openSubscriptionFragment(View view) {
        if (sessionManager.getToken().getAccessToken() == null) {
            Toast.makeText(requireContext(), ResourceIds5.resIdVa, Toast.LENGTH_SHORT).show();
            return;
        }

        userRepository.fetchUserAuthInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer() {
                    public void handleUserInfo(UserAuthInfo userAuthInfo) {
                        // Committing a transaction after state has been saved throws
                        // IllegalStateException, so a result arriving then is dropped.
                        if (!isFragmentAlive() || requireActivity().getSupportFragmentManager().isStateSaved()) {
                            return;
                        }
                        int containerId = requireActivity().findViewById(ViewIds5.v7) != null
                                ? ViewIds5.v7
                                : ViewIds5.dg;
                        requireActivity().getSupportFragmentManager().beginTransaction()
                                .replace(containerId, SubscriptionFragment.newInstance(null))
                                .addToBackStack(SubscriptionFragment.class.getSimpleName())
                                .commit();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isFragmentAlive()) {
                            return;
                        }
                        Toast.makeText(requireActivity(), ResourceIds5.resIdXa, Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(requireActivity(), BaseActivity.class));
                        requireActivity().finish();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleUserInfo((UserAuthInfo) o);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                    }
                });
    }

}
