package com.seldetia.ui.viewmodels;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import unnamed.ApiService;
import unnamed.Component;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.LiveDataTransforms;
import unnamed.PagingHelper;
import unnamed.ResultLiveData;
import unnamed.CastersSourceFactory;
import unnamed.PageConfig;

/**
 * Exposes paged cast lists keyed by the query posted to searchResult.
 */
public class CastersViewModel extends Component {

    public final CompositeDisposable disposables;

    public final ResultLiveData castersResult;
    public final ResultLiveData searchResult;
    public final ResultLiveData detailsResult;

    public final PageConfig pagedCasters;

    public final ApiService repository;

    public CastersViewModel(ApiService repository) {
        this.disposables = new CompositeDisposable();
        this.castersResult = new ResultLiveData();
        this.searchResult = new ResultLiveData();
        this.detailsResult = new ResultLiveData();
        this.pagedCasters = PagingHelper.config(12, false);
        this.repository = repository;
    }

    public LiveData getCasters() {
        // Every posted query builds a new paging source with pagedCasters, and switchMap drops the
        // previous list. Each getCasters call returns an independent stream.
        return LiveDataTransforms.switchMap(searchResult, (Function1<String, LiveData>) query -> {
            CastersSourceFactory source = repository.getCastersSource(query);
            return PagingHelper.toLiveData(pagedCasters, source, this);
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
