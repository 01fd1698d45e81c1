/*
 * Opens an episode's embed page once an RxJava lookup emits its series Media, choosing the
 * provider from the stored default embed setting and dismissing the dialog afterwards. onNext
 * casts the item and delegates to openEmbed; errors and completion are not acted on here. The
 * season, episode, settings, context and dialog are fixed at construction and read on each
 * emission.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.serie.Season;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

class FallbackEmbedSubscriber implements Observer {
    private final Context context;
    private final Season season;
    private final SettingsStore settings;
    private final Episode episode;
    private final Dialog dialog;
    private final SourceSelectionListener owner;
    public FallbackEmbedSubscriber(SourceSelectionListener owner, Season season, Episode episode, SettingsStore settings, Context context, Dialog dialog) {
        this.season = season;
        this.episode = episode;
        this.settings = settings;
        this.context = context;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Observer required override — no action needed
    }

    @Override
    public void onNext(Object media) {
        // A non-Media item fails here with a ClassCastException.
        openEmbed((Media) media);
    }

    @Override
    public void onError(Throwable e) {
        // Observer required override — no action needed
    }

    @Override
    public void onComplete() {
        // Observer required override — no action needed
    }

    public void openEmbed(Media media) {
        // For example, IMDB id tt1, season 3 and episode 7 yield tv?imdb=tt1&season=3&episode=7
        // after the configured base URL.
        String query = "tv?imdb=" + media.getImdbExternalId() + "&season=" + season.getSeasonNumber() + "&episode=" + episode.getEpisodeNumber();
        String vidsrcUrl = EmbedUrlResolver.getVidsrcBaseUrl(settings) + query;

        EmbedProvider provider = EmbedProvider.from(settings.loadSettings().getDefaultEmbed());
        String tmdbId = media.getTmdbId();
        // With the TMDB-based provider and no TMDB id, nothing is tried and the dialog stays visible.
        if (provider == EmbedProvider.MEGAEMBED && (tmdbId == null || tmdbId.isEmpty())) {
            Logger7.tag("TAG").log("IMDB ID missing");
            return;
        }

        // Built before the switch even for other providers; with a null id, String.format writes
        // null into the path, but only the MEGAEMBED branch opens it, and that branch passed the
        // check above.
        String megaUrl = String.format("https://mgeb.top/embed/%s/%s/%s", tmdbId, season.getSeasonNumber(), episode.getEpisodeNumber());

        switch (provider) {
            case VIDSRC: { MediaUtils.openEmbedUrl(context, vidsrcUrl); break; }
            case MEGAEMBED: { MediaUtils.openEmbedUrl(context, megaUrl); break; }
            case STREAMIMDB:
                MediaUtils.openEmbedUrl(context, EmbedUrlResolver.buildStreamTvUrl(media.getImdbExternalId(), season.getSeasonNumber(), episode.getEpisodeNumber()));
                break;
            default:
                // The early return skips the dismiss, so the dialog remains.
                ErrorUtils.throwIllegalState("Unexpected value: " , provider);
                return;
        }
        MediaUtils.dismissDialog(dialog);
    }
}
