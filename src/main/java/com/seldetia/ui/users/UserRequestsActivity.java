/*
 * Shows the user's media requests and lets them search for titles to request, request again or
 * cancel. onCreate wires the toolbar, the list, a debounced search stream and the view-model
 * observers, then loads the user's requests from the account repository. Tapping an item opens a
 * dialog whose buttons depend on the item's status. Submitting sends the item's ids and routes the
 * server's answer into toasts, information dialogs or a local pending entry. The pendingRequests
 * list and the pendingMedia field carry a just-submitted item across reloads, and every Rx
 * subscription is collected in one CompositeDisposable that is cleared on destroy.
 */
package com.seldetia.ui.users;

import io.reactivex.rxjava3.subjects.PublishSubject;

import dagger.android.AndroidInjection;

import androidx.databinding.DataBindingUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.genres.GenresData;
import com.seldetia.data.model.request.RequestSubmissionResult;
import com.seldetia.data.model.substitles.ExternalID;
import com.seldetia.di.Injectable;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.login.LoginActivity;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;
import com.seldetia.ui.viewmodels.SearchViewModel;
import com.seldetia.ui.viewmodels.UserRequestViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.HttpException;

import unnamed.ActivityUserRequestsBinding;
import unnamed.AdManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.ApiService;
import unnamed.DialogRequestBinding;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.GridSpacingDecoration;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.LayoutIds;
import unnamed.Logger7;
import unnamed.MediaUtils;
import unnamed.ResourceIds5;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import unnamed.SettingsStore;
import unnamed.StateHelper;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.ViewIds5;

public class UserRequestsActivity extends AppCompatActivity implements Injectable {

    /**
     * Set once in onCreate, and read by almost every method; code that runs before onCreate would
     * find it null.
     */
    public ActivityUserRequestsBinding binding;
    /**
     * Built in setupRecyclerView and shared by the request list, the pending list and the search
     * results, which replace each other through setItems.
     */
    public MediaAdapter adapter;

    public SearchViewModel searchViewModel;
    public UserRequestViewModel requestViewModel;
    @Inject
    public SettingsStore imageLoader;
    @Inject
    public AdManager sessionManager;
    @Inject
    public UserSessionStore helper;
    @Inject
    public UserAccountRepository apiService;
    @Inject
    public ApiService externalIdService;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Local entries for requests accepted in this session, newest first. They are shown in front
     * of an empty server list, and mergePending drops them all once the server returns any item.
     */
    public final List<Media> pendingRequests = new ArrayList<>();
    /**
     * The list last shown as search results. clearResults empties it in place, and
     * submitPendingMedia scans it for a fallback match.
     */
    public List<Media> currentList;

    /**
     * Holds the search pipeline and every network subscription so onDestroy can stop them
     * together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public StateHelper stateHelper;
    /**
     * The item tapped for submission, kept so a success reply without request data can still
     * become a pending entry; reset to null once used.
     */
    public Media pendingMedia;
    /**
     * True only while resetSearch clears the search box in code, so the text watcher clears the
     * views but does not start its own reload.
     */
    public boolean suppressSearch;
    /**
     * Lets onResume skip its first call, because onCreate has already loaded the requests.
     */
    public boolean resumedOnce;

    /**
     * Starts with every content view hidden, makes the clear button reset the screen, and installs
     * the toolbar with an up arrow and a fixed title.
     */
    private void setupToolbar() {

        hideAllViews();

        binding.progressBar.setVisibility(View.GONE);

        binding.clearButton.setOnClickListener(v -> onRefreshClicked());

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("User Requests");
        }
    }

    /**
     * Works only when some view holds focus; with no focused view there is no window token to
     * pass, so it does nothing.
     */
    private void hideKeyboard() {

        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Fetches the user's requests on the io scheduler and renders them on the main thread. It
     * shows the spinner at subscribe time, then either the list with its count or the empty state.
     * The response is flattened and merged with the pending entries before the emptiness check, so
     * a just-submitted item still shows when the server returns nothing.
     */
    public final void loadRequests() {

        apiService.fetchUserRequests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GenresData>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading();
                    }

                    @Override
                    public void onNext(GenresData response) {

                        // flattenGenres returns an empty list for a null response, so list is
                        // never null here.
                        List list = flattenGenres(response);
                        // Example: the server returns 0 items and pendingRequests holds 2, so the
                        // list becomes those 2 and the title reads Your Requests (2). If the
                        // server returns 3 items, pendingRequests is cleared and the title reads
                        // (3).
                        mergePending(list);
                        if (!list.isEmpty()) {
                            showResults();
                            binding.sectionTitle.setText("Your Requests (" + list.size() + ")");
                            binding.sectionSubtitle.setText(getString(ResourceIds5.your_requests_subtitle));
                            adapter.setItems(list);
                        } else {
                            showEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger7.info("Error%s", throwable.getMessage());
                        // Any load failure falls back to the no-requests empty state plus a toast.
                        // The spinner was turned on in onSubscribe, and showMessage hides it
                        // again.
                        showEmptyState();
                        Toast.makeText(
                                UserRequestsActivity.this,
                                "Failed to load requests",
                                Toast.LENGTH_SHORT
                        ).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds a vertical single-column list with 8 dp spacing from GridSpacingDecoration, using a
     * span count of 1. Item taps open the request dialog with the type that the adapter passes.
     */
    public final void setupRecyclerView() {

        adapter = new MediaAdapter(imageLoader);

        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        );

        binding.recyclerView.addItemDecoration(
                new GridSpacingDecoration(1,
                        MediaUtils.dpToPx(this, 8), true)
        );

        binding.recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener((media, type) ->
                showMediaDialog(media, type));
    }

    /**
     * The search pipeline waits for 1000 ms of quiet typing, keeps only texts longer than 2
     * characters and skips repeats. switchMap then starts a requestViewModel.requestUser call and
     * drops any call still in flight when a newer query arrives.
     */
    public final void setupSearch() {

        Logger7.debug("Setting up search");

        disposables.add(watchSearchInput(binding.searchInput)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .filter(text -> {
                    Logger7.debug("Filter check: text length = %d", text.length());
                    // Example: 'ab' (2 characters) is dropped and 'abc' (3 characters) passes.
                    return text.length() > 2;
                })
                .distinctUntilChanged()
                .switchMap(query -> {
                    Logger7.debug("Search query: %s", query);
                    // debounce emits on RxJava's computation scheduler, so this lambda runs off
                    // the main thread; the visibility change is therefore posted to the UI thread
                    // instead of set directly.
                    binding.progressBar.post(() -> binding.progressBar.setVisibility(View.VISIBLE));
                    // Errors from one query are handled here and turned into an empty stream, so
                    // the outer subscription survives and later queries still run.
                    return requestViewModel.requestUser(query)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> {
                                Logger7.error(throwable, "Search error occurred");
                                binding.progressBar.setVisibility(View.GONE);
                                showNoResults();
                                binding.clearButton.setVisibility(View.GONE);
                            })
                            .onErrorResumeNext(throwable -> Observable.empty());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Logger7.debug("Search response received");
                    binding.progressBar.setVisibility(View.GONE);
                    // Drops results whose resolved type is not movie, serie or anime. A null
                    // response gives an empty list and the no-results view.
                    List<Media> filtered = filterSupported(
                            response != null ? response.getResults() : null
                    );
                    if (!filtered.isEmpty()) {
                        Logger7.debug("Search results found: %d items", filtered.size());
                        binding.clearButton.setVisibility(View.VISIBLE);
                        displaySearchResults(filtered);
                    } else {
                        Logger7.debug("No search results found");
                        binding.clearButton.setVisibility(View.GONE);
                        showNoResults();
                    }
                }, throwable -> {
                    Logger7.error(throwable, "Search error occurred");
                    binding.progressBar.setVisibility(View.GONE);
                    showNoResults();
                    binding.clearButton.setVisibility(View.GONE);
                }));
    }

    /**
     * LiveData from requestViewModel drives the same search views as the Rx pipeline. A non-empty
     * list is shown with the clear button, a null or empty list shows no results, and the spinner
     * is hidden in every case.
     */
    public final void observeViewModels() {

        requestViewModel.getSuccessData().observe(this, list -> {
            if (list != null) {
                if (!list.isEmpty()) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    showSearchResults(list);
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                    showNoResults();
                }
            } else {
                binding.clearButton.setVisibility(View.GONE);
                showNoResults();
            }
            binding.progressBar.setVisibility(View.GONE);
        });

        // Error data is a RequestSubmissionResult and goes through the same handleResult routing
        // as a submission reply.
        requestViewModel.getErrorData().observe(this, result -> {
            if (result != null) {
                handleResult(result);
            }
        });
    }

    /**
     * Differs from displaySearchResults only in its title wording, "N items" instead of "N". Both
     * keep the shown list in currentList for clearResults and submitPendingMedia.
     */
    public final void showSearchResults(List<Media> list) {
        showResults();

        binding.sectionTitle.setText("Search Results (" + list.size() + " items)");
        binding.sectionSubtitle.setText(getString(ResourceIds5.search_results_subtitle));

        currentList = list;
        adapter.setItems(list);
    }

    /**
     * Does nothing when there are no pending entries. Otherwise it shows them alone and gives the
     * adapter a new ArrayList, not pendingRequests itself.
     */
    public final void showPendingRequests() {
        if (pendingRequests.isEmpty()) return;

        showResults();
        binding.sectionTitle.setText("Your Requests (" + pendingRequests.size() + ")");
        binding.sectionSubtitle.setText(getString(ResourceIds5.your_requests_subtitle));
        adapter.setItems(new ArrayList<>(pendingRequests));
    }

    public final void displaySearchResults(List<Media> media) {

        showResults();

        binding.sectionTitle.setText("Search Results (" + media.size() + ")");
        binding.sectionSubtitle.setText(getString(ResourceIds5.search_results_subtitle));

        currentList = media;
        adapter.setItems(media);
    }

    /**
     * title and message are string resource ids, set through the setText(int) overload.
     */
    public final void showMessage(int title, int message) {

        hideAllViews();

        binding.emptyState.setVisibility(View.VISIBLE);

        binding.emptyTitle.setText(title);
        binding.emptyMessage.setText(message);
    }

    /**
     * Approved items are stopped with a toast before any dialog is built. Otherwise a
     * non-cancelable dialog is built from DialogRequestBinding, with no title, a transparent
     * window background and full-size bottom-gravity layout, and bindDialogActions sets its
     * buttons.
     */
    public final void showMediaDialog(Media media, String type) {

        if (isApproved(media)) {
            Toast.makeText(
                    this,
                    getString(ResourceIds5.request_already_approved),
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        DialogRequestBinding dialogBinding =
                DialogRequestBinding.inflate(getLayoutInflater());

        Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE);

        dialog.setContentView(dialogBinding.getRoot());

        // The back key does not close the dialog; only the close button, the close icon or an
        // action button do.
        dialog.setCancelable(false);

        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawable(
                        new ColorDrawable(
                                Color.TRANSPARENT));

        // Starts from a copy of the window's current attributes, so only gravity and size change.
        WindowManager.LayoutParams lp =
                new WindowManager.LayoutParams();

        lp.copyFrom(
                dialog.getWindow().getAttributes());

        lp.gravity = Gravity.BOTTOM;

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        bindDialogActions(dialogBinding, media, type, dialog);

        dialogBinding.closeButton.setOnClickListener(
                v -> dialog.dismiss());

        dialogBinding.closeIcon.setOnClickListener(
                v -> dialog.dismiss());

        dialog.show();

        // The edited attributes are applied once the dialog is showing, which gives it the
        // full-width, full-height bottom layout.
        dialog.getWindow()
                .setAttributes(lp);
    }

    /**
     * Chooses the dialog's buttons from the item's status. An empty status is treated as not yet
     * requested and gets Request and Close. The switch matches the trimmed, lower-cased status, so
     * ' Pending ' counts as pending.
     */
    public final void bindDialogActions(
            DialogRequestBinding binding,
            Media media,
            String type,
            Dialog dialog
    ) {

        String status = media.getStatus();

        if (TextUtils.isEmpty(status)) {

            binding.requestButton.setVisibility(View.VISIBLE);
            binding.cancelButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);

            binding.requestButton.setOnClickListener(v -> {
                dialog.dismiss();
                requestMedia(media, type);
            });

            return;
        }

        switch (status.trim().toLowerCase()) {

            case "pending":

                binding.requestButton.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.closeButton.setVisibility(View.VISIBLE);

                binding.requestButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    requestMedia(media, type);
                });

                // Cancel leaves the dialog open while the call runs; cancelRequest dismisses it on
                // both success and failure.
                binding.cancelButton.setOnClickListener(v ->
                        cancelRequest(media, dialog));

                break;

            case "approved":

                Toast.makeText(
                        this,
                        getString(ResourceIds5.request_already_approved),
                        Toast.LENGTH_SHORT
                ).show();

                dialog.dismiss();

                break;

            case "rejected":

                binding.requestButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.closeButton.setVisibility(View.VISIBLE);

                // Looks the label up by its id first. If the layout has no such view, the first
                // direct TextView child of the button is used, and if there is none the label
                // stays as it is.
                TextView tv =
                        binding.requestButton.findViewById(
                                ViewIds5.request_button_text);

                if (tv == null) {

                    ViewGroup root = binding.requestButton;

                    for (int i = 0; i < root.getChildCount(); i++) {

                        View child =
                                root.getChildAt(i);

                        if (child instanceof TextView) {
                            tv = (TextView) child;
                            break;
                        }
                    }
                }

                if (tv != null) {
                    tv.setText(
                            getString(ResourceIds5.request_again));
                }

                binding.requestButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    requestMedia(media, type);
                });

                break;

            // Any status the switch does not list leaves only the close button visible.
            default:

                binding.requestButton.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.closeButton.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Requires an access token; without one it shows a toast and opens LoginActivity. It then
     * records pendingMedia and picks the ids to submit: the TMDB id, the item's own id when the
     * item has no status, or the trimmed IMDb id.
     */
    public final void requestMedia(Media media, String type) {

        if (sessionManager.getAuth().getAccessToken() == null) {

            Toast.makeText(
                    this,
                    getString(ResourceIds5.login_required),
                    Toast.LENGTH_LONG
            ).show();

            startActivity(
                    new Intent(this, LoginActivity.class)
            );

            return;
        }

        // Stored before any network call so handleRequestResult can still add the item when the
        // server's success reply carries no request data.
        pendingMedia = media;

        String normalizedType = resolveType(media, type);

        String mediaId = getIdentifierOf(media);

        // normalizeText turns a null or empty IMDb id into null and trims any other value.
        String imdbId = normalizeText(media.getImdbExternalId());

        Toast.makeText(
                this,
                getString(ResourceIds5.submitting_request),
                Toast.LENGTH_SHORT
        ).show();

        // Example: TMDB id '123' and no IMDb id gives submitRequest(null, '123', type); the type
        // has already been normalised by resolveType.
        if (!TextUtils.isEmpty(mediaId) || !TextUtils.isEmpty(imdbId)) {
            submitRequest(imdbId, mediaId, normalizedType);
            return;
        }

        String identifier = getMediaKey(media);

        if (TextUtils.isEmpty(identifier)) {

            Toast.makeText(
                    this,
                    getString(ResourceIds5.media_id_not_found),
                    Toast.LENGTH_SHORT
            ).show();

            return;
        }

        externalIdService.getExternalId(
                        identifier,
                        toApiType(normalizedType)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExternalID>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(ExternalID externalID) {
                        submitRequest(
                                normalizeText(
                                        externalID != null
                                                ? externalID.getImdbId()
                                                : null
                                ),
                                identifier,
                                normalizedType
                        );
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger7.error(throwable);
                        Toast.makeText(
                                UserRequestsActivity.this,
                                getString(ResourceIds5.media_id_not_found),
                                Toast.LENGTH_SHORT
                        ).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the request with trimmed ids, empty ones as null, and a fixed null fourth argument. A
     * reply goes to handleResult; a failure goes to handleError, which may still recover a server
     * result from the HTTP error body.
     */
    public final void submitRequest(
            String imdb,
            String mediaId,
            String type
    ) {

        apiService.submitMovieRequest(
                        normalizeText(imdb),
                        normalizeText(mediaId),
                        type,
                        null
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestSubmissionResult>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(RequestSubmissionResult requestSubmissionResult) {
                        Logger7.info("Success: %s", requestSubmissionResult.getMessage());
                        handleResult(requestSubmissionResult);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Only pending items can be cancelled. The check trims the status and ignores case, and a null
     * status fails it. On success it shows the server message, closes the dialog and calls
     * resetSearch, which reloads the requests after 500 ms. On failure it shows the exception
     * message and closes the dialog without reloading.
     */
    public final void cancelRequest(Media media, Dialog dialog) {

        if (!"pending".equalsIgnoreCase(media.getStatus() != null ? media.getStatus().trim() : null)) {

            Toast.makeText(
                    this,
                    getString(ResourceIds5.cancel_only_pending),
                    Toast.LENGTH_SHORT
            ).show();

            return;
        }

        apiService.cancelRequest(media.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestSubmissionResult>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(RequestSubmissionResult response) {

                        Toast.makeText(
                                UserRequestsActivity.this,
                                response.getMessage(),
                                Toast.LENGTH_LONG
                        ).show();

                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        resetSearch();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        Logger7.info("Error: %s", throwable.getMessage());

                        Toast.makeText(
                                UserRequestsActivity.this,
                                throwable.getMessage(),
                                Toast.LENGTH_LONG
                        ).show();

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns the screen to the request list. It records whether the box held text, clears the
     * shown results and controls, hides the keyboard, empties the box if needed, and schedules
     * loadRequests 500 ms later on the root view.
     */
    public final void resetSearch() {

        boolean hasQuery = binding.searchInput.getText() != null && binding.searchInput.getText().length() > 0;

        clearResults();

        binding.clearButton.setVisibility(View.GONE);

        binding.progressBar.setVisibility(View.GONE);

        hideKeyboard();

        if (hasQuery) {

            // Keeps the text watcher from reloading while the query is cleared
            suppressSearch = true;

            // setText fires afterTextChanged synchronously, and with the flag set the watcher only
            // clears the views. The flag must be reset right afterwards so that a later manual
            // clear reloads again.
            binding.searchInput.setText("");

            suppressSearch = false;
        }

        // In both branches this delayed call is the method's only reload: the watcher was
        // suppressed when there was a query and never fired when there was none.
        binding.getRoot().postDelayed(
                this::loadRequests,
                500
        );
    }

    /**
     * Empties currentList in place instead of dropping the reference, then hides every content
     * view; a null list is skipped.
     */
    public final void clearResults() {

        if (currentList != null) {
            currentList.clear();
        }
        hideAllViews();
    }

    public final void onRefreshClicked() {
        resetSearch();
    }

    /**
     * Shows only the spinner; the results and the empty state are hidden first.
     */
    public final void showLoading() {

        hideAllViews();

        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shown when the user has no requests or when loading them failed.
     */
    public final void showEmptyState() {
        showMessage(ResourceIds5.no_requests_title, ResourceIds5.no_requests_message);
    }

    /**
     * Shown for failed or empty searches.
     */
    public final void showNoResults() {
        showMessage(ResourceIds5.no_results_title, ResourceIds5.no_results_message);
    }

    /**
     * Connects the EditText to a PublishSubject. Each non-empty text change is emitted for the
     * search pipeline, while clearing the box resets the views and reloads the requests unless
     * suppressSearch is set. Nothing here completes the subject, so the stream lasts as long as
     * the listener.
     */
    public Observable<String> watchSearchInput(EditText editText) {
        final PublishSubject<String> observable = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // An emptied box never reaches the subject, so no debounced search runs for it;
                // the request list comes back through loadRequests instead.
                if (s.toString().equals("")) {
                    clearResults();
                    binding.clearButton.setVisibility(View.GONE);
                    if (!suppressSearch) {
                        loadRequests();
                    }

                }


                if (s.toString().isEmpty()) {
                    hideKeyboard();
                } else {
                    // The spinner shows on every keystroke, before the debounce and the length
                    // filter decide whether a search runs.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    observable.onNext(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button follows whether the text has non-whitespace content, so three
                // spaces hide it even though the text is not empty.
                if (s.toString().trim().length() == 0) {
                    binding.clearButton.setVisibility(View.GONE);

                } else {

                    binding.clearButton.setVisibility(View.VISIBLE);
                }

            }
        });
        return observable;
    }

    /**
     * Routes a server result in order. A null result gives a failure toast. Status 200 or the
     * success flag counts as accepted. Otherwise content info opens the already-exists dialog, an
     * existing request opens its own dialog, and anything else shows the server message or the
     * generic failure text.
     */
    public final void handleResult(RequestSubmissionResult result) {

        if (result == null) {
            Toast.makeText(
                    this,
                    getString(ResourceIds5.request_failed),
                    Toast.LENGTH_LONG
            ).show();
            return;
        }

        if (result.getStatus() == 200 || result.isSuccess()) {
            Toast.makeText(
                    this,
                    getString(ResourceIds5.request_submitted),
                    Toast.LENGTH_SHORT
            ).show();
            // The pending entry is added before resetSearch, whose delayed loadRequests then
            // merges it into the list when the server returns no items.
            handleRequestResult(result);
            resetSearch();
            return;
        }

        if (hasContentInfo(result)) {
            showContentDialog(result);
            return;
        }

        if (result.getExistingRequest() != null) {
            showExistingRequestDialog(result);
            return;
        }

        Toast.makeText(
                this,
                getResultMessage(result),
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * Tries to read the HTTP error body as a RequestSubmissionResult, so a server reply such as an
     * existing request still opens its dialog. Otherwise it shows the generic failure text, with
     * ': ' and the exception message added when there is one.
     */
    public final void handleError(Throwable throwable) {

        Logger7.info("Error: %s", throwable.getMessage());

        RequestSubmissionResult result =
                parseErrorResponse(throwable);

        if (result != null) {
            handleResult(result);
            return;
        }

        String message = getString(ResourceIds5.request_failed);

        if (!TextUtils.isEmpty(throwable.getMessage())) {
            message += ": " + throwable.getMessage();
        }

        Toast.makeText(
                this,
                message,
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * Tells the user that the content already exists. The View Details button is added only when
     * the content has a positive id, which openContentDetails needs; Cancel is always present.
     */
    public final void showContentDialog(RequestSubmissionResult result) {

        RequestSubmissionResult.ContentInfo content =
                result.getContentInfo();

        if (content == null) {

            Toast.makeText(
                    this,
                    getResultMessage(result),
                    Toast.LENGTH_LONG
            ).show();

            return;
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this)
                        .setTitle(ResourceIds5.content_exists_title)
                        .setMessage(
                                buildContentMessage(result, content)
                        )
                        .setNegativeButton(
                                ResourceIds5.cancel,
                                null
                        );

        if (hasContentId(content)) {

            builder.setPositiveButton(
                    ResourceIds5.view_details,
                    (dialog, which) ->
                            openContentDetails(content)
            );
        }

        builder.show();
    }

    /**
     * Shows the earlier request's status and time. The positive button calls resetSearch, which
     * brings back the user's request list after the reload.
     */
    public final void showExistingRequestDialog(RequestSubmissionResult result) {

        RequestSubmissionResult.ExistingRequest existing =
                result.getExistingRequest();

        if (existing == null) {

            Toast.makeText(
                    this,
                    getResultMessage(result),
                    Toast.LENGTH_LONG
            ).show();

            return;
        }

        new AlertDialog.Builder(this)
                .setTitle(ResourceIds5.existing_request_title)
                .setMessage(
                        buildExistingMessage(result, existing)
                )
                .setPositiveButton(
                        ResourceIds5.show_requests,
                        (dialog, which) -> resetSearch()
                )
                .setNegativeButton(
                        ResourceIds5.cancel,
                        null
                )
                .show();
    }

    /**
     * The base state for every switch of views: the show methods call this first and then turn on
     * only what they need.
     */
    public final void hideAllViews() {

        binding.progressBar.setVisibility(View.GONE);

        binding.resultsContainer.setVisibility(View.GONE);

        binding.emptyState.setVisibility(View.GONE);

        binding.recyclerView.setVisibility(View.GONE);
    }

    public final void showResults() {

        hideAllViews();

        binding.resultsContainer.setVisibility(View.VISIBLE);

        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a new copy marked pending, so the status change leaves the server or search object
     * untouched, then shows the pending list at once.
     */
    public final void addPendingRequest(Media media) {

        Media pendingCopy = copyMedia(media);

        pendingCopy.setStatus("pending");

        addOrReplacePending(pendingCopy);

        showPendingRequests();
    }

    /**
     * Replaces the first entry that isSameMedia matches and keeps its position. A new item goes to
     * the front, so the newest request is listed first.
     */
    public final void addOrReplacePending(Media media) {

        for (int i = 0; i < pendingRequests.size(); i++) {

            Media current = pendingRequests.get(i);

            if (isSameMedia(current, media)) {
                pendingRequests.set(i, media);
                return;
            }
        }

        pendingRequests.add(0, media);
    }

    /**
     * Fallback for success replies without request data. It uses the item tapped in requestMedia,
     * or else the first non-null item in the last search list whose title contains the current
     * query. With an empty query matchesSearch accepts every item, so the first one is taken.
     */
    public final void submitPendingMedia() {
        if (pendingMedia != null) {
            addPendingRequest(pendingMedia);
            pendingMedia = null;
            return;
        }

        if (currentList == null) return;

        for (Media media : currentList) {

            if (media == null) continue;

            if (matchesSearch(media)) {
                addPendingRequest(media);
                break;
            }
        }
    }

    /**
     * Prefers the request object returned in the result's data. pendingMedia is cleared in either
     * case where it was the source of the new entry.
     */
    public final void handleRequestResult(RequestSubmissionResult result) {

        Media requestedMedia =
                result.getData() != null
                        ? result.getData().getRequest()
                        : null;

        if (requestedMedia != null) {
            addPendingRequest(requestedMedia);
            pendingMedia = null;
            return;
        }

        submitPendingMedia();
    }

    /**
     * A case-insensitive substring match against the title, or against the name when the title is
     * empty. Example: query 'ring' matches the title 'Spring Tale', and a null title and name
     * never match.
     */
    public final boolean matchesSearch(Media media) {

        final String query = binding.searchInput.getText() != null ? binding.searchInput.getText().toString().trim().toLowerCase() : "";

        if (query.isEmpty()) {
            return true;
        }

        String title = !TextUtils.isEmpty(media.getTitle()) ? media.getTitle() : media.getName();

        return title != null && title.toLowerCase().contains(query);
    }

    /**
     * Returns the trimmed title or an empty string, never null, so callers can store it directly.
     */
    public final String getContentTitle(RequestSubmissionResult.ContentInfo content) {

        if (!TextUtils.isEmpty(content.getTitle())) {

            return content.getTitle().trim();
        }

        return "";
    }

    /**
     * Prefers the TMDB id. The item's own id is used only when the item has no status; null is
     * returned otherwise and for a null item.
     */
    public final String getMediaKey(Media media) {

        if (media == null) {
            return null;
        }

        if (!TextUtils.isEmpty(media.getTmdbId())) {
            return media.getTmdbId();
        }

        if (TextUtils.isEmpty(media.getStatus()) && !TextUtils.isEmpty(media.getId())) {
            return media.getId();
        }

        return null;
    }

    /**
     * Content counts when it has a positive id, a title or a TMDB id. An object with none of these
     * falls through to the existing-request and message checks in handleResult.
     */
    public final boolean hasContentInfo(RequestSubmissionResult result) {

        RequestSubmissionResult.ContentInfo content =
                result != null
                        ? result.getContentInfo()
                        : null;

        return content != null &&
                (content.getId() > 0
                        || !TextUtils.isEmpty(content.getTitle())
                        || !TextUtils.isEmpty(content.getTmdbId()));
    }

    /**
     * Zero and negative ids count as absent.
     */
    public final boolean hasContentId(
            RequestSubmissionResult.ContentInfo content
    ) {

        return content.getId() > 0;
    }

    /**
     * Uses the formatted exists message with title and type label when a title is known, else the
     * server message, else the generic failure text. A hint follows after a blank line when the
     * details button will be present.
     */
    public final String buildContentMessage(
            RequestSubmissionResult result,
            RequestSubmissionResult.ContentInfo content
    ) {

        String title = getContentTitle(content);

        // With no media, resolveType maps 'tv' and 'series' to serie and an empty type to movie;
        // getTypeLabel then gives any unknown value the movie label.
        String typeLabel =
                getTypeLabel(
                        resolveType(null, content.getType())
                );

        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(title)) {

            builder.append(
                    getString(
                            ResourceIds5.content_exists_message,
                            title,
                            typeLabel
                    )
            );

        } else if (!TextUtils.isEmpty(result.getMessage())) {

            builder.append(result.getMessage());

        } else {

            builder.append(
                    getString(ResourceIds5.request_failed)
            );
        }

        if (hasContentId(content)) {

            builder.append("\n\n");

            builder.append(
                    getString(ResourceIds5.content_open_hint)
            );
        }

        return builder.toString();
    }

    /**
     * Always includes the status line built by formatStatus, and adds the request time on its own
     * line only when the server sent one.
     */
    public final String buildExistingMessage(RequestSubmissionResult result, RequestSubmissionResult.ExistingRequest existing) {

        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(result.getMessage())) {
            builder.append(result.getMessage());
        } else {
            builder.append(getString(ResourceIds5.existing_request_message));
        }

        builder.append("\n\n");

        builder.append(getString(ResourceIds5.request_status_format, formatStatus(existing.getStatus())));

        if (!TextUtils.isEmpty(existing.getRequestedAt())) {

            builder.append("\n");

            builder.append(getString(ResourceIds5.requested_at_format, existing.getRequestedAt()));
        }

        return builder.toString();
    }

    /**
     * Builds a minimal Media from the content info and opens the details screen for its resolved
     * type: serie, anime, or movie for every other value. The id is the numeric content id as a
     * string, and both title and name take the content title.
     */
    public final void openContentDetails(RequestSubmissionResult.ContentInfo content) {

        if (!hasContentId(content)) {
            return;
        }

        String type =
                resolveType(null, content.getType());
        Media media = new Media();
        media.setId(String.valueOf(content.getId()));
        media.setTmdbId(normalizeText(content.getTmdbId()));
        media.setImdbExternalId(normalizeText(content.getImdbId()));
        media.setType(type);
        media.setTitle(getContentTitle(content));
        media.setName(getContentTitle(content));
        media.setAnime("anime".equals(type) ? 1 : 0);

        Intent intent;

        if ("serie".equals(type)) {
            intent = new Intent(this, SerieDetailsActivity.class);
        } else if ("anime".equals(type)) {
            intent = new Intent(this, AnimeDetailsActivity.class);
        } else {
            intent = new Intent(this, MovieDetailsActivity.class);
        }

        // The same 'movie' extra key is used for all three screens.
        intent.putExtra("movie", media);

        startActivity(intent);
    }

    /**
     * Uses getGlobaldata whenever it is non-null, even if empty, and then ignores getGenres. A
     * null response gives an empty list, so callers never see null.
     */
    public final List flattenGenres(GenresData genresData) {

        List sections = new ArrayList<>();

        if (genresData == null) {
            return sections;
        }

        if (genresData.getGlobaldata() != null) {
            sections.addAll(genresData.getGlobaldata());
            return sections;
        }

        if (genresData.getGenres() != null) {
            sections.addAll(genresData.getGenres());
        }

        return sections;
    }

    /**
     * Two items match on equal non-empty TMDB ids, then on equal non-empty ids, then on the same
     * title-or-name ignoring case with the same resolved type. Example: a movie 'Harbor' and a
     * movie 'HARBOR' without ids match; a movie 'Harbor' and a serie 'Harbor' do not.
     */
    public final boolean isSameMedia(Media left, Media right) {

        if (left == null || right == null) {
            return false;
        }

        if (!TextUtils.isEmpty(left.getTmdbId())
                && left.getTmdbId().equals(right.getTmdbId())) {

            return true;
        }

        if (!TextUtils.isEmpty(left.getId())
                && left.getId().equals(right.getId())) {

            return true;
        }

        String leftTitle = !TextUtils.isEmpty(left.getTitle()) ? left.getTitle() : left.getName();

        String rightTitle = !TextUtils.isEmpty(right.getTitle()) ? right.getTitle() : right.getName();

        return !TextUtils.isEmpty(leftTitle)
                && leftTitle.equalsIgnoreCase(rightTitle)
                && resolveType(left, left.getType()).equals(resolveType(right, right.getType()));
    }

    /**
     * Trims the status and ignores case, so ' APPROVED ' counts; null media or an empty status is
     * not approved.
     */
    public final boolean isApproved(Media media) {

        return media != null
                && !TextUtils.isEmpty(media.getStatus())
                && "approved".equalsIgnoreCase(media.getStatus().trim());
    }

    /**
     * The server message when there is one, else the generic failure string.
     */
    public final String getResultMessage(RequestSubmissionResult result) {

        if (!TextUtils.isEmpty(result.getMessage())) {
            return result.getMessage();
        }

        return getString(ResourceIds5.request_failed);
    }

    /**
     * Returns null for non-HTTP errors, for a missing or empty error body, and for any read or
     * JSON failure, which is logged. errorBody().string() consumes the body, so it can be read
     * only once.
     */
    public final RequestSubmissionResult parseErrorResponse(Throwable throwable) {

        if (!(throwable instanceof HttpException)) {
            return null;
        }

        HttpException httpException = (HttpException) throwable;

        try {

            if (httpException.response() == null
                    || httpException.response().errorBody() == null) {

                return null;
            }

            String response = httpException.response().errorBody().string();

            if (TextUtils.isEmpty(response)) {
                return null;
            }

            return new Gson().fromJson(
                    response,
                    RequestSubmissionResult.class
            );

        } catch (Exception e) {

            Logger7.error(e, "Failed to parse error response");
        }

        return null;
    }

    /**
     * Capitalises the first letter of the trimmed, lower-cased status, so ' PENDING ' becomes
     * 'Pending'. A null or empty status gives the not-set text.
     */
    public final String formatStatus(String status) {

        if (TextUtils.isEmpty(status)) {

            return getString(ResourceIds5.status_not_set);
        }

        String cleanStatus =
                status.trim().toLowerCase();

        return Character.toUpperCase(
                cleanStatus.charAt(0)
        ) + cleanStatus.substring(1);
    }

    /**
     * Keeps items whose resolved type is movie, serie or anime, and gives an empty result for a
     * null list. Null entries are kept, because resolveType returns movie for them.
     */
    public final List<Media> filterSupported(List<Media> list) {
        List<Media> result = new ArrayList<>();

        if (list != null) {
            for (Media media : list) {
                String type = resolveType(
                        media,
                        media != null ? media.getType() : null
                );

                if (isSupportedType(type)) {
                    result.add(media);
                }
            }
        }

        return result;
    }

    /**
     * Maps null and empty to null and trims everything else; whitespace-only input becomes an
     * empty string, not null.
     */
    public final String normalizeText(String value) {

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return value.trim();
    }

    /**
     * Whitespace-only text counts as empty.
     */
    public final boolean isSearchEmpty() {

        return binding.searchInput.getText() == null || binding.searchInput.getText().toString().trim().isEmpty();
    }

    /**
     * The explicit type wins, then the media's own type. A non-empty value is trimmed and
     * lower-cased, with 'tv' and 'series' mapped to 'serie'. With no type, an anime flag of 1
     * gives anime, a first air date or name gives serie, and anything else gives movie. Example: '
     * TV ' gives serie. Never returns null.
     */
    public final String resolveType(Media media, String requestedType) {

        String type = requestedType;

        if (TextUtils.isEmpty(type) && media != null) {
            type = media.getType();
        }

        if (!TextUtils.isEmpty(type)) {

            String normalized = type.trim().toLowerCase();

            if ("tv".equals(normalized) || "series".equals(normalized)) {

                return "serie";
            }

            return normalized;
        }

        if (media != null && media.getAnime() == 1) {

            return "anime";
        }

        if (media != null && (!TextUtils.isEmpty(media.getFirstAirDate()) || !TextUtils.isEmpty(media.getName()))) {

            return "serie";
        }

        return "movie";
    }

    /**
     * type must not be null, because a switch on a null string throws; resolveType never returns
     * null. Any other value gets the movie label.
     */
    public final String getTypeLabel(String type) {

        switch (type) {

            case "anime":
                return getString(ResourceIds5.type_anime);

            case "serie":
                return getString(ResourceIds5.type_serie);

            default:
                return getString(ResourceIds5.type_movie);
        }
    }

    public final boolean isSupportedType(String type) {

        return "movie".equals(type)
                || "serie".equals(type)
                || "anime".equals(type);
    }

    /**
     * Every type except movie, anime included, maps to 'serie'.
     */
    public final String toApiType(String type) {

        return "movie".equals(type)
                ? "movie"
                : "serie";
    }

    /**
     * Copies the fields used for display and matching into a new Media; the status is not copied.
     * The id falls back to the TMDB id when empty, so the copy can still match by id in
     * isSameMedia.
     */
    public final Media copyMedia(Media source) {

        Media media = new Media();

        media.setId(
                !TextUtils.isEmpty(source.getId())
                        ? source.getId()
                        : source.getTmdbId()
        );

        media.setTmdbId(source.getTmdbId());

        media.setImdbExternalId(source.getImdbExternalId());

        media.setTitle(source.getTitle());

        media.setName(source.getName());

        media.setType(
                resolveType(source, source.getType())
        );

        media.setOverview(source.getOverview());

        media.setPosterPath(source.getPosterPath());

        media.setReleaseDate(source.getReleaseDate());

        media.setFirstAirDate(source.getFirstAirDate());

        media.setAnime(source.getAnime());

        return media;
    }

    /**
     * The item's own id is used only when the item has no status, the case bindDialogActions
     * treats as not yet requested. An item with a status and no TMDB id gives null.
     */
    public final String getIdentifierOf(Media media) {

        if (media == null) {
            return null;
        }

        if (!TextUtils.isEmpty(media.getTmdbId())) {

            return media.getTmdbId();
        }

        if (TextUtils.isEmpty(media.getStatus())
                && !TextUtils.isEmpty(media.getId())) {

            return media.getId();
        }

        return null;
    }

    /**
     * Puts the pending entries in front of the server list only when the server returned nothing.
     * As soon as the server returns any item, all pending entries are dropped.
     */
    public final void mergePending(List list) {

        if (pendingRequests.isEmpty()) {
            return;
        }

        if (!list.isEmpty()) {

            pendingRequests.clear();
            return;
        }

        List<Media> copy = new ArrayList<>(pendingRequests);

        // Each entry is inserted at index 0 in turn, so the order is reversed: pending [A, B]
        // becomes [B, A] in the list.
        for (Media media : copy) {
            list.add(0, media);
        }
    }

    /**
     * Order matters: injection runs before super.onCreate, and the view models need the injected
     * viewModelFactory. The binding must exist before the setup methods touch its views,
     * setupSearch needs requestViewModel, and the first loadRequests runs last, once the adapter
     * exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(
                this,
                LayoutIds.activity_user_requests
        );
        stateHelper = new StateHelper();
        binding.setStateHelper(stateHelper);
        searchViewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);
        requestViewModel = new ViewModelProvider(this, viewModelFactory).get(UserRequestViewModel.class);
        setupToolbar();
        setupRecyclerView();
        setupSearch();
        observeViewModels();
        loadRequests();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every collected subscription, so their callbacks stop touching the
        // binding once the activity is destroyed.
        disposables.clear();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /**
     * Reloads the requests on return to the screen, but only when the search box is empty, so
     * results the user typed for are not replaced. The first call after onCreate is skipped.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (!resumedOnce) {
            resumedOnce = true;
            return;
        }

        // Guards a resume that comes before the binding has been set.
        if (binding == null) {
            return;
        }

        /* REFRESH ONLY WHEN NO SEARCH */
        if (isSearchEmpty()) {
            loadRequests();
        }
    }
}
