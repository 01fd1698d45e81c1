/*
 * Builds the on-screen video player controls: a controls layer that fades in and out, vertical
 * volume and brightness sliders, and a seek bar that shows a preview thumbnail. Taps and vertical
 * drags on the view either toggle the controls or change volume or brightness. Each interaction
 * cancels or restarts a 5 second auto-hide timer on a main-thread Handler, and the runnable checks
 * again when it fires. The view is created first and gets its PlayerViewModel2 later through
 * setUserController2. Until then, preview loading and seek-driven behaviour stay inactive because
 * they need a controller.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewSeekBar;

import java.io.File;

public class PlayerControlsView extends FrameLayout {

    public static final String TAG = "p7n";

    /**
     * Runs 5 seconds after scheduleAutoHide. It checks the state again when it fires, because a
     * drag, a scrub or an open settings panel may have started during the delay. In any of those
     * cases it does nothing, and the controls stay until the next schedule.
     */
    public final Runnable autoHideRunnable = () -> {
        if (!this.volumeAdjusting && !this.brightnessAdjusting && !isSeekingActive() && !isScrubbing()) {
            if (this.controller == null || !Boolean.TRUE.equals(this.controller.isPlaybackSettingsOpen.get())) {
                hideControlsAnimated();
            }
        }
    };
    public Context context;

    public ContentResolver contentResolver;
    public ProgressBar brightnessBar;
    public ImageView brightnessIcon;
    public TextView volumeText;
    public ProgressBar volumeBar;
    public ImageView volumeIcon;
    public TextView brightnessText;
    public LinearLayout brightnessContainer;
    public LinearLayout volumeContainer;
    /**
     * Upper bound of the music stream volume. initAudio keeps it at 1 or more, so ratio and
     * percent arithmetic never divides by zero.
     */
    public int maxVolume;
    public AudioManager audioManager;
    public BrightnessController brightnessController;
    public PlayerViewModel2 controller;
    public BindingBase binding;
    public Handler handler;
    /**
     * Minimum vertical travel in pixels, scaled for the device. A drag must pass it before
     * onTouchEvent treats the drag as a volume or brightness gesture.
     */
    public int touchSlop;
    public float touchDownX;
    public float touchDownY;
    /**
     * Volume and brightness read at ACTION_DOWN. Each move adds its delta to these snapshots, so
     * changes do not build up from one move to the next.
     */
    public int startVolume;
    public float startBrightness;
    public boolean volumeAdjusting = false;
    public boolean brightnessAdjusting = false;
    /**
     * 0 while no gesture has been chosen. onTouchEvent sets 1 for volume or 2 for brightness and
     * keeps that value until the pointer is released.
     */
    public int gestureMode = 0;
    public boolean gestureActive = false;

    /**
     * Remembers the last fade-out so showControls can tell it apart from any other animation
     * running on the controls layout.
     */
    private Animation fadeOutAnimation;

    public boolean previewEnabled = true;
    /**
     * True once loadPreview has passed a URI to the loader without throwing. refreshPreview loads
     * again when this is false or the source has changed.
     */
    public boolean previewLoaded = false;
    public boolean previewAvailable = false;
    public VideoPreviewLoader previewLoader;
    public Uri previewUri;

    public PreviewSeekBar previewSeekBar;
    public FrameLayout previewContainer;
    public ImageView previewThumbnail;
    public TextView previewTime;

    public PlayerControlsView(Context context) {
        this(context, null);
    }

    public PlayerControlsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters. initViews inflates the layout and finds the child views that the later
     * steps use. Locale and RTL settings are applied only after the views exist. The controller is
     * still null here, so isPreviewAllowed is false and no preview loads until setUserController2.
     */
    public PlayerControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
        String lang = getSelectedLanguageCode();
        setLocale(lang);
        initAudio();
        setupBrightnessControl();
        initPreviewViews();
    }

    /**
     * Returns 0 when there is no AudioManager, so the UI shows a muted state instead of failing.
     */
    private int getCurrentVolume() {
        if (audioManager == null) {
            return 0;
        } else {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    private void setVolume(int volume) {
        if (audioManager == null) {
            return;
        }
        // Keeps the request inside 0..maxVolume. With maxVolume 15, a request of 18 becomes 15 and
        // -2 becomes 0. Flag 0 means the system volume panel is not shown.
        int newVolume = Math.max(0, Math.min(volume, maxVolume));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
        updateVolumeUi();
    }

    public final boolean isPreviewAllowed() {
        return previewEnabled && isControllerReady();
    }

    /**
     * Compares against the view's horizontal centre in its parent's coordinates. For example, left
     * 100 and width 40 give a centre of 120, so x 150 is 30 away.
     */
    public final float distanceToViewCenter(float x, View view) {
        float viewCenterX = view.getLeft() + (view.getWidth() / 2f);
        return Math.abs(x - viewCenterX);
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 24 dp becomes 66 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Used when an interaction begins. It makes sure the controls are showing and drops any
     * pending hide. Callers that want a fresh delay call scheduleAutoHide afterwards.
     */
    public final void cancelAutoHide() {
        showControls();
        if (handler != null) {
            handler.removeCallbacks(autoHideRunnable);
        }
    }

    /**
     * The flags must be cleared before scheduleAutoHide, because that method returns early while
     * volumeAdjusting or brightnessAdjusting is still true.
     */
    public final void resetGesture() {
        gestureActive = false;
        gestureMode = 0;
        volumeAdjusting = false;
        brightnessAdjusting = false;
        scheduleAutoHide();
    }

    /**
     * Keeps the thumbnail and time label left-to-right even under an RTL locale.
     * updatePreviewPosition handles RTL on its own by mirroring the ratio.
     */
    public final void forceLtrPreview() {
        previewContainer.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        previewThumbnail.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        previewTime.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        previewTime.setTextDirection(TEXT_DIRECTION_LTR);
    }

    /**
     * Shared touch handler for both the brightness container and its bar. It returns true for
     * down, move, up and cancel so it receives the whole stream. It returns false when brightness
     * control was never set up.
     */
    public final boolean onVolumeBrightnessTouch(View v, MotionEvent event) {
        if (brightnessController == null || brightnessContainer == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                cancelAutoHide();
                brightnessAdjusting = true;
                int[] loc = new int[2];
                // The raw Y is converted to an offset inside the container through its screen
                // position. The offset is then clamped to the container height, with the height
                // kept at least 1 so division is safe.
                brightnessContainer.getLocationOnScreen(loc);
                float barHeight = Math.max(1f, brightnessContainer.getHeight());
                float clampedY = Math.max(0f, Math.min(barHeight, event.getRawY() - loc[1]));
                // The top of the container means full brightness. A touch 75 px below the top of a
                // 300 px container gives 1 - 75/300 = 0.75.
                float level = 1f - (clampedY / barHeight);
                brightnessController.setBrightness(level);
                if (brightnessBar != null) {
                    // Puts the bar width back to the dimension resource after layout, if anything
                    // has changed it.
                    brightnessBar.post(() -> {
                        ViewGroup.LayoutParams params = brightnessBar.getLayoutParams();
                        int targetWidth = getResources().getDimensionPixelSize(DimenRes.barWidth);
                        if (params.width != targetWidth) {
                            params.width = targetWidth;
                            brightnessBar.setLayoutParams(params);
                        }
                    });
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag lets scheduleAutoHide start the timer again instead of
                // returning early.
                brightnessAdjusting = false;
                scheduleAutoHide();
                return true;
            default:
                return false;
        }
    }

    /**
     * Toggles the controls. A tap while they are visible fades them out. A tap while they are
     * hidden shows them only if the controller exists and either the playback state is not 1 or
     * isScrubbing is true. The auto-hide timer restarts only when no seek is in progress.
     */
    public final void handleTap() {
        if (handler != null) {
            handler.removeCallbacks(autoHideRunnable);
        }
        if (binding.settingsPanel.getVisibility() == View.VISIBLE) {
            controller.isSettingsPending.set(false);
        }
        if (binding.controlsLayout.getVisibility() == View.VISIBLE) {
            hideControlsAnimated();
        } else {
            if (controller != null && (controller.playbackState.get() != 1 || isScrubbing())) {
                showControls();
                if (!controller.isSeekingObservable.get()) {
                    scheduleAutoHide();
                }
            }
        }
    }

    /**
     * The layout stays VISIBLE while its alpha fades over 280 ms. The listener sets GONE only at
     * the end, so showControls can still interrupt the fade.
     */
    public final void hideControlsAnimated() {
        if (binding.controlsLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOutAnimation = fadeOut;
        fadeOut.setDuration(280L);
        binding.controlsLayout.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.controlsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Clears any running fade first, so a pending fade-out cannot finish later and hide the layout
     * twice.
     */
    public void hideControlsImmediately() {
        binding.controlsLayout.clearAnimation();
        binding.controlsLayout.setVisibility(View.GONE);
    }

    /**
     * While isScrubbing is true, the controls are kept shown and no timer is set. During a volume
     * or brightness drag or a seek, the call does nothing. Otherwise any pending hide is replaced
     * by one fresh 5 second hide, so only one is ever queued. The controls are also revealed if
     * they are hidden.
     */
    public final void scheduleAutoHide() {
        if (isScrubbing()) {
            cancelAutoHide();
            return;
        }
        if (volumeAdjusting || brightnessAdjusting || isSeekingActive()) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(autoHideRunnable);
            handler.postDelayed(autoHideRunnable, 5000L);
            if (binding.controlsLayout.getVisibility() != View.VISIBLE) {
                showControls();
            }
        }
    }

    public final void initViews(Context context) {
        // Inflates the data-bound controls layout into this view. A main-looper Handler drives
        // auto-hide, and touch slop is read for gesture detection. Views are looked up before
        // applyDimensions and applyWindowInsets, which size and place them.
        binding = (BindingBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.playerControls, this, true);
        handler = new Handler(Looper.getMainLooper());
        contentResolver = context.getContentResolver();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        volumeContainer = findViewById(ViewIds5.volumeContainer);
        volumeText = findViewById(ViewIds5.volumeText);
        volumeBar = findViewById(ViewIds5.volumeBar);
        volumeIcon = findViewById(ViewIds5.volumeIcon);
        brightnessContainer = findViewById(ViewIds5.brightnessContainer);
        brightnessText = findViewById(ViewIds5.brightnessText);
        brightnessBar = findViewById(ViewIds5.brightnessBar);
        brightnessIcon = findViewById(ViewIds5.brightnessIcon);
        applyDimensions();
        applyWindowInsets();
        // Posted so that the first auto-hide is scheduled once the view's message queue runs it,
        // after this setup has finished.
        post(() -> {
            scheduleAutoHide();
        });
    }

    // True when x is closer to the brightness control than to the volume control.
    public final boolean isOnRightSide(float x) {
        // The distance comparison is used only when both containers are visible. Otherwise the
        // view is split at its horizontal midpoint, so x 540 on a 1080 px view counts as the right
        // side.
        if (brightnessContainer != null && volumeContainer != null &&
                brightnessContainer.getVisibility() == View.VISIBLE &&
                volumeContainer.getVisibility() == View.VISIBLE) {
            float distToBrightness = distanceToViewCenter(x, brightnessContainer);
            float distToVolume = distanceToViewCenter(x, volumeContainer);
            return distToBrightness < distToVolume;
        }
        return x >= getWidth() / 2f;
    }

    /**
     * Any one of the three limits is enough. For example, a 400x600 dp screen is small because its
     * height is at most 640.
     */
    public final boolean isSmallScreen() {
        Configuration configuration = getResources().getConfiguration();
        return configuration.smallestScreenWidthDp < 360
                || configuration.screenWidthDp <= 360
                || configuration.screenHeightDp <= 640;
    }

    /**
     * Reads controller.isFullscreen and returns false when no controller is attached.
     */
    public final boolean isScrubbing() {
        return controller != null && controller.isFullscreen.get();
    }

    /**
     * Expects raw screen coordinates and includes the edges. A null or non-visible view never
     * contains the point.
     */
    public final boolean isPointInView(float x, float y, View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    public final boolean isSeekingActive() {
        // Boolean.TRUE.equals handles a null observable value as false.
        return controller != null && Boolean.TRUE.equals(controller.isSeekingObservable.get());
    }

    public final boolean isControllerReady() {
        return controller != null && controller.isSeekable();
    }

    public final boolean isPreviewAvailable() {
        return isPreviewAllowed() && previewAvailable;
    }

    /**
     * Centres the preview container over the seek bar thumb. It returns without moving anything
     * until the bar and container have been measured and max is positive.
     */
    public final void updatePreviewPosition(int progress) {
        if (previewSeekBar == null || previewContainer == null || previewContainer.getParent() == null) return;
        int max = previewSeekBar.getMax();
        int containerWidth = previewContainer.getWidth();
        if (max <= 0 || containerWidth <= 0 || previewSeekBar.getWidth() <= 0) return;

        // For example, progress 250 of max 1000 gives ratio 0.25. On an RTL bar the ratio becomes
        // 0.75, because progress runs from the right.
        float ratio = Math.max(0f, Math.min(1f, progress / (float) max));
        if (previewSeekBar.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            ratio = 1f - ratio;
        }
        // The thumb offset is inset at both ends, so the track covers only the thumb's travel. For
        // example, left 0, right 1000 and offset 20 give a track of 20..980. Ratio 0.25 then puts
        // the thumb at 260, and a 200 px container is shifted to 160.
        float trackStart = previewSeekBar.getLeft() + previewSeekBar.getThumbOffset();
        float trackEnd = previewSeekBar.getRight() - previewSeekBar.getThumbOffset();
        float thumbX = trackStart + ((trackEnd - trackStart) * ratio);
        float translation = thumbX - (containerWidth / 2f);
        ViewGroup parent = (ViewGroup) previewContainer.getParent();
        int endMargin = 0;
        ViewGroup.LayoutParams params = previewContainer.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            endMargin = ((MarginLayoutParams) params).getMarginEnd();
        }
        // The shift is clamped so the container stays inside the parent's padding and its own end
        // margin, and never hangs off either side.
        float minX = parent.getPaddingLeft();
        float maxX = parent.getWidth() - parent.getPaddingRight() - endMargin - containerWidth;
        translation = Math.max(minX, Math.min(translation, maxX));
        // Cancels any running property animation, so an older animation cannot move the container
        // away from this position.
        previewContainer.animate().cancel();
        previewContainer.setX(translation);
    }

    /**
     * Does nothing if the view is null or not yet in a parent, since then it has no layout params.
     */
    public final void setViewSize(View view, int width, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Returns null when given null and keeps the previous controller. Otherwise it binds the view
     * model to the layout and starts loading a preview for the current media. If the playback
     * settings panel is already open, it fades the overlay out over 500 ms.
     */
    public PlayerControlsView setUserController2(PlayerViewModel2 viewModel) {
        if (viewModel == null) {
            Logger2.logError(TAG, "setUserController()--> param passed in null");
            return null;
        }
        controller = viewModel;
        if (binding != null) {
            binding.setController(viewModel);
            Uri currentUri = viewModel.getMediaUrl();
            if (currentUri != null && previewEnabled) {
                loadPreview(currentUri);
            }
            if (Boolean.TRUE.equals(viewModel.isPlaybackSettingsOpen.get())) {
                AlphaAnimation fade = new AlphaAnimation(1f, 0f);
                fade.setDuration(500L);
                binding.fadeOverlay.startAnimation(fade);
            }
        }
        return this;
    }

    public final void initAudio() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Falls back to 15 steps when no AudioManager is available. A reported maximum of 0 or
        // less is raised to 1.
        maxVolume = audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
        if (maxVolume <= 0) {
            maxVolume = 1;
        }
        if (volumeContainer != null) {
            volumeContainer.setVisibility(View.VISIBLE);
            setupVolumeControl();
        }
        updateVolumeUi();
    }

    public final void setupBrightnessControl() {
        if (brightnessContainer != null) {
            brightnessContainer.setVisibility(View.VISIBLE);
            // BrightnessController is given the text, bar and icon so it can update them itself.
            // The container and the bar route touches to the same handler.
            brightnessController = new BrightnessController(context, brightnessText, brightnessBar, brightnessIcon);
            brightnessContainer.setOnTouchListener((v, event) -> onVolumeBrightnessTouch(v, event));
            if (brightnessBar != null) {
                brightnessBar.post(() -> {
                    ViewGroup.LayoutParams params = brightnessBar.getLayoutParams();
                    params.width = getResources().getDimensionPixelSize(DimenRes.barWidth);
                    brightnessBar.setLayoutParams(params);
                });
                brightnessBar.setOnTouchListener((v, event) -> onVolumeBrightnessTouch(v, event));
            }
            if (brightnessIcon != null) {
                // Calling cancelAutoHide and then scheduleAutoHide restarts the full 5 second
                // delay after the icon is pressed.
                brightnessIcon.setOnClickListener(v -> {
                    brightnessController.onIconClicked();
                    cancelAutoHide();
                    scheduleAutoHide();
                });
            }
        }
    }

    /**
     * If any preview view is missing, the loader is never created. All preview methods then return
     * early because previewLoader or previewSeekBar is null.
     */
    public final void initPreviewViews() {
        previewContainer = findViewById(ViewIds5.previewContainer);
        previewThumbnail = findViewById(ViewIds5.previewThumbnail);
        previewTime = findViewById(ViewIds5.previewTime);
        previewSeekBar = findViewById(ViewIds5.previewSeekBar);
        if (previewContainer == null || previewThumbnail == null || previewTime == null || previewSeekBar == null) {
            Log.w(TAG, "Preview seek bar views were not found in the layout");
            return;
        }
        forceLtrPreview();
        previewLoader = new VideoPreviewLoader(getContext(), previewThumbnail, previewTime);
        previewLoader.setListener((loadedUri, available) -> {
            if (loadedUri == null) {
                return;
            }
            // Ignore results for a source that is no longer current.
            if (!loadedUri.equals(previewUri)) {
                return;
            }
            // The result is stored only when its source URI matches previewUri.
            // updatePreviewVisibility then shows or hides the preview from this flag.
            previewAvailable = available;
            updatePreviewVisibility();
            Log.d(TAG, "Preview data available for current source: " + available);
        });
        // Links the floating container and the loader to the PreviewSeekBar. The tint and scrub
        // listener are applied after visibility is set.
        previewSeekBar.attachPreviewView(previewContainer);
        previewSeekBar.setPreviewLoader(previewLoader);
        updatePreviewVisibility();
        applyThumbTint();
        setupPreviewSeekBar();
        Log.d(TAG, "Preview SeekBar setup completed");
    }

    public final void setupPreviewSeekBar() {
        if (previewSeekBar == null) {
            Log.w(TAG, "Preview seek bar not found in layout");
            return;
        }

        previewSeekBar.addOnScrubListener(new PreviewBar.OnScrubListener() {
            // Scrubbing started.
            @Override
            public void onScrubStart(PreviewBar previewBar) {
                // Without a seekable controller, the preview is switched off and hidden, and the
                // scrub is not forwarded.
                if (!isControllerReady()) {
                    if (previewSeekBar != null) {
                        previewSeekBar.setPreviewEnabled(false);
                        previewSeekBar.hidePreview();
                    }
                    return;
                }
                // Loads the preview again if the media has changed before preview is enabled, so
                // the bar uses fresh availability.
                refreshPreview();
                previewSeekBar.setPreviewEnabled(isPreviewAvailable());
                cancelAutoHide();
                if (controller != null) {
                    // The bar's touch tracking is forwarded to the controller, and
                    // setUpdatingProgress(false) is called while the user drags.
                    controller.onStartTrackingTouch(previewSeekBar);
                    controller.setUpdatingProgress(false);
                }
            }

            // Scrubbing stopped.
            @Override
            public void onScrubStop(PreviewBar previewBar) {
                if (controller != null) {
                    controller.onStopTrackingTouch(previewSeekBar);
                }
                // Restarts the full 5 second delay after the user lets go of the bar.
                cancelAutoHide();
                scheduleAutoHide();
            }

            // Scrub position changed.
            @Override
            public void onScrubMove(PreviewBar previewBar, int progress, boolean fromUser) {
                if (!isControllerReady()) {
                    if (previewSeekBar != null) {
                        previewSeekBar.hidePreview();
                    }
                    return;
                }
                if (controller != null) {
                    // Forwards every position change to the controller. The preview is moved only
                    // when data exists for the current source and is hidden otherwise.
                    controller.onProgressChanged(previewSeekBar, progress, fromUser);
                }
                boolean previewAvailable = isPreviewAvailable();
                if (previewAvailable) {
                    updatePreviewPosition(progress);
                } else if (previewSeekBar != null) {
                    previewSeekBar.hidePreview();
                }
            }
        });

        Log.d(TAG, "Preview functionality setup completed");
    }

    public final void refreshPreview() {
        if (!isPreviewAllowed() || previewLoader == null || controller == null) {
            return;
        }
        Uri currentUri = controller.getMediaUrl();
        // Loads again only when the media URI differs from the last one loaded or no load has
        // succeeded yet. Repeated scrubs on the same source reuse the existing preview.
        if (currentUri != null && (!currentUri.equals(previewUri) || !previewLoaded)) {
            loadPreview(currentUri);
        }
    }

    public final void applyThumbTint() {
        if (previewSeekBar == null) {
            return;
        }
        // The same colour is used for the preview thumb and the progress track.
        int tint = ContextCompat.getColor(getContext(), ResourceIds7.seekBarTint);
        ColorStateList tintList = ColorStateList.valueOf(tint);
        previewSeekBar.setPreviewThumbTint(tint);
        previewSeekBar.setProgressTintList(tintList);
    }

    public void loadPreview(Uri uri) {
        if (!isPreviewAllowed() || uri == null || previewLoader == null) {
            return;
        }
        try {
            // previewUri is set before setUri, so the loader listener can match results for this
            // source. previewAvailable is reset and the preview is hidden until the loader reports
            // data for this source.
            previewUri = uri;
            previewAvailable = false;
            updatePreviewVisibility();
            previewLoader.setUri(uri);
            // Set only if setUri did not throw. After a failure, refreshPreview will try again.
            previewLoaded = true;
            Log.d(TAG, "Video preview initialized for: " + uri);
        } catch (Exception e) {
            Log.e(TAG, "Error initializing video preview", e);
        }
    }

    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
        updatePreviewVisibility();
        Log.d(TAG, "Preview enabled: " + enabled);
    }

    public final void updatePreviewVisibility() {
        if (previewSeekBar == null) {
            return;
        }
        // Both the user setting and loaded data must be present. When either is missing, the
        // preview is hidden and its container is made INVISIBLE but keeps its space in the layout.
        boolean canShow = previewEnabled && previewAvailable;
        previewSeekBar.setPreviewEnabled(canShow);
        if (!canShow) {
            previewSeekBar.hidePreview();
            if (previewContainer != null) {
                previewContainer.setVisibility(INVISIBLE);
            }
        }
    }

    public File getPreviewSpritesFolder() {
        return PreviewSpriteManager.getPreviewDirectory(getContext());
    }

    public final void setupVolumeControl() {
        if (volumeBar != null) {
            // The posted change sets the bar to 9 dp after layout. updateVolumeUi later compares
            // the width with the dimension resource and resets it if they differ.
            volumeBar.post(() -> {
                ViewGroup.LayoutParams params = volumeBar.getLayoutParams();
                params.width = (int) (9 * getResources().getDisplayMetrics().density);
                volumeBar.setLayoutParams(params);
            });
            volumeBar.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        volumeAdjusting = true;
                        cancelAutoHide();
                        // fall through: a press also sets the volume
                    case MotionEvent.ACTION_MOVE:
                        float height = volumeBar.getHeight();
                        // The top of the bar is full volume. On a 200 px bar, Y 50 gives 1 - 0.25
                        // = 0.75, which with maxVolume 15 rounds to 11.
                        float ratio = Math.max(0f, Math.min(1f, 1f - (event.getY() / height)));
                        setVolume(Math.round(ratio * maxVolume));
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        volumeAdjusting = false;
                        scheduleAutoHide();
                        return true;
                    default:
                        return false;
                }
            });
        }
        if (volumeContainer != null) {
            // Returns false so the event keeps going to the child bar. It only resets the hide
            // timer when a press begins.
            volumeContainer.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancelAutoHide();
                }
                return false;
            });
        }
        if (volumeIcon != null) {
            volumeIcon.setOnClickListener(v -> {
                int currentVolume = getCurrentVolume();
                if (currentVolume > 0) {
                    // Remember the level so unmuting can restore it.
                    v.setTag(currentVolume);
                    setVolume(0);
                } else {
                    Object saved = v.getTag();
                    // Restores the level saved when the icon last muted. If no level was saved, it
                    // uses half the maximum, so 15 gives 7.
                    int restore = saved != null ? (Integer) saved : maxVolume / 2;
                    setVolume(restore);
                }
                cancelAutoHide();
                scheduleAutoHide();
            });
        }
    }

    /**
     * Refreshes the percent label, the bar and the icon from the live stream volume. For example,
     * 7 of 15 gives round(46.67) = 47%.
     */
    public final void updateVolumeUi() {
        int current = getCurrentVolume();
        int max = Math.max(1, maxVolume);
        int percent = (int) Math.round((current * 100.0) / max);
        if (volumeText != null) {
            volumeText.setText(percent + "%");
        }
         if (volumeBar != null) {
            volumeBar.setMax(maxVolume);
            volumeBar.setProgress(current);
            volumeBar.post(() -> {
                ViewGroup.LayoutParams params = volumeBar.getLayoutParams();
                int expectedWidth = getResources().getDimensionPixelSize(DimenRes.barWidth);
                if (params.width != expectedWidth) {
                    params.width = expectedWidth;
                    volumeBar.setLayoutParams(params);
                }
            });
        }
        if (volumeIcon != null) {
            // With max 15 the thresholds are 5 and 10. 0 shows muted, 1-4 low, 5-9 medium and
            // 10-15 high.
            volumeIcon.setImageResource(
                current == 0 ? IconIds.volumeMuted : current < max / 3 ? IconIds.volumeLow : current < (max * 2) / 3 ? IconIds.volumeMedium : IconIds.volumeHigh
            );
        }
    }

    public final void showControls() {
        Animation running = binding.controlsLayout.getAnimation();
        // An unfinished fade-out is stopped before the controls are shown. Its listener is
        // detached first, so stopping it cannot run onAnimationEnd and set the layout back to
        // GONE.
        if (running != null && running == fadeOutAnimation && !running.hasEnded()) {
            running.setAnimationListener(null);
            binding.controlsLayout.clearAnimation();
        }
        // When the controls are already visible there is no fade-in, which avoids a flicker on
        // repeated calls.
        if (binding.controlsLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.controlsLayout.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(280L);
        binding.controlsLayout.startAnimation(fadeIn);
    }

    public void onUserActivity() {
        cancelAutoHide();
    }

    public void setLocale(String lang) {
        SharedPreferences sharedPrefs = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // rtl_support defaults to 1, so RTL handling is on unless it has been stored as another
        // value. The language and both flags are applied to the resources and to this view.
        boolean isRtl = sharedPrefs.getInt("rtl_support", 1) == 1;
        boolean manualRtl = sharedPrefs.getBoolean("manual_rtl", false);
        LocaleUtils.applyToResources(getResources(), lang, isRtl, manualRtl);
        LocaleUtils.applyToView(this, lang, isRtl, manualRtl);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.logError(TAG, "onDetachedFromWindow");
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the auto-hide and posted width fixes.
            handler.removeCallbacksAndMessages(null);
        }
        if (brightnessController != null) {
            brightnessController.release();
        }
        if (previewLoader != null) {
            previewLoader.release();
            previewLoader = null;
        }
        // Clearing previewUri makes the listener ignore any late result. Together with the null
        // loader, it keeps loadPreview and refreshPreview from doing anything after detach.
        previewUri = null;
        previewLoaded = false;
    }

    public String getSelectedLanguageCode() {
        SharedPreferences sp = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Falls back to "en" when no language has been stored.
        return sp.getString("selectedLanguage", "en");
    }

    public final void applyDimensions() {
        int screenWidth = getResources().getConfiguration().screenWidthDp;
        int availableHeight = getResources().getConfiguration().screenHeightDp;
        boolean smallScreen = isSmallScreen();
        int barLength = getResources().getDimensionPixelSize(DimenRes.barLength);
        if (smallScreen) {
            // Only on small screens, the bar length is capped at a fifth of the screen height,
            // with a floor of 72 dp. A height of 600 dp gives 120 dp, which at density 2 is 240
            // px, and the resource length is used if it is shorter.
            barLength = Math.min(barLength, Math.max(dpToPx(72), dpToPx(Math.max(72, availableHeight / 5))));
        }
        setViewSize(findViewById(ViewIds5.mainIcon), getResources().getDimensionPixelSize(DimenRes.iconSize), getResources().getDimensionPixelSize(DimenRes.iconSize));
        setViewSize(findViewById(ViewIds5.sideIconFirst), getResources().getDimensionPixelSize(DimenRes.smallIconSize), getResources().getDimensionPixelSize(DimenRes.smallIconSize));
        setViewSize(findViewById(ViewIds5.sideIconSecond), getResources().getDimensionPixelSize(DimenRes.smallIconSize), getResources().getDimensionPixelSize(DimenRes.smallIconSize));
        setViewSize(volumeBar, getResources().getDimensionPixelSize(DimenRes.barWidth), barLength);
        setViewSize(brightnessBar, getResources().getDimensionPixelSize(DimenRes.barWidth), barLength);

        // The width check runs again here, so compact text is also applied to a 360 dp wide screen
        // that isSmallScreen would already match.
        if (smallScreen || screenWidth <= 360) {
            applyCompactText(ViewIds5.compactTextFirst, ViewIds5.compactTextSecond, ViewIds5.compactTextThird, ViewIds5.compactTextFourth);
        }
    }

    public final void applyCompactText(int... textIds) {
        // getDimension returns pixels, so the size is set in px units. Ids that do not resolve to
        // a TextView are skipped.
        float compactTextSize = getResources().getDimension(DimenRes.compactTextSize);
        for (int id : textIds) {
            View view = findViewById(id);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, compactTextSize);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    public final void applyWindowInsets() {
        if (binding == null || binding.controlsLayout == null) {
            return;
        }

        // Each inset pass moves the four outer guidelines in by a fixed resource offset plus the
        // matching system bar or cutout inset. With a 16 px side offset and a 48 px right inset,
        // the left margin is 16 and the right margin is 64.
        ViewCompat.setOnApplyWindowInsetsListener(binding.controlsLayout, (v, insets) -> {
            androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                    | WindowInsetsCompat.Type.displayCutout());

            int cornerTop = getResources().getDimensionPixelSize(DimenRes.topOffset) + bars.top;
            int bottomMargin = getResources().getDimensionPixelSize(DimenRes.bottomOffset) + bars.bottom;
            int sideSafe = getResources().getDimensionPixelSize(DimenRes.sideOffset);
            int leftMargin = sideSafe + bars.left;
            int rightMargin = sideSafe + bars.right;

            setConstraintMargin(ViewIds5.topGuideline, cornerTop, true);
            setConstraintMargin(ViewIds5.bottomGuideline, bottomMargin, false);
            setConstraintMargin(ViewIds5.startGuideline, leftMargin, true);
            setConstraintMargin(ViewIds5.endGuideline, rightMargin, false);

            // The inner guidelines sit at least the larger side margin plus 24 dp in, or the
            // minimum offset if that is larger. On small screens this is capped at 64 dp. The bar
            // inset is then added once more on each side.
            int middleMargin = Math.max(getResources().getDimensionPixelSize(DimenRes.minOffset),
                    Math.max(leftMargin, rightMargin) + dpToPx(24));
            if (isSmallScreen()) {
                middleMargin = Math.min(middleMargin, dpToPx(64));
            }
            setConstraintMargin(ViewIds5.innerStartGuideline, bars.left + middleMargin, true);
            setConstraintMargin(ViewIds5.innerEndGuideline, bars.right + middleMargin, false);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // Asks for an inset pass now instead of waiting for the next system change.
        ViewCompat.requestApplyInsets(binding.controlsLayout);
    }

    // Positions a guideline from its start (isStart) or from its end.
    public final void setConstraintMargin(int viewId, int margin, boolean isStart) {
        View view = findViewById(viewId);
        if (view == null || !(view.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // The opposite field is set to -1 so the guideline is anchored to only one edge.
        if (isStart) {
            params.guideBegin = margin;
            params.guideEnd = -1;
        } else {
            params.guideEnd = margin;
            params.guideBegin = -1;
        }
        view.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on the volume or brightness controls are passed to the default handling. Those
        // controls have their own listeners, and a swipe gesture must not also start there.
        if (isPointInView(event.getRawX(), event.getRawY(), volumeContainer)
                || isPointInView(event.getRawX(), event.getRawY(), brightnessContainer)) {
            return super.onTouchEvent(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gestureActive = true;
                gestureMode = 0;
                touchDownX = event.getX();
                touchDownY = event.getY();
                startVolume = getCurrentVolume();
                startBrightness = brightnessController != null ? brightnessController.getBrightness() : 0.5f;
                if (handler != null) {
                    handler.removeCallbacks(autoHideRunnable);
                }
                // Returning true for ACTION_DOWN lets this view receive the rest of the gesture.
                // Any pending hide is dropped without showing the controls, so a tap can still
                // toggle them.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!gestureActive) {
                    return super.onTouchEvent(event);
                }
                float dx = event.getX() - touchDownX;
                float dy = event.getY() - touchDownY;

                if (gestureMode == 0) {
                    // The gesture mode is chosen only once vertical travel reaches touchSlop and
                    // is larger than horizontal travel. With slop 16, a move of dx 5 and dy -30
                    // picks a mode. A move of dx 40 and dy -30 stays undecided, and later moves
                    // are checked again.
                    if (Math.abs(dy) < touchSlop || Math.abs(dy) <= Math.abs(dx)) {
                        return true;
                    }
                    // 2 = brightness gesture, 1 = volume gesture
                    gestureMode = isOnRightSide(touchDownX) ? 2 : 1;
                    cancelAutoHide();
                }

                // Dragging upward is positive and measured against the view height, kept at least
                // 1. Moving 250 px up on a 1000 px view gives 0.25. That adds 0.25 to the start
                // brightness, or round(0.25 × 15) = 4 volume steps.
                float gestureRatio = (-dy) / Math.max(1f, getHeight());
                if (gestureMode == 2 && brightnessController != null) {
                    brightnessAdjusting = true;
                    brightnessController.setBrightness(startBrightness + gestureRatio);
                    return true;
                }
                if (gestureMode == 1) {
                    volumeAdjusting = true;
                    setVolume(startVolume + Math.round(gestureRatio * maxVolume));
                }
                return true;

            case MotionEvent.ACTION_UP:
                // A release after a drag resets the gesture and restarts the timer. A release with
                // no chosen mode counts as a tap.
                if (gestureMode != 0) {
                    resetGesture();
                    return true;
                }
                gestureActive = false;
                handleTap();
                return true;

            case MotionEvent.ACTION_CANCEL:
                resetGesture();
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }
}
