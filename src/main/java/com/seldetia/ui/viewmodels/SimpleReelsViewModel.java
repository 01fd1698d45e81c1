/*
 * Holds reel paging state: an ApiService, an AdManager, and LiveData holders for reels, errors and
 * loading. It also keeps a page counter starting at 0 and a fixed page size of 10. onCleared
 * clears disposables, stopping any subscriptions added to it.
 */
package com.seldetia.ui.viewmodels;

import unnamed.AdManager;
import unnamed.ApiService;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;

public class SimpleReelsViewModel extends ViewModel {

    public final int pageSize = 10;
    public ApiService dataSource;
    public AdManager reelsRepository;
    public CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData reelsData = new MutableLiveData();

    public MutableLiveData errorData = new MutableLiveData();
    public MutableLiveData loadingData = new MutableLiveData();

    public SimpleReelsViewModel(ApiService dataSource, AdManager reelsRepository) {
        this.dataSource = dataSource;
        this.reelsRepository = reelsRepository;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public int page =0;

}
