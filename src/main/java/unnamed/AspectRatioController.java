/*
 * Sets the player's video aspect ratio and resize mode from an AspectMode. The constructor applies
 * the mode saved under "player_aspect_ratio" in the "Preferences" file. cycleMode then steps
 * through modes with nextMode and records the new one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.seldetia.EasyPlexApp;

public class AspectRatioController {

    /**
     * Only cycleMode changes this field; the constructor applies a saved mode without storing it
     * here.
     */
    public AspectMode mode = AspectMode.MODE_DEFAULT;
    public final Context context;
    public final PlayerViewModel2 player;
    public final boolean isCustomScaling = false;
    public final SharedPreferences preferences;


    public AspectRatioController(Context context, PlayerViewModel2 player) {
        this.context = context;
        this.player = player;

        preferences = EasyPlexApp.getAppContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String player_Aspect_ratio = preferences.getString("player_aspect_ratio", "default");

        // Matching is exact and case-sensitive, and a stored value that matches no case leaves the
        // player unchanged.
        switch (player_Aspect_ratio) {

            case "full screen":

                applyMode(AspectMode.MODE_FULL_SCREEN);
                break;


            case "16:9":

                applyMode(AspectMode.MODE_16_9);
                break;


            case "4:3":

                applyMode(AspectMode.MODE_4_3);
                break;


            case "Zoom":

                applyMode(AspectMode.MODE_ZOOMED);
                break;


            case "default":

                // mode is still MODE_DEFAULT at this point, so this applies the video's own ratio.
                applyMode(mode);
                break;
        }


    }

    public void cycleMode() {
        AspectMode newMode = mode.nextMode();
        // The mode is applied before it is assigned, so if applyMode throws, mode keeps the old
        // value.
        applyMode(newMode);
        mode = newMode;
    }

    public void applyMode(AspectMode newMode) {
        switch (newMode) {
            case MODE_DEFAULT:
            {
                float aspectRatio = player.getInitVideoAspectRatio();
                // A ratio of 0 or less is skipped and the player keeps its current ratio, but the
                // resize mode still changes.
                if (aspectRatio > 0) {
                    player.setVideoAspectRatio(aspectRatio);
                }
                player.setResizeMode(newMode.getMode());
                break;
            }
            case MODE_16_9:
            {
                player.setVideoAspectRatio(16f / 9f);
                player.setResizeMode(newMode.getMode());
                break;
            }
            case MODE_4_3:
            {
                player.setVideoAspectRatio(4f / 3f);
                player.setResizeMode(newMode.getMode());
                break;
            }
            case MODE_FULL_SCREEN:
                player.setVideoAspectRatio(getDisplayAspectRatio());
                player.setResizeMode(newMode.getMode());
                break;
            // Any other mode, MODE_ZOOMED included, uses 16:9 together with that mode's resize
            // mode.
            default:
            {
                player.setVideoAspectRatio(16f / 9f);
                player.setResizeMode(newMode.getMode());
                break;
            }
        }
    }

    public AspectMode getMode() {
        return mode;
    }

    public final float getDisplayAspectRatio() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        // Uses the full display size including system bars: 2400 by 1080 pixels gives about 2.22,
        // and the same screen rotated gives 0.45.
        return (float) size.x / (float) size.y;
    }

    public void applyViewSettings(View view) {
        MediaUtils.configureView(view);
    }

}
