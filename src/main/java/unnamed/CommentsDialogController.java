/*
 * Shows a full-screen comments dialog for one media item, and separately fetches a comment count
 * without any dialog. show() parses the media id, builds the adapter and dialog, wires the views
 * and starts the first load. submitComment() posts text, puts the returned comment at the top of
 * the list and then reloads. Requests run on Schedulers.io(), deliver on the main thread and are
 * added to the shared disposables, which release() clears when the dialog is dismissed. Counts go
 * to the label and to the optional CountListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.auth.Profile;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.comments.Comment;
import com.seldetia.data.model.comments.CommentTargetType;
import com.seldetia.data.model.settings.Settings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;
import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CommentsDialogController {

    public final Context context;
    public final UserSessionStore authStore;
    public final ApiService api;
    public final SettingsStore settingsProvider;
    public final CommentTargetType targetType;
    public final String mediaId;
    /**
     * Holds the subscriptions this controller starts. release() clears it rather than disposing
     * it, so it stays usable if show() runs again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * show() fills these view fields, and they stay null before that. findViewById may return
     * null, so the methods that use them check first.
     */
    public Dialog dialog;
    public CommentAdapter commentsAdapter;
    public RecyclerView commentsRecycler;
    public TextView countView;
    public LinearLayout emptyLayout;
    public FloatingActionButton sendButton;
    public EditText inputField;
    /**
     * Optional. It receives the counts from the adapter's item-count callback and from
     * loadComments results, but not the initial zero set in show().
     */
    public CountListener countListener;

    public CommentsDialogController(
            Context context,
            UserSessionStore authStore,
            ApiService api,
            SettingsStore settingsProvider,
            CommentTargetType targetType,
            String mediaId) {
        this.context = context;
        this.authStore = authStore;
        this.api = api;
        this.settingsProvider = settingsProvider;
        this.targetType = targetType;
        this.mediaId = mediaId;
    }

    public interface CountListener {
        void onCount(int count);
    }

    public interface ErrorListener {
        void onError(Throwable throwable);
    }

    /**
     * Fetches only the count, with no dialog. A media id that is not an integer, or an empty API
     * key, reports an error at once through errorListener (if one is given) and makes no request.
     * Example: mediaId "abc" produces IllegalArgumentException("Invalid media id") and no network
     * call.
     */
    public static void fetchCount(
            ApiService api,
            SettingsStore settingsProvider,
            CommentTargetType targetType,
            String mediaId,
            CompositeDisposable disposables,
            CountListener countListener,
            ErrorListener errorListener) {
        Integer localMediaId = parseMediaId(mediaId);
        if (localMediaId == null) {
            if (errorListener != null) {
                errorListener.onError(new IllegalArgumentException("Invalid media id"));
            }
            return;
        }

        String apiKey = apiKeyOf(settingsProvider);
        if (TextUtils.isEmpty(apiKey)) {
            if (errorListener != null) {
                errorListener.onError(new IllegalStateException("Missing API key"));
            }
            return;
        }

        // Results arrive on AndroidSchedulers.mainThread(). countListener receives commentCount of the
        // response and must be non-null.
        disposables.add(api.getComments(targetType, localMediaId, apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> countListener.onCount(commentCount((MovieResponse) result)),
                        error -> {
                            if (errorListener != null) {
                                errorListener.onError((Throwable) error);
                            }
                        }));
    }

    /**
     * Does nothing but show a toast when mediaId is not an integer. Otherwise each call creates a
     * new adapter and dialog, looks up the views (any may be null), wires clicks and the send
     * action, then shows the window and starts the first load.
     */
    public void show() {
        Integer localMediaId = parseMediaId(mediaId);
        if (localMediaId == null) {
            MediaUtils.showToast(context, context.getString(ResourceIds5.somethingWentWrong));
            return;
        }

        commentsAdapter = new CommentAdapter(context, authStore, api);
        dialog = createDialog();
        if (dialog == null) {
            MediaUtils.showToast(context, context.getString(ResourceIds5.somethingWentWrong));
            return;
        }

        commentsRecycler = dialog.findViewById(ViewIds5.recyclerComments);
        countView = dialog.findViewById(ViewIds5.commentsTotal);
        emptyLayout = dialog.findViewById(ViewIds5.layoutNoComments);
        sendButton = dialog.findViewById(ViewIds5.sendComment);
        inputField = dialog.findViewById(ViewIds5.commentInput);
        // The root view is a dismiss target, so a tap outside the panel closes the dialog.
        View closeButton = dialog.findViewById(ViewIds5.commentsRoot);
        View panelContainer = dialog.findViewById(ViewIds5.commentsSheet);

        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }

        if (panelContainer != null) {
            // Swallow clicks on the panel so they don't reach the dismissing root view.
            panelContainer.setOnClickListener(v -> {
            });
        }

        setupRecycler(commentsRecycler);
        // Starts at zero so the empty-state layout is visible until the first load finishes.
        updateCountLabel(0);
        // Each new item count from the adapter updates both the label and the external listener.
        commentsAdapter.setItemCountListener(itemCount -> {
            updateCountLabel(itemCount);
            notifyCount(itemCount);
        });

        if (commentsRecycler != null) {
            commentsRecycler.setAdapter(commentsAdapter);
        }

        // Send is wired only when both views exist. The button and the keyboard's send or done
        // action take the same path.
        if (sendButton != null && inputField != null) {
            sendButton.setOnClickListener(v -> submitComment(localMediaId));
            inputField.setOnEditorActionListener((v, actionId, event) -> {
                // Returning true consumes the send or done action; any other action falls through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    submitComment(localMediaId);
                    return true;
                }
                return false;
            });
        }

        View cancelButton = dialog.findViewById(ViewIds5.closeComments);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> dialog.dismiss());
        }

        // The dialog is cancelable, so any route to dismissal, back included, releases the
        // subscriptions and the adapter.
        dialog.setOnDismissListener(dialog -> release());
        configureWindow(dialog);
        // First load: no forced scroll, and failures show a toast.
        loadComments(localMediaId, false, true);
    }

    /**
     * Shows the dialog and pads its decor view. When a window exists, its attributes are copied,
     * changed to match-parent in both dimensions with bottom gravity, and set only after show()
     * and the padding.
     */
    public final void configureWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        // Without a window the dialog is still shown. Padding is applied only if a window exists
        // after show().
        if (window == null) {
            dialog.show();
            PaddingUtil.applyPadding(dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null);
            return;
        }

        // Full-screen, bottom-aligned window.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying first keeps the window's other attributes, such as the soft input mode set in
        // createDialog, when the new params are applied.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.show();
        PaddingUtil.applyPadding(window.getDecorView());
        window.setAttributes(layoutParams);
    }

    /**
     * Posts the trimmed input text; blank text only shows a toast. The send button is disabled
     * while the request runs and re-enabled on both success and failure.
     */
    public final void submitComment(int mediaId) {
        if (inputField == null || sendButton == null) {
            return;
        }

        // Example: "  hi  " is posted as "hi". Input of only spaces trims to empty and is
        // rejected.
        String message = inputField.getText() != null ? inputField.getText().toString().trim() : "";
        if (TextUtils.isEmpty(message)) {
            MediaUtils.showToast(context, context.getString(ResourceIds5.commentEmpty));
            return;
        }

        setSubmitEnabled(false);
        disposables.add(api.addComment(targetType, String.valueOf(mediaId), message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payload -> {
                    // The server's reply may lack the text or author fields, so they are filled
                    // locally before the comment is prepended.
                    fillUserInfo((Comment) payload, message);
                    if (commentsAdapter != null) {
                        commentsAdapter.prependComment((Comment) payload);
                    }
                    MediaUtils.showToast(context, context.getString(ResourceIds5.commentAdded));
                    hideKeyboard(inputField);
                    inputField.setText(null);
                    if (commentsRecycler != null && commentsAdapter != null && commentsAdapter.getItemCount() > 0) {
                        commentsRecycler.scrollToPosition(0);
                    }
                    setSubmitEnabled(true);
                    // Reloads from the server to bring the list and count up to date, scrolling to
                    // the top and showing no toast on failure.
                    loadComments(mediaId, true, false);
                }, error -> {
                    setSubmitEnabled(true);
                    MediaUtils.showToast(context, context.getString(ResourceIds5.somethingWentWrong));
                }));
    }

    /**
     * Replaces the adapter's list with the server's comments and updates the label and listener.
     * forceScrollToTop scrolls to the first item only when the list is non-empty. showErrors
     * decides whether a missing API key or a failed request shows a toast.
     */
    public final void loadComments(int mediaId, boolean forceScrollToTop, boolean showErrors) {
        String apiKey = apiKeyOf(settingsProvider);
        // Without an API key no request is made. The label keeps the adapter's current count, and
        // the listener is not notified.
        if (TextUtils.isEmpty(apiKey)) {
            updateCountLabel(commentsAdapter != null ? commentsAdapter.getItemCount() : 0);
            if (showErrors) {
                MediaUtils.showToast(context, context.getString(ResourceIds5.somethingWentWrong));
            }
            return;
        }

        disposables.add(api.getCommentsWithFallback(targetType, mediaId, apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    MovieResponse response = (MovieResponse) result;
                    // A null response or a null list becomes an empty list, so the adapter is
                    // cleared.
                    List<Comment> comments = response != null && response.getComments() != null
                            ? response.getComments()
                            : Collections.emptyList();
                    // Takes the larger of the list size and the server's total, but always 0 when
                    // the list is empty. Example: 20 comments with commentsCount 57 shows 57; 0
                    // comments with commentsCount 5 shows 0.
                    int displayCount = comments.isEmpty() ? 0 : Math.max(comments.size(), commentCount(response));
                    if (commentsAdapter != null) {
                        commentsAdapter.setComments(comments);
                        updateCountLabel(displayCount);
                        notifyCount(displayCount);
                    } else {
                        updateCountLabel(displayCount);
                        notifyCount(displayCount);
                    }
                    if (forceScrollToTop && commentsRecycler != null && !comments.isEmpty()) {
                        commentsRecycler.scrollToPosition(0);
                    }
                }, error -> {
                    // On failure the label and listener fall back to the number of items the
                    // adapter already holds.
                    int fallbackCount = commentsAdapter != null ? commentsAdapter.getItemCount() : 0;
                    updateCountLabel(fallbackCount);
                    notifyCount(fallbackCount);
                    if (showErrors) {
                        MediaUtils.showToast(context, context.getString(ResourceIds5.somethingWentWrong));
                    }
                }));
    }

    /**
     * Shows the empty-state layout only at zero and sets the plural label for the count.
     */
    public final void updateCountLabel(int count) {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
        if (countView != null) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            countView.setText(context.getResources().getQuantityString(PluralIds.comments, count, count));
        }
    }

    public final void notifyCount(int count) {
        if (countListener != null) {
            countListener.onCount(count);
        }
    }

    public final void setSubmitEnabled(boolean enabled) {
        if (sendButton == null) {
            return;
        }
        sendButton.setEnabled(enabled);
        sendButton.setClickable(enabled);
        // The disabled state is drawn at 55% opacity.
        sendButton.setAlpha(enabled ? 1f : 0.55f);
    }

    /**
     * Builds a title-less, cancelable dialog from the comments layout. Its window has a
     * transparent background so the layout's own views set the look, and adjust-resize input mode
     * so the content resizes when the keyboard opens.
     */
    public final Dialog createDialog() {
        Dialog nextDialog = new Dialog(context);
        nextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nextDialog.setContentView(LayoutIds.dialogComments);
        nextDialog.setCancelable(true);
        PaddingUtil.applyPadding(nextDialog.findViewById(ViewIds5.commentsRoot));
        if (nextDialog.getWindow() != null) {
            nextDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            nextDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return nextDialog;
    }

    public final void setupRecycler(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Fixed size means changes to the items do not resize the RecyclerView itself. With nested
        // scrolling off, the list scrolls on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // dpToPx of 0 gives zero spacing for the decoration.
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, MediaUtils.dpToPx(context, 0), true));
    }

    /**
     * Hides the soft keyboard through the view's window token; the view must be non-null.
     */
    public final void hideKeyboard(View view) {
        InputMethodManager keyboardManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboardManager != null) {
            keyboardManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Clearing the disposables disposes the pending requests, so their callbacks no longer run
     * against a dismissed dialog. View fields are not reset.
     */
    public void release() {
        disposables.clear();
        if (commentsAdapter != null) {
            commentsAdapter.dispose();
        }
    }

    /** Fills missing author fields of a posted comment from the profile, then the auth info. */
    public final void fillUserInfo(Comment comment, String message) {
        if (comment == null) {
            return;
        }
        // Empty comment text from the server is replaced with what the user typed.
        if (TextUtils.isEmpty(comment.getComment())) {
            comment.setComment(message);
        }

        Profile profile = authStore.getProfile();
        UserAuthInfo userAuthInfo = authStore.getUserAuthInfo();
        String cachedName = profile != null ? profile.getName() : null;
        String cachedAvatar = profile != null ? profile.getAvatar() : null;
        Integer cachedUserId = profile != null ? profile.getUser_id() : null;
        String authName = userAuthInfo != null ? userAuthInfo.getName() : null;
        String authAvatar = userAuthInfo != null ? userAuthInfo.getAvatar() : null;
        Integer authUserId = userAuthInfo != null ? userAuthInfo.getId() : null;

        // Each author field falls back to the profile value when that is non-empty, otherwise to
        // the auth info value, which may itself be null. Example: a profile name "" and an auth
        // name "x" give "x".
        if (TextUtils.isEmpty(comment.getUserName())) {
            comment.setUserName(!TextUtils.isEmpty(cachedName) ? cachedName : authName);
        }
        if (TextUtils.isEmpty(comment.getUser_image())) {
            comment.setUser_image(!TextUtils.isEmpty(cachedAvatar) ? cachedAvatar : authAvatar);
        }
        // A user id counts as missing when it is null or not positive. The profile id is used only
        // if positive; otherwise the auth id is used as it is.
        if (comment.getUserId() == null || comment.getUserId() <= 0) {
            comment.setUserId(cachedUserId != null && cachedUserId > 0 ? cachedUserId : authUserId);
        }
    }

    /**
     * Prefers the server's commentsCount, clamped to zero or more, over the list size. A null
     * response counts as 0. Example: commentsCount -3 gives 0; a null count with 4 comments gives
     * 4.
     */
    public static int commentCount(MovieResponse response) {
        if (response == null) {
            return 0;
        }
        if (response.getCommentsCount() != null) {
            return Math.max(0, response.getCommentsCount());
        }
        return response.getComments() == null ? 0 : response.getComments().size();
    }

    /**
     * Returns null instead of throwing for null, empty or non-integer input. Example: "42" gives
     * 42; "4.2" and "3000000000" (beyond int range) give null.
     */
    public static Integer parseMediaId(String mediaId) {
        if (TextUtils.isEmpty(mediaId)) {
            return null;
        }
        try {
            return Integer.parseInt(mediaId);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * A null store or null settings gives null, which callers treat the same as an empty key.
     */
    public static String apiKeyOf(SettingsStore settingsProvider) {
        if (settingsProvider == null) {
            return null;
        }
        Settings settings = settingsProvider.loadSettings();
        return settings != null ? settings.getApiKey() : null;
    }

    /**
     * Returns this, so it can be chained after the constructor and before show().
     */
    public CommentsDialogController setCountListener(CountListener countListener) {
        this.countListener = countListener;
        return this;
    }
}
