/*
 * Shows latest-episode entries in a RecyclerView, each row with a still image, a title line, a
 * rating and two tap targets. setData supplies the items and the services used at bind time. Until
 * then items is null and getItemCount reports 0, so no holder is created and onCreateViewHolder
 * never reads the still-null settings store. Tapping a row fetches the series and hands it to
 * SerieDetailsObserver. Tapping play fetches episode details, then either launches playback
 * through EpisodeLauncher or shows a no-stream error. All holders share the one ItemState passed
 * to the constructor.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.LatestEpisodes;

import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import com.bumptech.glide.Glide;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class EpisodeAdapter3 extends RecyclerView.Adapter<EpisodeAdapter3.EpisodeViewHolder> {

    public Context context;

    /**
     * One ItemState shared by every binding; its shadowsEnabled flag is rewritten each time a
     * holder is created.
     */
    public final ItemState bindingAccessor;

    public final RewardedAdsManager sessionAccessor;

    public UserSessionStore sessionProvider;

    /**
     * Raw list whose elements bind casts to LatestEpisodes, so any other element type fails at
     * bind time.
     */
    public List items;

    public Activity activity;

    public SettingsStore placementProvider;

    public ApiService server;

    public AdManager payloadProvider;

    public EpisodeAdapter3(ItemState logger, RewardedAdsManager tokenManager, Activity activity) {
        this.bindingAccessor = logger;
        this.activity = activity;
        this.sessionAccessor = tokenManager;
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        return list != null ? list.size() : 0;
    }


    /**
     * Replaces all state at once and redraws every row through notifyDataSetChanged; it must run
     * before the list can show anything.
     */
    public void setData(Context context, List list, SettingsStore logger, ApiService provider, UserSessionStore tokenDao, AdManager repository) {
        this.items = list;
        this.context = context;
        this.placementProvider = logger;
        this.server = provider;
        this.sessionProvider = tokenDao;
        this.payloadProvider = repository;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public EpisodeAdapter3.EpisodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.setItemState(this.bindingAccessor);
        // Settings are read on each holder creation, so a changed shadow setting reaches holders
        // made afterwards; an enableShadows of 1 turns shadows on and any other value turns them
        // off.
        this.bindingAccessor.shadowsEnabled.set(this.placementProvider.loadSettings().getEnableShadows() == 1);
        // Boolean.TRUE.equals treats a null flag as false.
        MediaUtils.applyCardShadow(viewGroup.getContext().getApplicationContext(), (CardView) binding.getRoot().findViewById(ViewIds5.card), Boolean.TRUE.equals(this.bindingAccessor.shadowsEnabled.get()));
        return new EpisodeAdapter3.EpisodeViewHolder(binding);
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public final ItemEpisodeBinding binding;

        public EpisodeViewHolder(ItemEpisodeBinding episodeBinding) {
            super(episodeBinding.getRoot());
            this.binding = episodeBinding;
        }

        public void bind(int position) {
            LatestEpisodes model = (LatestEpisodes) EpisodeAdapter3.this.items.get(position);
            // Loads the still as a bitmap, cropped to fill, cached on disk in all forms, with a
            // cross-fade and a placeholder shown while loading.
            Glide.with(EpisodeAdapter3.this.context).asBitmap().load(model.getStillPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).placeholder(IconIds.placeholder).into(this.binding.episodeImage);

            this.binding.itemContainer.setOnClickListener(view -> {
                // The series lookup runs on the IO scheduler and delivers on the main thread,
                // where SerieDetailsObserver starts the details screen.
                EpisodeAdapter3.this.server.getSerieById(String.valueOf(model.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsObserver(EpisodeViewHolder.this));
            });
            // Season and episode numbers are joined with no separator: name Show, season 2,
            // episode 5 and episode name Pilot give Show : 25 : Pilot.
            this.binding.episodeTitle.setText(model.getName() + " : " + (model.getSeasonNumber() + "" + model.getEpisodeNumber() + " : " + model.getEpisodeName()));
            // The bar gets half the vote average, so 8.4 shows as 4.2.
            this.binding.ratingBar.setRating(model.getVoteAverage() / 2.0f);
            this.binding.voteText.setText(String.valueOf(model.getVoteAverage()));
            this.binding.playButton.setOnClickListener(view -> fetchEpisode(model));
        }

        private void fetchEpisode(LatestEpisodes episodes) {
            // Passes the episode id, the fixed value 1 and the API key from settings; cache()
            // replays the fetched response to any later subscriber of this stream.
            EpisodeAdapter3.this.server.getEpisodeDetails(String.valueOf(episodes.getEpisodeId()), "1", EpisodeAdapter3.this.placementProvider.loadSettings().getApiKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new Observer() {
                public void handleResponse(MovieResponse data) {
                    Episode moreData = pickEpisode(data);
                    // Playback starts only when an episode was found and it carries at least one
                    // video; otherwise the user sees the no-stream error.
                    if (moreData != null && moreData.getVideos() != null && !moreData.getVideos().isEmpty()) {
                        EpisodeLauncher.launch(EpisodeAdapter3.this.context, moreData, EpisodeAdapter3.this.placementProvider, EpisodeAdapter3.this.payloadProvider, EpisodeAdapter3.this.sessionProvider, EpisodeAdapter3.this.server, EpisodeViewHolder.this.binding.playButton, false, EpisodeAdapter3.this.sessionAccessor, EpisodeAdapter3.this.activity);
                    } else {
                        ErrorHandler.showNoStreamError(EpisodeAdapter3.this.context);
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable th) {
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((MovieResponse) o);
                }

                @Override
                public void onSubscribe(Disposable d) {
                }
            });
        }

        private Episode pickEpisode(MovieResponse response) {
            // A null response counts as no episode, which leads to the no-stream error.
            if (response == null) {
                return null;
            }
            // Prefer the episode list, then the single episode block.
            if (response.getEpisodes() != null && !response.getEpisodes().isEmpty()) {
                return (Episode) response.getEpisodes().get(0);
            }
            if (response.getEpisode() != null && !response.getEpisode().isEmpty()) {
                return (Episode) response.getEpisode().get(0);
            }
            return null;
        }

        public EpisodeAdapter3 getAdapter() {
            // Gives SerieDetailsObserver a way to reach the adapter's context.
            return EpisodeAdapter3.this;
        }
    }

    public void bindHolder(EpisodeAdapter3.EpisodeViewHolder holder, int position) {
        holder.bind(position);
    }
}
