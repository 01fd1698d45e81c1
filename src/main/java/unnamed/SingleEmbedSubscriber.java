/*
 * Handles the embed button of the player dialog shown when the sources are not flagged as
 * multiple, in which case the first source is the one in play. StreamSelectionCallback subscribes
 * it to a series lookup. When the Media arrives on the main thread, openEmbed selects the default
 * provider from settings, opens that provider's URL for this season and episode, and closes the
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

class SingleEmbedSubscriber implements Observer {
    private final Context context;
    private final Episode episode;
    private final Season season;
    private final SettingsStore settings;
    private final Dialog dialog;
    private final StreamSelectionCallback owner;
    public SingleEmbedSubscriber(StreamSelectionCallback owner, Season season, Episode episode, SettingsStore settings, Context context, Dialog dialog) {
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
        // Each item is cast to Media before use; any other type throws.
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
        // Season 4, episode 1 and IMDB id tt1 give tv?imdb=tt1&season=4&episode=1, appended to the
        // base URL taken from settings.
        String query = "tv?imdb=" + media.getImdbExternalId() + "&season=" + season.getSeasonNumber() + "&episode=" + episode.getEpisodeNumber();
        String vidsrcUrl = EmbedUrlResolver.getVidsrcBaseUrl(settings) + query;

        EmbedProvider provider = EmbedProvider.from(settings.loadSettings().getDefaultEmbed());
        String tmdbId = media.getTmdbId();
        // With the TMDB-based provider, a null or empty TMDB id stops here: no URL opens and the dialog stays on screen.
        if (provider == EmbedProvider.MEGAEMBED && (tmdbId == null || tmdbId.isEmpty())) {
            Logger7.tag("TAG").log("IMDB ID missing");
            return;
        }

        // Yields id/season/episode, such as 603/4/1; a null id would print as null, but for
        // MEGAEMBED that case has already returned above.
        String megaUrl = String.format("https://mgeb.top/embed/%s/%s/%s", tmdbId, season.getSeasonNumber(), episode.getEpisodeNumber());

        switch (provider) {
            case VIDSRC: { MediaUtils.openEmbedUrl(context, vidsrcUrl); break; }
            case MEGAEMBED: { MediaUtils.openEmbedUrl(context, megaUrl); break; }
            case STREAMIMDB:
                MediaUtils.openEmbedUrl(context, EmbedUrlResolver.buildStreamTvUrl(media.getImdbExternalId(), season.getSeasonNumber(), episode.getEpisodeNumber()));
                break;
            default:
                // Returning here bypasses the dismiss, so the dialog remains.
                ErrorUtils.throwIllegalState("Unexpected value: " , provider);
                return;
        }
        // Reached from each of the three provider branches.
        MediaUtils.dismissDialog(dialog);
    }
}
