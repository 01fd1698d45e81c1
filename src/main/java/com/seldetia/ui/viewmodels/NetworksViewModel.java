/*
 * Gives a screen network data in two ways. loadNetworks fetches once on an io thread and posts the
 * GenresData result into networksLiveData. getNetworks returns a paged stream that is rebuilt each
 * time errorLiveData receives a new string. The one-shot subscriptions live in one
 * CompositeDisposable, which onCleared empties.
 */
package com.seldetia.ui.viewmodels;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import unnamed.ApiService;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.Logger7;
import unnamed.LiveDataUtils;
import unnamed.RequestQueue;
import unnamed.PagingHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import com.seldetia.data.model.genres.GenresData;

public class NetworksViewModel extends ViewModel {
	
	public final ApiService repository;
	public final CompositeDisposable disposables = new CompositeDisposable();
	public final MutableLiveData detailsLiveData = new MutableLiveData();
	public final MutableLiveData<GenresData> networksLiveData = new MutableLiveData<>();
	public final MutableLiveData errorLiveData = new MutableLiveData();
	public final RequestQueue pagedFlow;
	
	public NetworksViewModel(ApiService repository){
		this.repository = repository;
		// The pager is built once, with the arguments 12 and false, and every stream from
		// getNetworks shares it.
		this.pagedFlow = PagingHelper.create(12, false);
	}
	
	public LiveData getNetworks() {
		// Each String pushed into errorLiveData is passed as the query to newFavoriteSource and
		// bound to the shared pager.
		return LiveDataUtils.switchMap(errorLiveData, (Function1<String, LiveData>) movie -> PagingHelper.bind(pagedFlow, repository.newFavoriteSource(movie, false, false), NetworksViewModel.this));
	}
	
	public void loadNetworks() {
		disposables.add(repository.getNetworks()
		 .subscribeOn(Schedulers.io())
		 .observeOn(AndroidSchedulers.mainThread())
		 .share()
		 .subscribe(result -> networksLiveData.postValue((GenresData) result), error -> logError((Throwable) error)));
	}
	
	@Override
	public void onCleared() {
		super.onCleared();
		disposables.clear();
	}

	private void logError(Throwable error) {
		Logger7.log("In onError()%s", error.getMessage());
	}
}
