/*
 * Gives a paged list of casters driven by a query. getCasters maps each string posted to
 * searchResult into paged LiveData built from the api service's casters source, using one paging
 * configuration made in the constructor. The disposable container is cleared in onCleared.
 */
package com.seldetia.ui.viewmodels;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import unnamed.ApiService;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.PagingHelper;
import unnamed.CastersSourceFactory;
import androidx.lifecycle.ViewModel;
import unnamed.LiveDataUtils;
import androidx.lifecycle.MutableLiveData;
import unnamed.RequestQueue;

public class CastersViewModel extends ViewModel {

    public final CompositeDisposable disposables;

    public final MutableLiveData castersResult;
    public final MutableLiveData searchResult;
    public final MutableLiveData detailsResult;

    public final RequestQueue pagedCasters;

    public final ApiService repository;

    public CastersViewModel(ApiService repository) {
        this.disposables = new CompositeDisposable();
        this.castersResult = new MutableLiveData();
        this.searchResult = new MutableLiveData();
        this.detailsResult = new MutableLiveData();
        // Shared by every source that getCasters creates.
        this.pagedCasters = PagingHelper.config(12, false);
        this.repository = repository;
    }

    public LiveData getCasters() {
        // A new query string replaces the previous paged list with one built from a fresh casters
        // source.
        return LiveDataUtils.switchMap(searchResult, (Function1<String, LiveData>) query -> {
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
