/*
 * Creates the app component at startup, copies its preferences, settings, session and maintenance
 * objects into the application's fields, and hooks the activity and fragment lifecycles so marked
 * screens get their fields filled. init must run before the first activity is created, because the
 * callbacks read app.androidInjector and the static component is only set here.
 */
package com.seldetia.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.seldetia.EasyPlexApp;

/**
 * Builds the app component, injects the application, and injects each Injectable activity as it
 * is created and each Injectable fragment as it is attached (dagger-android's dispatching injector,
 * as AndroidInjection and AndroidSupportInjection would).
 */
public final class AppInjector {
    /**
     * Set only by init and null until then.
     */
    public static AppComponent component;

    private AppInjector() {}

    public static void init(EasyPlexApp app) {
        component = new AppComponent(app);
        app.prefs = component.sharedPreferences;
        app.prefsEditor = component.editor;
        app.settingsRepository = component.settingsStore;
        app.startupManager = component.userSessionStore;
        app.maintenanceManager = component.maintenanceManager;
        // Taken before the callbacks are registered, since both callbacks inject through this
        // field.
        app.androidInjector = component.dispatchingAndroidInjector();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities that are neither Injectable nor HasAndroidInjector are not injected
                // here.
                if (activity instanceof Injectable || activity instanceof dagger.android.HasAndroidInjector) app.androidInjector.maybeInject(activity);
                // Every FragmentActivity gets the fragment hook, whether or not it is injectable
                // itself. Passing true makes the callback also fire for child fragments nested
                // inside other fragments.
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment fragment, @NonNull Context context) {
                                    // Pre-attach fires before the fragment's onAttach, so its
                                    // fields are set before its own lifecycle code runs.
                                    if (fragment instanceof Injectable) app.androidInjector.maybeInject(fragment);
                                }
                            }, true);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
