/*
 * Serves the embed button of the player dialog that StreamSelectionCallback builds after the user
 * picks one of several sources. The button's series lookup emits a Media here on the main thread.
 * openEmbed turns it into an embed URL for the default provider, opens it, and dismisses that
 * player dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.serie.Season;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

class SelectedEmbedSubscriber implements Observer {
    private final Season season;
    private final Episode episode;
    private final Context context;
    private final SettingsStore settings;
    private final Dialog dialog;
    private final StreamSelectionCallback owner;


    public SelectedEmbedSubscriber(StreamSelectionCallback streamSelectionCallback, Season season, Episode episode, SettingsStore settings, Context context, Dialog dialog) {
        this.season = season;
        this.episode = episode;
        this.settings = settings;
        this.context = context;
        this.dialog = dialog;
        this.owner = streamSelectionCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Observer required override — no action needed
    }

    @Override
    public void onNext(Object media) {
        // Any item that is not a Media throws a ClassCastException at this cast.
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
        // Example: IMDB id tt1, season 2 and episode 4 become tv?imdb=tt1&season=2&episode=4,
        // joined to the base URL from settings.
        String query = "tv?imdb=" + media.getImdbExternalId() + "&season=" + season.getSeasonNumber() + "&episode=" + episode.getEpisodeNumber();
        String vidsrcUrl = EmbedUrlResolver.getVidsrcBaseUrl(settings) + query;

        // The provider comes from the default embed setting at the moment the lookup returns.
        EmbedProvider provider = EmbedProvider.from(settings.loadSettings().getDefaultEmbed());
        String tmdbId = media.getTmdbId();
        // With the TMDB-based provider and no TMDB id, nothing opens and the dialog stays open.
        if (provider == EmbedProvider.MEGAEMBED && (tmdbId == null || tmdbId.isEmpty())) {
            Logger7.tag("TAG").log("IMDB ID missing");
            return;
        }

        // Formats the TMDB id, season and episode as three path segments, for example 603/2/4;
        // only the MEGAEMBED case uses it.
        String megaUrl = String.format("https://mgeb.top/embed/%s/%s/%s", tmdbId, season.getSeasonNumber(), episode.getEpisodeNumber());

        switch (provider) {
            case VIDSRC: { MediaUtils.openEmbedUrl(context, vidsrcUrl); break; }
            case MEGAEMBED: { MediaUtils.openEmbedUrl(context, megaUrl); break; }
            case STREAMIMDB:
                MediaUtils.openEmbedUrl(context, EmbedUrlResolver.buildStreamTvUrl(media.getImdbExternalId(), season.getSeasonNumber(), episode.getEpisodeNumber()));
                break;
            default:
                ErrorUtils.throwIllegalState("Unexpected value: " , provider);
                // Skips the dismiss, leaving the player dialog on screen.
                return;
        }
        // Closes the player dialog once a URL has been handed to openEmbedUrl.
        MediaUtils.dismissDialog(dialog);
    }
}
