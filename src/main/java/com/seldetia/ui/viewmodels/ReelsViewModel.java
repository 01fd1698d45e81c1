/*
 * Keeps a paged feed of reels tied to one session id. loadReels fetches a page on an io thread. On
 * the main thread it replaces or extends the reels list and publishes a copy through
 * reelsLiveData. loadMore asks for the page number the last response named. page, hasMore,
 * loading, sessionId and pageRequest are state shared across these calls, and asking for page 1
 * resets all of them and starts a new session. The update and apply methods edit one reel and
 * republish the list.
 */
package com.seldetia.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.seldetia.data.model.reel.Reel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.ApiService;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ApiResult;
import unnamed.ReelActionResponse;
import io.reactivex.rxjava3.core.Observable;
import unnamed.ReelsPage;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

public class ReelsViewModel extends ViewModel {

	public final ApiService repository;
	public final CompositeDisposable disposables = new CompositeDisposable();
	/**
	 * Each publish is a new ArrayList copy, so observers never hold the list that later pages
	 * append to. The Reel objects inside are shared, though.
	 */
	public final MutableLiveData<List<Reel>> reelsLiveData = new MutableLiveData<>();
	public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
	public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();

	public List<Reel> reels = new ArrayList<>();

	/**
	 * Holds the next page number taken from the last response's pagination.
	 */
	public int page = 1;
	public boolean hasMore = true;
	/**
	 * Stops two page requests from overlapping. It is set before subscribing and cleared in both
	 * the success and the error handler.
	 */
	public boolean loading = false;
	public String sessionId;
	/**
	 * Handle to the latest page request, so a page-1 reset can remove it from disposables and so
	 * cancel it.
	 */
	private Disposable pageRequest;

	public ReelsViewModel(ApiService apiService) {
		this.repository = apiService;
		this.sessionId = generateSessionId();
	}

	public static String generateSessionId() {
		// Returns a random UUID with its hyphens removed, which is 32 hex characters.
		return UUID.randomUUID().toString().replace("-", "");
	}

	public LiveData<List<Reel>> getReels() {
		return reelsLiveData;
	}

	public LiveData<Boolean> getLoading() {
		return loadingLiveData;
	}

	public void loadReels(int pageNumber) {
		// This reset runs before the loading guard. A page request already in flight is cancelled,
		// so the new page-1 request starts and no items of the old session are appended.
		if (pageNumber == 1) {
			if (pageRequest != null) disposables.remove(pageRequest);
			loading = false;
			loadingLiveData.setValue(true);
			reels.clear();
			page = 1;
			hasMore = true;
			sessionId = generateSessionId();
		}

		// For example, calling loadReels(3) while the page-2 request is running returns here.
		// After a response with hasMore false, every call except one for page 1 stops here.
		if (loading || !hasMore) return;
		loading = true;

		// The lambda captures pageNumber, so the handler can tell a first page from an appended
		// one.
		disposables.add(pageRequest = ((Observable<ApiResult<ReelsPage>>) repository.getReels(pageNumber, sessionId))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					loading = false;
					loadingLiveData.setValue(false);

					// When the call fails or has no data, only errorLiveData changes. reels, page
					// and hasMore stay as they were, so loadMore retries the same page.
					if (response.isSuccess() && response.getData() != null) {
						ReelsPage reelsPage = response.getData();

						if (reelsPage.getReels() != null) {
							// With 10 reels held and a page-2 reply of 10, the list grows to 20
							// and all 20 are published.
							if (pageNumber == 1) {
								reels = new ArrayList<>(reelsPage.getReels());
							} else {
								reels.addAll(reelsPage.getReels());
							}

							reelsLiveData.setValue(new ArrayList<>(reels));

							// Without pagination, page and hasMore keep their earlier values, so
							// the next loadMore asks for the same page number again.
							if (reelsPage.getPagination() != null) {
								page = reelsPage.getPagination().getNextPage();
								hasMore = reelsPage.getPagination().hasMore();
							}
						} else {
							// A page-1 reply with no reel list still publishes an empty list, so
							// the old feed disappears. A later page with none publishes nothing.
							if (pageNumber == 1) {
								reelsLiveData.setValue(new ArrayList<>());
							}
						}
					} else {
						errorLiveData.setValue("Failed to load reels");
					}
				}, error -> {
					loading = false;
					loadingLiveData.setValue(false);
					errorLiveData.setValue("Network error: " + error.getMessage());
				}));
	}

	public void loadMore() {
		if (!loading && hasMore) {
			loadReels(page);
		}
	}

	/**
	 * reelId, index and liked go to recordReelView. Only the views count from a successful reply
	 * is applied. The like state is not changed here, and errors are swallowed.
	 */
	public void likeReel(int reelId, int index, boolean liked) {
		disposables.add(
				((Observable<ApiResult<ReelActionResponse>>) repository.recordReelView(reelId, index, liked))
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(response -> {
							if (response.isSuccess() && response.getData() != null) {
								ReelActionResponse payload = response.getData();
								applyViewsCount(reelId, payload.getViewsCount());
							}
						}, error -> {
						})
		);
	}

	public void updateCommentsCount(int reelId, int commentsCount) {
		// The list is copied, but the matching Reel is changed in place, so copies already
		// published see the new count. Only the first reel with that id changes, and a negative
		// count becomes 0, for example -3 becomes 0. The list is republished even when no id
		// matches.
		List<Reel> updated = new ArrayList<>(reels);
		for (int i = 0; i < updated.size(); i++) {
			Reel reel = updated.get(i);
			if (reel.getId() == reelId) {
				reel.setCommentsCount(Math.max(0, commentsCount));
				break;
			}
		}
		reels = updated;
		reelsLiveData.setValue(new ArrayList<>(reels));
	}

	/**
	 * Delegates to applyLike, which stores likesCount as given, with no clamping at zero.
	 */
	public void updateLike(int reelId, boolean liked, int likesCount) {
		applyLike(reelId, liked, likesCount);
	}

	public final void applyLike(int reelId, boolean liked, int likesCount) {
		List<Reel> updated = new ArrayList<>(reels);
		for (int i = 0; i < updated.size(); i++) {
			Reel reel = updated.get(i);
			if (reel.getId() == reelId) {
				reel.setLikedByUser(liked);
				reel.setLikesCount(likesCount);
				break;
			}
		}
		reels = updated;
		reelsLiveData.setValue(new ArrayList<>(reels));
	}

	public final void applyViewsCount(int reelId, int viewsCount) {
		List<Reel> updated = new ArrayList<>(reels);
		for (int i = 0; i < updated.size(); i++) {
			Reel reel = updated.get(i);
			if (reel.getId() == reelId) {
				reel.setViewsCount(Math.max(0, viewsCount));
				break;
			}
		}
		reels = updated;
		reelsLiveData.setValue(new ArrayList<>(reels));
	}

	@Override
	public void onCleared() {
		super.onCleared();
		disposables.clear();
	}

	/**
	 * Reply shape mapped by Gson's SerializedName keys. Only likesCount and isLiked have getters.
	 * status, message and isLikedByUser are read only in toString.
	 */
	public class LikeResponse {
		@SerializedName("status") private int status;
		@SerializedName("message") private String message;
		@SerializedName("is_liked") private boolean isLiked;
		@SerializedName("likes_count") private int likesCount;
		@SerializedName("is_liked_by_user") private boolean isLikedByUser;

		// Getters
		public int getLikesCount() { return likesCount; }
		public boolean isLiked() { return isLiked; }

		@Override
		public String toString() {
			return "LikeResponse{" +
					"status=" + status +
					", message='" + message + '\'' +
					", isLiked=" + isLiked +
					", likesCount=" + likesCount +
					", isLikedByUser=" + isLikedByUser +
					'}';
		}
	}
}
