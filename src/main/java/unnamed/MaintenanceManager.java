/*
 * Deletes the regular files directly in the app's cache folder that were last changed more than
 * seven days before each call to run, and logs a warning for any it cannot delete.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Housekeeping after start: drops cached files older than a week. */
public final class MaintenanceManager {
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; the 7L literal keeps the whole product in long
     * arithmetic.
     */
    private static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    public final Context context;

    public MaintenanceManager(Context context) {
        this.context = context;
    }

    public void run() {
        File[] files = context.getCacheDir().listFiles();
        if (files == null) return;
        long now = System.currentTimeMillis();
        for (File file : files) {
            // Subfolders are skipped. delete is only attempted on an old file, and the warning
            // only follows when delete returns false.
            if (file.isFile() && now - file.lastModified() > MAX_AGE_MS && !file.delete()) {
                Logger7.warn("Unable to delete cached file %s", file.getName());
            }
        }
    }
}
