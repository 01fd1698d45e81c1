package com.seldetia.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seldetia.data.model.genres.GenresData;
import com.seldetia.data.model.search.SearchResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.ApiService;
import unnamed.Logger7;

/**
 * Search tab: the suggested titles shown under the search box, and the search request itself,
 * which the fragment subscribes to (it debounces, caches and drops stale answers).
 */
public class SearchViewModel extends ViewModel {

    public final ApiService dataSource;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<GenresData> suggestedMovies = new MutableLiveData<>();

    public SearchViewModel(ApiService dataSource) {
        this.dataSource = dataSource;
    }

    /** Posts the suggested titles; a failure is only logged, so the list stays as it was. */
    public void fetchSuggested() {
        disposables.add(((Observable<GenresData>) dataSource.getMovieSuggested())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suggestedMovies::postValue, this::logError));
    }

    public Observable<SearchResponse> search(String query, String apiKey) {
        return dataSource.searchContent(query, apiKey);
    }

    private void logError(Throwable throwable) {
        Logger7.log("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
