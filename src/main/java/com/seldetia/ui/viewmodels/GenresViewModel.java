/*
 * Backs the genre and category screens with paged lists. The constructor builds one source per
 * fixed list from the api interface and settings store and wraps each in paged LiveData right
 * away, so those lists exist for the ViewModel's whole life. Lists that depend on a query are
 * built later: getGenresByKey and getGenresByLetter follow genreKeyResult, getFilteredGenres
 * follows filterResult, and each new value swaps in a fresh paged source. loadCountries and
 * loadCategories fetch one-shot data through RxJava into their MutableLiveData, and onCleared
 * disposes those subscriptions.
 */
package com.seldetia.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.seldetia.data.model.FilterCriteria;
import com.seldetia.data.remote.ApiInterface;

import kotlin.jvm.functions.Function1;

import unnamed.AnimeSeasonsSource;
import unnamed.HindiSeriesSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.ChineseMoviesSource;
import unnamed.AnimeGenresSource;
import unnamed.TurkishSeriesSource;
import unnamed.TvGenresPager;
import unnamed.ApiService;
import androidx.lifecycle.ViewModel;
import unnamed.SettingsStore;
import unnamed.JapaneseMoviesSource;
import unnamed.KoreanSeriesSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.PagingHelper;
import unnamed.RepositoryFactory;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.AnimeYearsSource;
import unnamed.KoreanMoviesSource;
import unnamed.FilterGenresSource;
import unnamed.HindiMoviesSource;
import unnamed.TurkishMoviesSource;
import unnamed.GenreKeySourceFactory;
import unnamed.FilterSourceFactory;
import unnamed.CommentsSource;
import unnamed.LanguagesSource;
import unnamed.CountriesSource;
import unnamed.VerdansSource;
import unnamed.AppLogger;
import unnamed.Component;
import unnamed.LiveDataUtils;
import androidx.lifecycle.MutableLiveData;
import unnamed.RequestQueue;

public class GenresViewModel extends ViewModel {

    public final ApiService repository;
    public final CompositeDisposable disposables;
    public final LiveData animeGenresLive;
    public final LiveData turkishSeriesLive;
    public final LiveData koreanSeriesLive;
    public final LiveData hindiSeriesLive;
    public final LiveData animeYearsLive;
    public final LiveData koreanMoviesLive;
    public final LiveData turkishMoviesLive;
    public final LiveData hindiMoviesLive;
    public final LiveData japaneseMoviesLive;
    public final LiveData chineseMoviesLive;

    public final LiveData animeGenresSecondLive;

    public final LiveData animeSeasonsLive;

    public final LiveData filterGenresLive;
    public final LiveData languagesLive;
    public final LiveData countriesLive;
    public final LiveData verdansLive;
    public final LiveData movieGenresLive;
    public final LiveData seriesByYearLive;
    public final MutableLiveData categoriesResult;
    public final MutableLiveData countriesResult;
    public final MutableLiveData genreKeyResult;
    public final MutableLiveData filterResult;
    public final MutableLiveData letterResult;

    /**
     * Shared by the anime genres, filter genres, languages, countries and verdans lists, and by
     * getGenresByKey.
     */
    public final RequestQueue genresPaged;
    /**
     * Used only by getGenresByLetter.
     */
    public final RequestQueue categoriesPaged;
    /**
     * Used only by getFilteredGenres. It is built with the same arguments as categoriesPaged but
     * kept as a separate object.
     */
    public final RequestQueue filteredPaged;
    public final RequestQueue keyPaged;

    public GenresViewModel(
            ApiService repository,
            ApiInterface api,
            SettingsStore session
    ) {
        this.disposables = new CompositeDisposable();
        this.categoriesResult = new MutableLiveData();
        this.countriesResult = new MutableLiveData();
        this.genreKeyResult = new MutableLiveData();

        this.filterResult = new MutableLiveData();
        this.letterResult = new MutableLiveData();

        this.genresPaged = PagingHelper.config(12, false);
        this.categoriesPaged = PagingHelper.configWithPrefetch(12, false, 6, 24);
        this.filteredPaged = PagingHelper.configWithPrefetch(12, false, 6, 24);
        this.keyPaged = PagingHelper.config(12, false);

        this.repository = repository;

        // Every fixed-list source gets the same api and session objects, so all of them read one
        // settings store.
        FilterGenresSource filterGenresList = new FilterGenresSource(api, session);
        LanguagesSource languagesList = new LanguagesSource(api, session);
        CountriesSource countriesList = new CountriesSource(api, session);
        VerdansSource verdansList = new VerdansSource(api, session);
        AnimeGenresSource animeGenresList = new AnimeGenresSource(api, session);
        AnimeSeasonsSource animeSeasonsList = new AnimeSeasonsSource(api, session);
        HindiSeriesSource hindiSeries = new HindiSeriesSource(api, session);
        TurkishSeriesSource turkishSeries = new TurkishSeriesSource(api, session);
        KoreanSeriesSource koreanSeries = new KoreanSeriesSource(api, session);
        AnimeYearsSource animeYears = new AnimeYearsSource(api, session);
        RepositoryFactory movieGenresList = new RepositoryFactory(api, session);
        HindiMoviesSource hindiMovies = new HindiMoviesSource(api, session);
        TurkishMoviesSource turkishMovies = new TurkishMoviesSource(api, session);
        KoreanMoviesSource koreanMovies = new KoreanMoviesSource(api, session);
        JapaneseMoviesSource japaneseMovies = new JapaneseMoviesSource(api, session);
        ChineseMoviesSource chineseMovies = new ChineseMoviesSource(api, session);

        // One config shared by all the category lists
        RequestQueue listsPaged = PagingHelper.config(12, false);

        // Anime genres are wrapped here with genresPaged and again below with listsPaged for
        // animeGenresSecondLive, both times from the same animeGenresList object.
        animeGenresLive = PagingHelper.toLiveData(genresPaged, animeGenresList, this);
        turkishSeriesLive = PagingHelper.toLiveData(listsPaged, turkishSeries, this);
        koreanSeriesLive = PagingHelper.toLiveData(listsPaged, koreanSeries, this);
        hindiSeriesLive = PagingHelper.toLiveData(listsPaged, hindiSeries, this);
        animeYearsLive = PagingHelper.toLiveData(listsPaged, animeYears, this);
        movieGenresLive = PagingHelper.toLiveData(listsPaged, movieGenresList, this);
        seriesByYearLive = PagingHelper.toLiveData(listsPaged, new TvGenresPager(api, session), this);
        hindiMoviesLive = PagingHelper.toLiveData(listsPaged, hindiMovies, this);
        turkishMoviesLive = PagingHelper.toLiveData(listsPaged, turkishMovies, this);
        koreanMoviesLive = PagingHelper.toLiveData(listsPaged, koreanMovies, this);
        japaneseMoviesLive = PagingHelper.toLiveData(listsPaged, japaneseMovies, this);
        chineseMoviesLive = PagingHelper.toLiveData(listsPaged, chineseMovies, this);
        // A second LiveData over the same source object as animeGenresLive. Only the paging
        // configuration differs.
        animeGenresSecondLive = PagingHelper.toLiveData(listsPaged, animeGenresList, this);
        animeSeasonsLive = PagingHelper.toLiveData(listsPaged, animeSeasonsList, this);
        filterGenresLive = PagingHelper.toLiveData(genresPaged, filterGenresList, this);

        languagesLive = PagingHelper.toLiveData(genresPaged, languagesList, this);
        countriesLive = PagingHelper.toLiveData(genresPaged, countriesList, this);
        verdansLive = PagingHelper.toLiveData(genresPaged, verdansList, this);
    }

    public LiveData getGenresByKey(String key) {
        // Each value of genreKeyResult builds a source from that value plus the key given when
        // this method was called. The key stays fixed for the returned LiveData, so a different
        // key needs a new call.
        return LiveDataUtils.switchMap(genreKeyResult, (Function1<String, LiveData>) (
                genreKey) -> {
            GenreKeySourceFactory genreSource = repository.getGenresByKeySource(
                    genreKey, key);
            return PagingHelper.toLiveData(genresPaged,
                    genreSource, this);
        });
    }

    public LiveData getGenresByLetter() {
        // Also follows genreKeyResult, so posting one value there refreshes both this list and any
        // list from getGenresByKey.
        return LiveDataUtils.switchMap(genreKeyResult, (Function1<String, LiveData>) (
                key) -> {
            CommentsSource genreSource = repository.newCommentsSource(
                    key, "");
            return PagingHelper.toLiveData(categoriesPaged,
                    genreSource, this);
        });
    }

    public void loadCountries() {
        // Posts the library filters into countriesResult. Failures are only logged, so observers
        // keep their old value.
        disposables.add(
                repository.getLibraryFilters()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(countriesResult::postValue, error -> handleError((Throwable) error))
        );
    }

    public void loadCategories() {
        // Posts the genre names into categoriesResult. Failures are only logged.
        disposables.add(
                repository.getGenreNames()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(categoriesResult::postValue, error -> handleError((Throwable) error))
        );
    }

    public LiveData getFilteredGenres() {
        // Every FilterCriteria posted to filterResult builds a new FilterSourceFactory, which
        // replaces the previous filtered list.
        return LiveDataUtils.switchMap(filterResult, (Function1<FilterCriteria, LiveData>) criteria -> {
            LiveData source = PagingHelper.toLiveData(
                    filteredPaged,
                    new FilterSourceFactory(criteria),
                    this
            );

            return source;
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // This container holds only the RxJava loads from loadCountries and loadCategories.
        disposables.clear();
    }

    private void handleError(Throwable throwable) {
        AppLogger.log("In onError()%s", throwable.getMessage());
    }

}
