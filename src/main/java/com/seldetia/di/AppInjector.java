package com.seldetia.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.seldetia.EasyPlexApp;

/**
 * Builds the app component, injects the application, and injects each Injectable activity as it
 * is created.
 */
public final class AppInjector {
    public static AppComponent component;

    private AppInjector() {}

    public static void init(EasyPlexApp app) {
        component = new AppComponent(app);
        app.prefs = component.sharedPreferences;
        app.prefsEditor = component.editor;
        app.settingsRepository = component.settingsStore;
        app.startupManager = component.userSessionStore;
        app.maintenanceManager = component.maintenanceManager;
        app.androidInjector = component.dispatchingAndroidInjector();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof Injectable) app.androidInjector.maybeInject(activity);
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
