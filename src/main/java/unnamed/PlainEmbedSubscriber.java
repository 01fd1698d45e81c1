/*
 * Opens an episode embed for series Media delivered through an RxJava Observer and then closes the
 * supplied dialog. Unlike the other embed observers here, it keeps no owner reference and takes
 * five constructor arguments. openEmbed picks one of three providers from settings, builds that
 * provider's URL from the media ids and the season and episode numbers, and opens it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.serie.Season;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

class PlainEmbedSubscriber implements Observer {
    private final Context context;
    private final Episode episode;
    private final Season season;
    private final SettingsStore settings;
    private final Dialog dialog;
    public PlainEmbedSubscriber(Season season, Episode episode, SettingsStore settings, Context context, Dialog dialog) {
        this.season = season;
        this.episode = episode;
        this.settings = settings;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Observer required override — no action needed
    }

    @Override
    public void onNext(Object media) {
        // The emitted item must be a Media, or the cast throws.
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
        // Season 1, episode 10 and IMDB id tt1 give tv?imdb=tt1&season=1&episode=10.
        String query = "tv?imdb=" + media.getImdbExternalId() + "&season=" + season.getSeasonNumber() + "&episode=" + episode.getEpisodeNumber();
        String vidsrcUrl = EmbedUrlResolver.getVidsrcBaseUrl(settings) + query;

        // Settings are loaded again for each emission rather than cached in a field.
        EmbedProvider provider = EmbedProvider.from(settings.loadSettings().getDefaultEmbed());
        String tmdbId = media.getTmdbId();
        // Missing TMDB id with the TMDB-based provider: nothing opens, and the dialog is left open.
        if (provider == EmbedProvider.MEGAEMBED && (tmdbId == null || tmdbId.isEmpty())) {
            Logger7.tag("TAG").log("IMDB ID missing");
            return;
        }

        // The path form is id/season/episode, for example 603/1/10.
        String megaUrl = String.format("https://mgeb.top/embed/%s/%s/%s", tmdbId, season.getSeasonNumber(), episode.getEpisodeNumber());

        switch (provider) {
            case VIDSRC: { MediaUtils.openEmbedUrl(context, vidsrcUrl); break; }
            case MEGAEMBED: { MediaUtils.openEmbedUrl(context, megaUrl); break; }
            case STREAMIMDB:
                MediaUtils.openEmbedUrl(context, EmbedUrlResolver.buildStreamTvUrl(media.getImdbExternalId(), season.getSeasonNumber(), episode.getEpisodeNumber()));
                break;
            default:
                // Returning here means the dismiss after the switch is not reached.
                ErrorUtils.throwIllegalState("Unexpected value: " , provider);
                return;
        }
        // Runs only after a VIDSRC, MEGAEMBED or STREAMIMDB URL was opened.
        MediaUtils.dismissDialog(dialog);
    }
}
