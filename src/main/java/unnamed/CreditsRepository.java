package unnamed;

import com.seldetia.data.model.substitles.ImdbLangs;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;

/** The Account tab's list of subtitle languages (name in English), from the app's backend. */
public class CreditsRepository {

    /** The backend call this repository makes. */
    public interface LanguagesApi {
        @GET("configuration/languages")
        Observable<List<ImdbLangs>> getLanguages();
    }

    public final LanguagesApi api;

    @Inject
    public CreditsRepository() {
        this.api = (LanguagesApi) MobileApiClient.buildApiService(LanguagesApi.class);
    }

    public Observable<List<ImdbLangs>> getSubtitleLanguages() {
        return api.getLanguages();
    }
}
