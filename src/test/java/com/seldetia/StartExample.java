package com.seldetia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start example: does the host's part and no more. Robolectric creates the Application named
 * in the manifest, the replacement server of stubs/ is started when the build has it, and the
 * launcher activity (or the one named by -Dactivity=, with -Dextras=key=value,key2=value2, after
 * the server's settings are saved as the splash saves them, and -Dsignin=email:password signs in through
 * LoginActivity first) is started. The main looper runs, its
 * clock keeping up, for -Dseconds= (default 5); then the screen it ends on, any toast
 * or dialog text and the next activity's intent are printed, and a PNG goes to target/start.png.
 *
 * mvn test -Dtest=StartExample [-Dactivity=com.seldetia.ui.base.BaseActivity] [-Dsignin=email:password] [-Dextras=k=v] [-Dclick=id,id2]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        StartHost.startServerIfPresent();
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) name = "com.seldetia.ui.splash.SplashActivity";
        else if (System.getProperty("easyplex.baseUrl") != null) StartHost.saveServerSettings(); // as the splash does first
        String[] user = System.getProperty("signin", "").split(":"); // -Dsignin=email:password, through LoginActivity's fields
        if (user.length == 2) com.seldetia.ui.login.SignedIn.as(user[0], user[1]);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName("com.seldetia", name));
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        Activity activity = controller.setup().get();
        long seconds = Long.parseLong(System.getProperty("seconds", "5"));
        // The main looper's clock keeps up with the run's time, so delayed posts run as on a device
        // (the app starts its ad and push SDKs 10-16 s after the first screen).
        long begun = System.currentTimeMillis(), clock = android.os.SystemClock.uptimeMillis();
        for (long end = begun + TimeUnit.SECONDS.toMillis(seconds); System.currentTimeMillis() < end; Thread.sleep(50)) {
            long behind = (System.currentTimeMillis() - begun) - (android.os.SystemClock.uptimeMillis() - clock);
            shadowOf(Looper.getMainLooper()).idleFor(Math.max(behind, 0), TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // -Dclick=id,id2,...: clicks the app's view of that R.id name, then
        // follows the activity the app starts next, as a user's tap does
        for (String click : System.getProperty("click", "").split(",")) {
            if (click.isEmpty()) continue;
            activity.findViewById(R.id.class.getField(click).getInt(null)).performClick();
            StartHost.runLooper(1);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null || started.getComponent() == null) continue; // none, or a system request (permissions)
            activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            // the app's clock runs with the real one here (a player plays, its controls' timer runs)
            for (long end = System.currentTimeMillis() + 1000 * seconds; System.currentTimeMillis() < end; Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }

        System.out.println("== screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(activity.getWindow().getDecorView(), "  ");
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("== toast: " + toast);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        androidx.media3.ui.PlayerView playerView = find(activity.getWindow().getDecorView(), androidx.media3.ui.PlayerView.class);
        androidx.media3.common.Player player = playerView == null ? null : playerView.getPlayer();
        if (player != null && player.getCurrentMediaItem() != null) System.out.println("== player: " + (player.isPlaying() ? "playing" : "state " + player.getPlaybackState())
                + " at " + player.getCurrentPosition() + " ms of " + player.getDuration() + " ms " + player.getCurrentMediaItem().localConfiguration.uri);
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("== next activity: " + (next == null ? "none" : next + " extras=" + next.getExtras()));
        try {
            System.out.println("== server outbox (mailed tokens): " + Class.forName("backend.ReplacementServer").getField("outbox").get(null));
            System.out.println("== ad server events: " + Class.forName("zenvovel.AdServer").getField("events").get(null));
        } catch (ClassNotFoundException absent) {
            // no ad server in this build
        }
        screenshot(activity.getWindow().getDecorView(), new File("target/start.png"));
        System.out.println("== screenshot: target/start.png");
    }

    static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(indent + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static void screenshot(View root, File out) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** The host's helpers, shared with the tests. */
    public static final class StartHost {
        private StartHost() {}

        private static Object served; // the application (one a test) that the server's state belongs to

        /** Starts the replacement server (stubs/backend/ReplacementServer) once, if the build has it; a new application starts it over from its data. */
        public static void startServerIfPresent() throws Exception {
            try {
                Class<?> server = Class.forName("backend.ReplacementServer");
                server.getMethod("startForApp").invoke(null);
                if (served != RuntimeEnvironment.getApplication()) server.getMethod("reset").invoke(null);
                served = RuntimeEnvironment.getApplication();
            } catch (ClassNotFoundException absent) {
                System.out.println("== no replacement server in this build");
            }
        }

        /** Saves the server's settings in the app's store, as the splash does before any tab opens. */
        public static void saveServerSettings() {
            com.seldetia.di.AppInjector.component.settingsStore.saveSettings(new retrofit2.Retrofit.Builder()
                    .baseUrl(System.getProperty("easyplex.baseUrl")).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create()).build()
                    .create(unnamed.StartupApiService.class).getSettings().blockingGet());
        }

        /** Runs the main looper until done holds or the time is up; says whether it holds. */
        public static boolean runUntil(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
            for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            return done.getAsBoolean();
        }

        /** Lets the main looper run for the given time, with background work handed back to it. */
        public static void runLooper(long seconds) throws InterruptedException {
            long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
