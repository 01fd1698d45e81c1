/*
 * Full-screen update prompt that reads update details from SettingsStore and lets the user
 * download and install an APK or open an external update link. onCreate injects, applies the
 * selected language, sets up the window, then loads the settings into fields, starts a
 * home-content preload, fills the views, wires the buttons and animates them in. The update button
 * picks direct download, which uses ApkDownloader with DownloadProgressListener calling back into
 * installApk, or an external ACTION_VIEW. When forceUpdate is set the "later" button is hidden and
 * back presses do nothing. All text comes from resources built for the language stored in
 * preferences, not from the system locale.
 */
package com.seldetia.ui.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.seldetia.di.Injectable;
import com.seldetia.ui.splash.SplashActivity;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import unnamed.CutoutModeHelper;
import unnamed.SettingsStore;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.ResourceIds5;
import unnamed.LocaleUtils;
import unnamed.HomePreloader;
import unnamed.ApkDownloader;
import unnamed.UpdateActivityBinding;
import unnamed.Logger7;

public class UpdateActivity extends AppCompatActivity implements Injectable {

    @Inject
    public SharedPreferences preferences;

    @Inject
    public HomePreloader updateRepository;

    @Inject
    public SettingsStore appConfig;

    /**
     * Assigned in onCreate; DownloadProgressListener also writes to these views.
     */
    public UpdateActivityBinding binding;
    /**
     * Set by downloadApk; installApk prefers it over the path of the Uri it receives.
     */
    public File apkFile;
    /**
     * Filled by loadUpdateInfo; populateViews and the click handlers read these fields afterwards.
     */
    public String updateUrl;
    public String updateTitle;
    public String releaseNotes;
    public String latestVersion;
    public boolean forceUpdate;
    /**
     * Holds the preload subscription until onDestroy disposes it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * CLEAR_TASK with NEW_TASK starts the splash screen as the root of a fresh task, and
     * finishAffinity closes this activity's remaining stack; the boolean extra is passed along to
     * it.
     */
    private void launchSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("extra_skip_update_once", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finishAffinity();
    }

    private void finishIfNotForced() {
        if (!forceUpdate) {
            finish();
        }
    }

    /**
     * Any direction other than RTL maps to LTR. The method walks the view tree depth first, and
     * TextViews also take their text direction from the locale.
     */
    public final void applyLayoutDirection(View view) {
        int layoutDirection = LocaleUtils.getLayoutDirection(getSelectedLanguage()) == View.LAYOUT_DIRECTION_RTL
                ? View.LAYOUT_DIRECTION_RTL
                : View.LAYOUT_DIRECTION_LTR;
        view.setLayoutDirection(layoutDirection);
        if (view instanceof TextView) {
            ((TextView) view).setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                applyLayoutDirection(viewGroup.getChildAt(index));
            }
        }
    }

    public final void applyLocale() {
        String selectedLanguage = getSelectedLanguage();
        LocaleUtils.applyLanguage(getResources(), selectedLanguage);
    }

    public final String getSelectedLanguage() {
        // Falls back to "en" when no language is stored.
        return preferences.getString("selectedLanguage", "en");
    }

    public final void installApk(Uri fileUri) {
        try {
            // On Android 8 and later, without install permission the user is sent to this
            // package's unknown-sources setting and the button is rewired to retry with the same
            // Uri; the method returns without finishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                Intent requestInstall = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                requestInstall.setData(Uri.parse("package:" + getPackageName()));
                startActivity(requestInstall);
                Toast.makeText(this, getLocalizedString(ResourceIds5.enable_install_updates), Toast.LENGTH_LONG).show();
                binding.buttonUpdate.setEnabled(true);
                binding.buttonUpdate.setText(getLocalizedString(ResourceIds5.install));
                binding.buttonUpdate.setOnClickListener(view -> installApk(fileUri));
                return;
            }

            // Uses the file written by downloadApk when present, otherwise the path of the given
            // Uri.
            File file = apkFile == null ? new File(fileUri.getPath()) : apkFile;
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The installer reads the APK through a FileProvider content Uri, so it needs this
            // read grant.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(
                    this,
                    "com.seldetia.provider",
                    file
            );
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(installIntent);
            // finishAffinity closes the app's activities once the installer has been launched.
            finishAffinity();
        } catch (Exception error) {
            Logger7.error(error, "Error installing APK");
            Toast.makeText(this, getLocalizedString(ResourceIds5.error_install_failed), Toast.LENGTH_SHORT).show();
            binding.buttonUpdate.setEnabled(true);
            binding.buttonUpdate.setText(getLocalizedString(ResourceIds5.install));
        }
    }

    public final boolean isBlank(String value) {
        // Strings of only whitespace count as blank.
        return value == null || value.trim().isEmpty();
    }

    public final boolean isAppStoreMessage(String value) {
        // Null is treated as empty; the text is trimmed before the exact comparison.
        String normalized = value == null ? "" : value.trim();
        return "A newer version of wcgtLake is available on the App Store. Please navigate to the store to install it.".equals(normalized);
    }

    public final boolean isEnglish() {
        Locale locale = LocaleUtils.toLocale(getSelectedLanguage());
        // getLanguage returns only the language part, so regional English locales also count.
        return "en".equalsIgnoreCase(locale.getLanguage());
    }

    public final Resources getLocalizedResources() {
        // Copies the configuration so the activity's own resources keep their locale; a new
        // context, and so new resources, is built on every call.
        Configuration configuration = new Configuration(getResources().getConfiguration());
        Locale locale = LocaleUtils.toLocale(getSelectedLanguage());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        Context localizedContext = createConfigurationContext(configuration);
        return localizedContext.getResources();
    }

    public final String getLocalizedString(int resourceId, Object... formatArgs) {
        Resources resources = getLocalizedResources();
        // Without arguments the string is returned unformatted; with them getString formats, as
        // for download_progress with sizes and percent.
        if (formatArgs == null || formatArgs.length == 0) {
            return resources.getString(resourceId);
        }
        return resources.getString(resourceId, formatArgs);
    }

    public final void openExternalUpdate() {
        try {
            // Falls back to the localized link resource only when updateUrl is null or empty.
            String targetUrl = updateUrl == null || updateUrl.isEmpty() ? getLocalizedString(ResourceIds5.link) : updateUrl;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)));
        } catch (Exception error) {
            Logger7.error(error, "Error opening external update");
            Toast.makeText(this, getLocalizedString(ResourceIds5.unable_download), Toast.LENGTH_SHORT).show();
        }
    }

    public final void preloadHomeContent() {
        // The preload result is only logged; the subscription is kept so onDestroy can dispose it.
        disposables.add(updateRepository.preload()
                .subscribe(
                        prepared -> Logger7.debug("UpdateActivity home preload preloaded=%s", prepared),
                        error -> Logger7.warnWithCause(error, "Unable to preload home content from update screen")
                ));
    }

    public final String getUpdateMessage() {
        // Release notes are shown only for English and only when not blank and not the fixed App
        // Store sentence; otherwise a localized default is shown.
        if (!isEnglish() || isBlank(releaseNotes) || isAppStoreMessage(releaseNotes)) {
            return getLocalizedString(ResourceIds5.streaming_your_anime);
        }
        return releaseNotes;
    }

    /**
     * The card fades in while rising 30 pixels, and the icon grows from 94% to full size, both
     * over 250 ms.
     */
    public final void animateEntrance() {
        binding.cardContent.setAlpha(0f);
        binding.cardContent.setTranslationY(30f);
        binding.cardContent.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(250)
                .start();

        binding.headerIcon.setScaleX(0.94f);
        binding.headerIcon.setScaleY(0.94f);
        binding.headerIcon.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(250)
                .start();
    }

    public final void setupClickListeners() {
        binding.buttonUpdate.setOnClickListener(view -> {
            // Without a URL there is nothing to download, so the external path with its fallback
            // link is used.
            if (isBlank(updateUrl)) {
                openExternalUpdate();
                return;
            }

            String updateSource = appConfig.loadSettings().getUpdateSource();
            // Direct download when the source is "apk" in any case, or when no source is set and
            // force_inappupdate is 1; for example source "store" opens the link, while a blank
            // source with the flag at 1 downloads.
            boolean downloadDirectApk = "apk".equalsIgnoreCase(updateSource)
                    || (isBlank(updateSource) && appConfig.loadSettings().getForce_inappupdate() == 1);
            if (downloadDirectApk) {
                downloadApk();
            } else {
                openExternalUpdate();
            }
        });
        binding.buttonLater.setOnClickListener(view -> {
            // Under forceUpdate the button is also hidden by populateViews, so this check is a
            // second guard.
            if (!forceUpdate) {
                launchSplash();
            }
        });
    }

    public final void populateViews() {
        applyLayoutDirection(binding.getRoot());
        binding.textTitle.setText(isBlank(updateTitle) ? getLocalizedString(ResourceIds5.app_updates) : updateTitle.trim());
        binding.textMessage.setText(getUpdateMessage());
        // The current version shown is the fixed text "2.4", also used as the fallback file
        // version in downloadApk.
        binding.textCurrentVersion.setText("2.4");
        binding.textLatestVersion.setText(isBlank(latestVersion) ? getLocalizedString(ResourceIds5.latest_version_fallback) : latestVersion);
        binding.textForceNotice.setText(getLocalizedString(ResourceIds5.not_available));
        binding.buttonUpdate.setText(getLocalizedString(ResourceIds5.download));
        binding.buttonLater.setText(getLocalizedString(ResourceIds5.later));
        binding.buttonUpdate.setVisibility(View.VISIBLE);
        binding.buttonLater.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        if (forceUpdate) {
            binding.textForceNotice.setVisibility(View.VISIBLE);
        } else {
            binding.textForceNotice.setVisibility(View.GONE);
        }

        // Starts in the info state; downloadApk swaps these two layouts.
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutInfo.setVisibility(View.VISIBLE);
    }

    public final void loadUpdateInfo() {
        // Settings are read again for each field; force update is on only when the value is
        // exactly 1.
        forceUpdate = appConfig.loadSettings().getForceUpdate() == 1;
        updateUrl = appConfig.loadSettings().getUrl();
        updateTitle = appConfig.loadSettings().getUpdateTitle();
        releaseNotes = appConfig.loadSettings().getReleaseNotes();
        latestVersion = appConfig.loadSettings().getLatestVersion();
    }

    public final void downloadApk() {
        String appName = appConfig.loadSettings().getAppName();
        String safeAppName = isBlank(appName) ? getLocalizedString(ResourceIds5.app_name) : appName;
        String safeVersionName = isBlank(latestVersion) ? "2.4" : latestVersion;

        // Runs of characters other than letters, digits, dot, underscore and hyphen become one
        // underscore, and all whitespace is dropped from the version; "My App!" and "2.5 beta"
        // give "My_App_-2.5beta.apk".
        String safeFileName = safeAppName.replaceAll("[^a-zA-Z0-9._-]+", "_")
                + "-"
                + safeVersionName.replaceAll("\\s+", "")
                + ".apk";

        binding.layoutInfo.setVisibility(View.GONE);
        binding.layoutProgress.setVisibility(View.VISIBLE);
        // Disabling the button keeps a second tap from starting another download while this one
        // runs.
        binding.buttonUpdate.setEnabled(false);
        binding.buttonUpdate.setText(getLocalizedString(ResourceIds5.downloading));

        // getExternalFilesDir can return null when external storage is unavailable; internal
        // storage under "updates" is used instead.
        File directory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (directory == null) {
            directory = new File(getFilesDir(), "updates");
        }
        // A failed mkdirs is only logged and the download still starts.
        if (!directory.exists() && !directory.mkdirs()) {
            Logger7.warn("Unable to create update directory: %s", directory);
        }
        apkFile = new File(directory, safeFileName);
        // Resume and retry are off, and the inline progress listener does nothing; the screen is
        // updated by the DownloadProgressListener passed to start.
        ApkDownloader.with(this)
                .toFile(apkFile)
                .setResumeEnabled(false)
                .setRetryEnabled(false)
                .setProgressListener((downloadId, bytesWritten, currentBytes, totalBytes) -> {
                })
                .fromUrl(updateUrl)
                .start(new DownloadProgressListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // Runs after injection, since it reads preferences, and before super.onCreate so resources
        // carry the chosen language.
        applyLocale();
        super.onCreate(savedInstanceState);
        // The callback is always enabled, so under forceUpdate a back press is consumed and the
        // screen stays.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishIfNotForced();
            }
        });
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setupWindow();

        binding = UpdateActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyLayoutDirection(binding.getRoot());

        // Fields must be loaded before populateViews and setupClickListeners read them.
        loadUpdateInfo();
        preloadHomeContent();
        populateViews();
        setupClickListeners();
        animateEntrance();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The system can reset bar visibility when the window loses focus or is resumed, so the
        // full-screen setup is applied again here and on regaining focus.
        setupWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            setupWindow();
        }
    }

    /**
     * Lays the content out behind transparent system bars and hides both bars, through the legacy
     * visibility flags and through the insets controller.
     */
    public final void setupWindow() {
        Window window = getWindow();
        View decorView = window.getDecorView();

        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Sets decor fitting false
        WindowCompat.setDecorFitsSystemWindows(window, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            CutoutModeHelper.setCutoutMode(params, 1);
            window.setAttributes(params);
        }

        // Makes the system bars transparent
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later this stops the system from drawing contrast scrims that
            // would undo the transparent bars.
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }

        // Immersive full screen: status and navigation bars hidden
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
        if (controller != null) {
            controller.setSystemBarsBehavior(2);
            controller.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        }
    }
}
