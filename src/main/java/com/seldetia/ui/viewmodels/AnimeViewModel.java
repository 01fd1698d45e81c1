/*
 * Holds the state of the anime screens. Each load method starts an RxJava request on the io
 * scheduler, delivers it on the main thread and posts the result into its own MutableLiveData,
 * which the UI observes. All subscriptions go into one CompositeDisposable that onCleared clears,
 * so requests still running when the screen goes away stop delivering. Paged search works
 * differently: getSearchResults maps each query value in watchlistResult to a fresh paged
 * LiveData. Watchlist edits run as Completables on the io scheduler and only write failures to the
 * log.
 */
package com.seldetia.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.seldetia.data.local.entity.Animes;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import unnamed.ApiService;
import unnamed.SettingsStore;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.PagingHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.AnimeDataRepository;
import unnamed.AnimeSearchSourceFactory;
import unnamed.AppLogger;
import com.seldetia.data.local.entity.Media;
import androidx.lifecycle.ViewModel;
import unnamed.LiveDataUtils;
import androidx.lifecycle.MutableLiveData;
import unnamed.RequestQueue;

public class AnimeViewModel extends ViewModel {

    public final CompositeDisposable disposables;
    public final AnimeDataRepository repository;
    public final SettingsStore session;
    public final ApiService remoteSource;

    public final MutableLiveData seasonsResult;
    public final MutableLiveData<Media> searchResult;
    public final MutableLiveData watchlistResult;
    public final MutableLiveData episodesResult;
    public final MutableLiveData filterResult;
    public final MutableLiveData detailsResult;

    /**
     * One paging configuration, built in the constructor and reused for every search source that
     * getSearchResults creates.
     */
    public final RequestQueue pagingConfig;

    public AnimeViewModel(
            AnimeDataRepository repository,
            ApiService remoteSource,
            SettingsStore session
    ) {
        this.disposables = new CompositeDisposable();

        this.searchResult = new MutableLiveData();
        this.filterResult = new MutableLiveData();
        this.watchlistResult = new MutableLiveData();
        this.seasonsResult = new MutableLiveData();
        this.episodesResult = new MutableLiveData();
        this.detailsResult = new MutableLiveData();

        this.pagingConfig = PagingHelper.configWithInitialLoad(12, false, 24);
        this.repository = repository;
        this.remoteSource = remoteSource;
        this.session = session;
    }

    /**
     * Each call adds a new subscription and does not cancel one still running, so the last result
     * to arrive is the value searchResult holds.
     */
    public void search(String query) {
        disposables.add(
                repository.search(query)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(searchResult::postValue, this::handleError)
        );
    }

    public void loadByFilter(String filterType, String loadType, String category) {
        disposables.add(
                repository.filter(filterType, loadType, category)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(filterResult::postValue, this::handleError)
        );
    }

    public LiveData getSearchResults() {
        // Each new string in watchlistResult gets a search source from the repository and wraps it
        // in paged LiveData, passing this ViewModel as the third argument. The mapped LiveData
        // replaces the one for the previous query.
        return LiveDataUtils.switchMap(watchlistResult, (Function1<String, LiveData>) searchQuery -> {
            AnimeSearchSourceFactory searchSource = repository.getSearchSource(searchQuery);
            return PagingHelper.toLiveData(pagingConfig, searchSource, this);
        });
    }

    public void loadSeasons(int animeId) {
        disposables.add(
                repository.getSeasons(animeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(seasonsResult::postValue, this::handleError)
        );
    }

    public void loadDetails(int animeId) {
        // The API key is read from the session when the call is made, so a key change affects only
        // later calls.
        disposables.add(
                remoteSource.getRelatedAnimes(animeId, session.loadSettings().getApiKey())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(detailsResult::postValue, error -> handleError((Throwable) error))
        );
    }

    public void addToWatchlist(Animes anime) {
        AppLogger.log("Anime Added To Watchlist");
        disposables.add(
                Completable.fromAction(() -> repository.insertAnime(anime))
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> { }, this::handleError)
        );
    }

    public void removeFromWatchlist(Animes anime) {
        AppLogger.log("Anime Removed From Watchlist");
        disposables.add(
                Completable.fromAction(() -> repository.deleteAnime(anime))
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> { }, this::handleError)
        );
    }

    /**
     * Only logs the message. Errors never reach the UI, so on failure observers simply get no new
     * value.
     */
    public final void handleError(Throwable throwable) {
        AppLogger.log("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every subscription added above. clear(), unlike dispose(), leaves the container
        // usable.
        disposables.clear();
    }
}
