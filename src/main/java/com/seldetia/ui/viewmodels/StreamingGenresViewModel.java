/*
 * Serves streaming genres two ways. loadGenres fetches the full genre list into genresData, while
 * genresByQuery and genresByName turn each string set on queryData into a paged ItemList. Both
 * paged streams share queryData and the single genreFlow created by PagingHelper. They differ only
 * in which data source query they page.
 */
package com.seldetia.ui.viewmodels;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.seldetia.data.model.genres.GenresData;
import io.reactivex.rxjava3.core.Observable;
import unnamed.ApiService;
import unnamed.ItemList;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import unnamed.Logger7;
import unnamed.RequestQueue;
import unnamed.PagingHelper;

public class StreamingGenresViewModel extends ViewModel {

    public final MutableLiveData<GenresData> genresData = new MutableLiveData<>();

    public final MutableLiveData<String> queryData = new MutableLiveData<>();
    /**
     * Built once per view model and reused by every paged source that switchMap creates.
     */
    public final RequestQueue genreFlow = PagingHelper.create(12,false);

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ApiService dataSource;

    public StreamingGenresViewModel(ApiService dataSource) {
        this.dataSource = dataSource;
    }

    public LiveData<ItemList> genresByQuery() {
        // switchMap emits nothing until queryData holds a value. Each new query builds a fresh
        // source, and the previous one is no longer observed.
        return Transformations.switchMap(queryData, (Function1<String, LiveData<ItemList>>) query -> PagingHelper.paginate(genreFlow, dataSource.newMediaSource(query), StreamingGenresViewModel.this));
    }
       public LiveData<ItemList> genresByName() {
            return Transformations.switchMap(queryData, (Function1<String, LiveData<ItemList>>) query -> PagingHelper.paginate(genreFlow, dataSource.newSearchSource(query), StreamingGenresViewModel.this));
       }

    @Override public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public void loadGenres() {
        // No cache or loading flag: each call starts a new request, and failures are only logged.
        disposables.add(((Observable<GenresData>) dataSource.getStreamingGenres())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(genresData::postValue, this::logError));
    }
    private void logError(Throwable throwable) {
        Logger7.log("In onError()%s", throwable.getMessage());
    }
}
