/*
 * Shows one cast member on the shared details layout. onCreate hides the spinner and the play,
 * favourite and trailer controls, fills name, character and photo from the serialized Cast extra,
 * then starts the movie and serie credit requests. Each answer goes through showCredits, which
 * appends to a running list so both kinds end up in one row. A missing extra closes the screen
 * with an error toast.
 */
package com.seldetia.ui.casts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldetia.R;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.credits.Cast;
import com.seldetia.di.Injectable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.ApiService;
import unnamed.ItemState;
import unnamed.MediaAdapter4;
import unnamed.SettingsStore;

/**
 * Cast member: opened by CastAdapter/CastAdapter2 with the "cast" extra. Shows the
 * member's name, character and photo, and the titles they appear in (getMovieCredits and
 * getSerieCredits), which open their details screens.
 */
public class CastDetailsActivity extends AppCompatActivity implements Injectable {

    @Inject
    public ApiService mediaRepository;
    @Inject
    public SettingsStore settings;

    public Cast cast;
    public MediaAdapter4 creditsAdapter;
    /**
     * Collects titles from both credit requests in arrival order; showCredits gives the adapter a
     * fresh copy of it on each update.
     */
    public final List<Object> credited = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_details);
        // Read as a Serializable, so the caller must have put the Cast into the intent as one.
        cast = (Cast) getIntent().getSerializableExtra("cast");
        if (cast == null) {
            Toast.makeText(this, R.string.details_load_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ProgressBar loading = findViewById(R.id.details_progress);
        // The shared layout's spinner and buttons have no use for a cast member, so they are
        // hidden.
        loading.setVisibility(View.GONE);
        findViewById(R.id.details_play).setVisibility(View.GONE);
        findViewById(R.id.details_favorite).setVisibility(View.GONE);
        findViewById(R.id.details_trailer).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.details_title)).setText(cast.getName());
        ((TextView) findViewById(R.id.details_genres)).setText(cast.getCharacter());
        ImageView photo = findViewById(R.id.details_poster);
        if (!TextUtils.isEmpty(cast.getProfilePath())) {
            // Relative paths get the cover base prefixed: with base B, "/p.jpg" loads B +
            // "/p.jpg", while paths starting with "http", or any path when no base is set, load as
            // given.
            String base = settings != null && settings.loadSettings().getImdbCoverPath() != null
                    && !cast.getProfilePath().startsWith("http") ? settings.loadSettings().getImdbCoverPath() : "";
            Glide.with(getApplicationContext()).load(base + cast.getProfilePath()).into(photo);
        }

        creditsAdapter = new MediaAdapter4(new ItemState(), settings);
        RecyclerView credits = findViewById(R.id.details_related);
        credits.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        credits.setAdapter(creditsAdapter);

        // A non-numeric id becomes 0 and is still requested.
        int castId = parseId(cast.getId());
        disposables.add(mediaRepository.getMovieCredits(castId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCredits, error -> { }));
        disposables.add(mediaRepository.getSerieCredits(castId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCredits, error -> { }));
    }

    /** Credits come as the answer's credits, a list of titles or a title carrying them as its relateds; movie and serie credits add up. */
    public final void showCredits(Object result) {
        // A MovieResponse gives its credits, a bare List is used as it is, a Media gives its
        // relateds, and anything else gives null.
        List<?> titles = result instanceof MovieResponse ? ((MovieResponse) result).getCredits() : result instanceof List ? (List<?>) result
                : result instanceof Media ? ((Media) result).getRelateds() : null;
        // Null or empty results leave the row untouched.
        if (titles != null && !titles.isEmpty()) {
            credited.addAll(titles);
            creditsAdapter.setMediaList(new ArrayList<>(credited));
        }
    }

    /**
     * Same rule as on the anime screen: "12" gives 12, while null or "x" gives 0.
     */
    public static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        // Disposes both credit requests if they are still running.
        disposables.clear();
        super.onDestroy();
    }
}
