/*
 * Loads a serie's details, related series and credits. Each method adds one subscription that runs
 * on an io thread and sets its LiveData on the main thread. Only loadRelated reads the API key
 * from settings; getSerieById and getSerieCredits are called without one. Failures are only
 * logged, so each LiveData keeps its previous value, and for result the details spinner stays
 * visible. onCleared drops all pending requests.
 */
package com.seldetia.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.genres.GenresData;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.ApiService;
import unnamed.Logger7;
import unnamed.SettingsStore;

/**
 * Loads one serie (getSerieById), its related titles and its credits for SerieDetailsActivity and
 * the trailer preview; each load posts into its own LiveData.
 */
public class SerieDetailViewModel extends ViewModel {

    public final ApiService repository;
    public final SettingsStore settings;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<Media> result = new MutableLiveData<>();
    public final MutableLiveData<List<Media>> related = new MutableLiveData<>();
    public final MutableLiveData<Object> cast = new MutableLiveData<>();

    public SerieDetailViewModel(ApiService repository, SettingsStore settings) {
        this.repository = repository;
        this.settings = settings;
    }

    /**
     * The string id passes through unchanged; SerieDetailsActivity calls this even for ids that
     * its loadRelated call cannot parse.
     */
    public void loadDetails(String id) {
        disposables.add(repository.getSerieById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(media -> result.setValue((Media) media), this::handleError));
    }

    public void loadRelated(int id) {
        // Keeps only the page's getGlobaldata list.
        disposables.add(repository.getRelatedSeries(id, settings.loadSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> related.setValue(((GenresData) page).getGlobaldata()), this::handleError));
    }

    public void loadCast(String id) {
        // Integer.parseInt runs on the caller's thread before anything subscribes, so an id like
        // "12a" throws NumberFormatException from loadCast itself rather than reaching
        // handleError.
        disposables.add(repository.getSerieCredits(Integer.parseInt(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cast::setValue, this::handleError));
    }

    private void handleError(Object throwable) {
        Logger7.log("In onError()%s", ((Throwable) throwable).getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels unfinished requests, so none sets a LiveData after clearing.
        disposables.clear();
    }
}
