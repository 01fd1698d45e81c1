package com.seldetia.ui.viewmodels;

import androidx.lifecycle.n;

import com.seldetia.data.model.FilterCriteria;
import com.seldetia.data.remote.ApiInterface;

import kotlin.jvm.functions.Function1;

import unnamed.AnimeSeasonsSource;
import unnamed.HindiSeriesSource;
import unnamed.MainSchedulers;
import unnamed.ChineseMoviesSource;
import unnamed.AnimeGenresSource;
import unnamed.TurkishSeriesSource;
import unnamed.ApiService;
import unnamed.Component;
import unnamed.SettingsStore;
import unnamed.JapaneseMoviesSource;
import unnamed.KoreanSeriesSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import androidx.lifecycle.Transformations;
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
import androidx.lifecycle.MutableLiveData;
import unnamed.CommentsSourceFactory;
import unnamed.LanguagesSource;
import unnamed.CountriesSource;
import unnamed.RequestQueue;
import unnamed.VerdansSource;
import unnamed.AppLogger;

/**
 * Holds paged genre, language, country and regional movie and series lists built in the
 * constructor, plus keyed and filtered lists built on demand.
 */
public class GenresViewModel extends Component {

    public final ApiService repository;
    public final CompositeDisposable disposables;
    public final n animeGenresLive;
    public final n turkishSeriesLive;
    public final n koreanSeriesLive;
    public final n hindiSeriesLive;
    public final n animeYearsLive;
    public final n koreanMoviesLive;
    public final n turkishMoviesLive;
    public final n hindiMoviesLive;
    public final n japaneseMoviesLive;
    public final n chineseMoviesLive;

    public final n animeGenresSecondLive;

    public final n animeSeasonsLive;

    public final n filterGenresLive;
    public final n languagesLive;
    public final n countriesLive;
    public final n verdansLive;
    public final n movieGenresLive;
    public final MutableLiveData categoriesResult;
    public final MutableLiveData countriesResult;
    public final MutableLiveData genreKeyResult;
    public final MutableLiveData filterResult;
    public final MutableLiveData letterResult;

    public final RequestQueue genresPaged;
    public final RequestQueue categoriesPaged;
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

        // categoriesPaged and filteredPaged use the prefetch variant with the same arguments;
        // genresPaged and keyPaged use the plain config.
        this.genresPaged = PagingHelper.config(12, false);
        this.categoriesPaged = PagingHelper.configWithPrefetch(12, false, 6, 24);
        this.filteredPaged = PagingHelper.configWithPrefetch(12, false, 6, 24);
        this.keyPaged = PagingHelper.config(12, false);

        this.repository = repository;

        // Every source shares the api and session instances passed to the constructor.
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

        // Built once here, so every observer of one of these fields shares the same paged list.
        animeGenresLive = PagingHelper.toLiveData(genresPaged, animeGenresList, this);
        turkishSeriesLive = PagingHelper.toLiveData(listsPaged, turkishSeries, this);
        koreanSeriesLive = PagingHelper.toLiveData(listsPaged, koreanSeries, this);
        hindiSeriesLive = PagingHelper.toLiveData(listsPaged, hindiSeries, this);
        animeYearsLive = PagingHelper.toLiveData(listsPaged, animeYears, this);
        movieGenresLive = PagingHelper.toLiveData(listsPaged, movieGenresList, this);
        hindiMoviesLive = PagingHelper.toLiveData(listsPaged, hindiMovies, this);
        turkishMoviesLive = PagingHelper.toLiveData(listsPaged, turkishMovies, this);
        koreanMoviesLive = PagingHelper.toLiveData(listsPaged, koreanMovies, this);
        japaneseMoviesLive = PagingHelper.toLiveData(listsPaged, japaneseMovies, this);
        chineseMoviesLive = PagingHelper.toLiveData(listsPaged, chineseMovies, this);
        // animeGenresList feeds two lists: animeGenresLive with genresPaged and this one with
        // listsPaged.
        animeGenresSecondLive = PagingHelper.toLiveData(listsPaged, animeGenresList, this);
        animeSeasonsLive = PagingHelper.toLiveData(listsPaged, animeSeasonsList, this);
        filterGenresLive = PagingHelper.toLiveData(genresPaged, filterGenresList, this);

        // Languages, countries and verdans use genresPaged rather than listsPaged.
        languagesLive = PagingHelper.toLiveData(genresPaged, languagesList, this);
        countriesLive = PagingHelper.toLiveData(genresPaged, countriesList, this);
        verdansLive = PagingHelper.toLiveData(genresPaged, verdansList, this);
    }

    /**
     * Each call builds a new stream. The key argument stays fixed for that stream, while the genre
     * key comes from each value posted to genreKeyResult.
     */
    public n getGenresByKey(String key) {
        return Transformations.switchMap(genreKeyResult, (Function1<String, n>) (
                genreKey) -> {
            GenreKeySourceFactory genreSource = repository.getGenresByKeySource(
                    genreKey, key);
            return PagingHelper.toLiveData(genresPaged,
                    genreSource, this);
        });
    }

    /**
     * Shares genreKeyResult with getGenresByKey, so one posted key drives both streams. The second
     * source argument is always empty.
     */
    public n getGenresByLetter() {
        return Transformations.switchMap(genreKeyResult, (Function1<String, n>) (
                key) -> {
            CommentsSourceFactory genreSource = repository.newCommentsSource(
                    key, "");
            return PagingHelper.toLiveData(categoriesPaged,
                    genreSource, this);
        });
    }

    public void loadCountries() {
        // Each call adds a new subscription without cancelling earlier ones, so the last request
        // to finish sets countriesResult.
        disposables.add(
                repository.getLibraryFilters()
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainSchedulers.mainThread())
                        .cache()
                        .subscribe(countriesResult::postValue, this::handleError)
        );
    }

    public void loadCategories() {
        disposables.add(
                repository.getGenreNames()
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainSchedulers.mainThread())
                        .cache()
                        .subscribe(categoriesResult::postValue, this::handleError)
        );
    }

    public n getFilteredGenres() {
        // Values posted to filterResult must be FilterCriteria. Each one builds a new
        // FilterSourceFactory paged with filteredPaged.
        return Transformations.switchMap(filterResult, (Function1<FilterCriteria, n>) criteria -> {
            n source = PagingHelper.toLiveData(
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
        // Ends the subscriptions from loadCountries and loadCategories.
        disposables.clear();
    }

    private void handleError(Throwable throwable) {
        // Only logs, so a failed load leaves its LiveData unchanged.
        AppLogger.log("In onError()%s", throwable.getMessage());
    }

}
