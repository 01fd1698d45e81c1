package com.seldetia.ui.viewmodels;

import unnamed.Component;
import unnamed.DisposableBag;
import unnamed.UserAccountRepository;

/**
 * Holds only the repository. onCleared disposes anything added to disposables.
 */
public class RegisterViewModel extends Component {

	public final UserAccountRepository repository;
	public final DisposableBag disposables = new DisposableBag();

	public RegisterViewModel(UserAccountRepository repository) {
		this.repository = repository;
	}

	@Override
	public void onCleared() {
		super.onCleared();
		disposables.clear();
	}
}
