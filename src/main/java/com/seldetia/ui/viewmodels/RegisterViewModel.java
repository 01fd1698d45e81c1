/*
 * Holds the UserAccountRepository passed at construction and a CompositeDisposable. onCleared
 * disposes that CompositeDisposable's subscriptions when the ViewModel is cleared.
 */
package com.seldetia.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.UserAccountRepository;

public class RegisterViewModel extends ViewModel {

	public final UserAccountRepository repository;
	public final CompositeDisposable disposables = new CompositeDisposable();

	public RegisterViewModel(UserAccountRepository repository) {
		this.repository = repository;
	}

	@Override
	public void onCleared() {
		super.onCleared();
		disposables.clear();
	}
}
