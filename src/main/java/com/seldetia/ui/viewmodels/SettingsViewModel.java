/*
 * Screen state for settings, languages, movies, configuration and search, fed by ContentRepository
 * streams. Each load method raises its loading flag on the calling thread, subscribes on the io
 * scheduler, observes on the main thread and adds the subscription to disposables. The success and
 * error callbacks then post the results and lower the flag. The requests started by loadAll run
 * independently, so their results can arrive in any order. preferences is not a constructor
 * argument and must be set before loadLanguages is called.
 */
package com.seldetia.ui.viewmodels;

import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.settings.Settings;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.ApiService;
import androidx.lifecycle.ViewModel;
import unnamed.ContentRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import unnamed.Logger7;
import unnamed.SettingsStore;

public class SettingsViewModel extends ViewModel {

    /**
     * Holds every subscription started here; onCleared clears it so pending requests stop posting
     * once the view model is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ContentRepository repository;
    public final MutableLiveData<Settings> settingsData = new MutableLiveData<>();
    public final MutableLiveData configData= new MutableLiveData();
    public final MutableLiveData<MovieResponse> movieData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> settingsLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> movieLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> listLoading = new MutableLiveData<>();
    public final MutableLiveData resultData = new MutableLiveData();
    public final MutableLiveData movieError = new MutableLiveData();
    public final MutableLiveData listData = new MutableLiveData();

    public final ApiService dataSource;

    /**
     * Left non-final because the members injector assigns it after construction.
     */
    public SettingsStore preferences;

    public SettingsViewModel(ContentRepository repository, ApiService dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
    }

    @Override public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public void clearResults() {
        // setValue requires the main thread. Both search outputs return to null, so observers see
        // no stale result or error.
        resultData.setValue(null);
        movieError.setValue(null);
    }

    public void search(String query) {
        // Success posts the search result to resultData. Failure goes to onSearchError, which
        // stores the Throwable in movieError. No loading flag is touched.
        disposables.add(repository.search(query)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache().subscribe(resultData::postValue, this::onSearchError));
    }

    public void loadLanguages() {
        listLoading.setValue(true);

        // The settings decide whether the internal language list is used
        if (preferences.loadSettings().getInternallangs() == 1){
            disposables.add(repository.getInternalLanguages()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .cache().subscribe(this::onLanguagesLoaded, this::onLanguagesError));
        }else {
            disposables.add(repository.getLanguages()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .cache().subscribe(this::onLanguagesLoaded, this::onLanguagesError));
        }
    }

    public void loadMovies() {
        movieLoading.setValue(true);

        disposables.add(
                repository.getMovies().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache()
                        .subscribe(this::onMovieLoaded, this::onMoviesError));
    }

    public void loadAll() {
        settingsLoading.setValue(true);
       // Settings failures are handled by onMovieError, which lowers settingsLoading rather than
       // movieLoading.
       disposables.add( repository.getSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(this::onSettingsLoaded, this::onMovieError));

        movieLoading.setValue(true);

       disposables.add( repository.getMovies().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(this::onMovieLoaded, this::onMoviesError));

        // Configuration has no loading flag. Success sets configData directly, since delivery is
        // already on the main thread, and failure is only logged.
        disposables.add(
                repository.getConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache()
                        .subscribe(configData::setValue, this::logError));

    }

    public final void onSearchError(Throwable t) {
        movieError.postValue(t);
        logError(t);
    }

    public final void onMovieLoaded(MovieResponse response) {
        movieData.postValue(response);
        movieLoading.postValue(false);
    }
    public final void onLanguagesError(Throwable t) {
        listLoading.postValue(false);
        logError(t);
    }

    public final void onLanguagesLoaded(List languages) {
        listData.postValue(languages);
        listLoading.postValue(false);
    }
    public final void onMoviesError(Throwable t) {
        movieLoading.postValue(false);
        logError(t);
    }
    public final void onMovieError(Throwable t) {
        settingsLoading.postValue(false);
        logError(t);
    }

    public final void onSettingsLoaded(Settings settings) {
        settingsData.postValue(settings);
        settingsLoading.postValue(false);
    }
    /**
     * Shared error sink for every request here; only the message is logged, not the stack trace.
     */
    private void logError(Throwable throwable) {
        Logger7.log("In onError()%s", throwable.getMessage());
    }
}
