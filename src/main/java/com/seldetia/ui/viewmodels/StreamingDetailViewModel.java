package com.seldetia.ui.viewmodels;

import androidx.lifecycle.LiveData;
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
 * Loads one channel (streaming detail) and its related channels for StreamingetailsActivity, and the
 * channels kept in the local list (Room stream table) for My list.
 */
public class StreamingDetailViewModel extends ViewModel {

    public final ApiService repository;
    public final SettingsStore settings;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<Media> result = new MutableLiveData<>();
    public final MutableLiveData<List<Media>> related = new MutableLiveData<>();
    public final MutableLiveData<Object> streams = new MutableLiveData<>();
    private boolean streamsObserved;

    public StreamingDetailViewModel(ApiService repository, SettingsStore settings) {
        this.repository = repository;
        this.settings = settings;
    }

    public void loadDetails(int id) {
        disposables.add(repository.fetchStreamDetail(String.valueOf(id), settings.loadSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(media -> result.setValue((Media) media), this::handleError));
    }

    public void loadRelated(int id) {
        disposables.add(repository.getRelatedStreaming(id, settings.loadSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> related.setValue(((GenresData) page).getGlobaldata()), this::handleError));
    }

    /** The local channel list; subscribed on first call and kept until the view model is cleared. */
    public LiveData getStreams() {
        if (!streamsObserved) {
            streamsObserved = true;
            disposables.add(repository.observeStreams()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(streams::setValue, this::handleError));
        }
        return streams;
    }

    private void handleError(Object throwable) {
        Logger7.log("In onError()%s", ((Throwable) throwable).getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
