/*
 * Takes the series Media emitted by an RxJava lookup, opens the episode's embed page with the
 * provider chosen in settings, and then dismisses the dialog it was given. onNext casts each item
 * to Media and passes it to openEmbed. openEmbed combines the media's IMDB or TMDB id with the
 * season and episode numbers held since construction. A failed lookup is logged, shown as a short
 * toast and also closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.serie.Season;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

class DirectEmbedSubscriber implements Observer {
    private final Context context;
    private final Season season;
    private final SettingsStore settings;
    private final Episode episode;
    private final Dialog dialog;
    private final SourceSelectionListener owner;
    public DirectEmbedSubscriber(SourceSelectionListener owner, Season season, Episode episode, SettingsStore settings, Context context, Dialog dialog) {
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
        // Assumes the source emits Media; any other item type fails here with a
        // ClassCastException.
        openEmbed((Media) media);
    }

    @Override
    public void onError(Throwable e) {
        // Report the failed lookup to the user and close the dialog
        Logger7.tag("TAG").log(String.valueOf(e.getMessage()));
        Toast.makeText(context, "Unable to load the episode", Toast.LENGTH_SHORT).show();
        MediaUtils.dismissDialog(dialog);
    }

    @Override
    public void onComplete() {
        // Observer required override — no action needed
    }

    public void openEmbed(Media media) {
        // With IMDB id tt1, season 2 and episode 5, the query is tv?imdb=tt1&season=2&episode=5,
        // appended to the base URL read from settings.
        String query = "tv?imdb=" + media.getImdbExternalId() + "&season=" + season.getSeasonNumber() + "&episode=" + episode.getEpisodeNumber();
        String vidsrcUrl = EmbedUrlResolver.getVidsrcBaseUrl(settings) + query;

        // Settings are read on every emission, so the current default embed setting decides the
        // provider.
        EmbedProvider provider = EmbedProvider.from(settings.loadSettings().getDefaultEmbed());
        String tmdbId = media.getTmdbId();
        // Only the TMDB-based provider needs the id, so a missing TMDB id blocks it alone and keeps
        // the dialog open.
        if (provider == EmbedProvider.MEGAEMBED && (tmdbId == null || tmdbId.isEmpty())) {
            Logger7.tag("TAG").log("IMDB ID missing");
            return;
        }

        // Id, season and episode become path segments, for example 603/2/5; only the MEGAEMBED
        // case uses this string.
        String megaUrl = String.format("https://mgeb.top/embed/%s/%s/%s", tmdbId, season.getSeasonNumber(), episode.getEpisodeNumber());

        switch (provider) {
            case VIDSRC: { MediaUtils.openEmbedUrl(context, vidsrcUrl); break; }
            case MEGAEMBED: { MediaUtils.openEmbedUrl(context, megaUrl); break; }
            case STREAMIMDB:
                MediaUtils.openEmbedUrl(context, EmbedUrlResolver.buildStreamTvUrl(media.getImdbExternalId(), season.getSeasonNumber(), episode.getEpisodeNumber()));
                break;
            default:
                // Returns before the dismiss below, so an unmatched provider leaves the dialog
                // showing.
                ErrorUtils.throwIllegalState("Unexpected value: " , provider);
                return;
        }
        MediaUtils.dismissDialog(dialog);
    }
}
