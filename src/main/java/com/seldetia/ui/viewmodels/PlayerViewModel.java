/*
 * Supports playback by running independent one-shot requests. Each request subscribes on an io
 * thread, is observed on the main thread, and posts its single result into a MutableLiveData.
 * useCase resolves the playable URL, and every other loader calls the ApiService. Nothing orders
 * the loaders, so the caller chooses which to run. Every subscription is added to one
 * CompositeDisposable.
 */
package com.seldetia.ui.viewmodels;

import unnamed.AnimeRepository2;
import unnamed.ApiService;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.Logger7;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

/**
 * Several loaders share one output. errorLiveData receives the results of loadLinks.
 * serversLiveData is fed by loadServers and loadEpisode. watchedLiveData is fed
 * by both mark methods. An observer sees only the latest value and cannot tell which call produced
 * it.
 */
public class PlayerViewModel extends ViewModel {

	public final ApiService repository;

	public final CompositeDisposable disposables = new CompositeDisposable();
	public final MutableLiveData urlLiveData = new MutableLiveData();
	public final MutableLiveData errorLiveData = new MutableLiveData();

	public final MutableLiveData subtitlesLiveData = new MutableLiveData();

	public final MutableLiveData serversLiveData = new MutableLiveData();
	public final MutableLiveData watchedLiveData = new MutableLiveData();
	public final MutableLiveData linksLiveData = new MutableLiveData();
	public final AnimeRepository2 useCase;

	public PlayerViewModel(ApiService apiService, AnimeRepository2 useCase) {
		this.repository = apiService;
		this.useCase = useCase;
	}

	@Override
	public void onCleared() {
		super.onCleared();
		// clear disposes requests still in flight, so their postValue calls never run after the
		// ViewModel is gone.
		disposables.clear();
	}

	/**
	 * The link goes unchanged to useCase.resolveUrl. On error, urlLiveData keeps its previous
	 * value.
	 */
	public void loadPlayerUrl(String link) {
		disposables.add(
				useCase.resolveUrl(link)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.share()
						.subscribe(urlLiveData::postValue, e -> logError(e))
		);
	}

	/**
	 * Logs the message first and then the cause, using the same format string. For an error with
	 * no cause, getCause returns null and that null is what is passed on.
	 */
	private void logError(Throwable e) {
		Logger7.log("In onError()%s", e.getMessage());
		Logger7.logThrowable(e.getCause(), "In onError()%s");
	}

	public void loadDefaultLinks() {
		disposables.add(
				repository.getStreamingGenres()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.share()
						.subscribe(linksLiveData::postValue, e -> logError((Throwable) e)));
	}

	/**
	 * linksLiveData never sees this result, so it only ever holds the output of loadDefaultLinks.
	 */
	public void loadLinks(String source, String id) {
		disposables.add(
				repository.fetchStreamDetail(source, id)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.share()
						.subscribe(errorLiveData::postValue, e -> logError((Throwable) e))
		);
	}

	public void loadServers(String type, String id) {
		disposables.add(
				repository.getSerieStream(type, id)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.share()
						.subscribe(serversLiveData::postValue, e -> logError((Throwable) e)));
	}

	/**
	 * res and type are passed in that order to getMovieByTmdb.
	 */
	public void loadSubtitles(String res, String type) {
		disposables.add(
				repository.getMovieByTmdb(res, type)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.share()
						.subscribe(subtitlesLiveData::postValue, e -> logError((Throwable) e)));
	}

	public void loadEpisode(String id, String episode) {
		disposables.add(
				repository.getAnimeStream(id, episode)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.share()
						.subscribe(serversLiveData::postValue, e -> logError((Throwable) e)));
	}

	/**
	 * Takes the same id and episode pair as loadEpisode. Only the ApiService method called differs
	 * from markUnwatched.
	 */
	public void markWatched(String id, String episode) {
		disposables.add(
				repository.getEpisodeSubtitle(id, episode)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.share()
						.subscribe(watchedLiveData::postValue, e -> logError((Throwable) e)));
	}

	/**
	 * Same shape as markWatched but calls getEpisodeSubtitleAnime.
	 */
	public void markUnwatched(String id, String episode) {
		disposables.add(
				repository.getEpisodeSubtitleAnime(id, episode)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.share()
						.subscribe(watchedLiveData::postValue, e -> logError((Throwable) e)));
	}
}
