/*
 * RecyclerView adapter that shows cast members as rows with a photo, a name and a character.
 * setCasts replaces the list and redraws every row. Each bind reads the default cast option from
 * the settings store, and that one value decides both the image URL and whether tapping the row
 * opens the details screen. A null option is handled the same way as "IMDB".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.seldetia.data.model.credits.Cast;
import com.seldetia.ui.casts.CastDetailsActivity;

import java.util.List;

public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    /**
     * Stays null until setCasts is called.
     */
    public List casts;
    public final Context context;
    public SettingsStore provider;


    public CastAdapter(SettingsStore provider, Context context) {
        this.provider = provider;

        this.context = context;
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CastItemBinding binding = CastItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CastViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Before any list is set, the adapter reports zero rows.
        if (casts != null) {
            return casts.size();
        } else {
            return 0;
        }
    }

    public void setCasts(List casts) {
        this.casts = casts;
        // Redraws every row, because no finer-grained change is known.
        notifyDataSetChanged();
    }

    public class CastViewHolder extends RecyclerView.ViewHolder {

        public final CastItemBinding binding;

        public CastViewHolder(CastItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(int pos) {

            final Cast cast = (Cast) casts.get(pos);

            // When the option is null or "IMDB", the configured cover path is put in front of the
            // profile path; for example, "base/" and "p.jpg" give "base/p.jpg". Any other option
            // uses the profile path unchanged.
            final String url =
                    (provider.loadSettings().getDefaultCastOption() == null || provider.loadSettings().getDefaultCastOption().equals("IMDB"))
                            ? provider.loadSettings().getImdbCoverPath() + cast.getProfilePath()
                            : cast.getProfilePath();

            // Details are only opened for IMDB cast entries
            final boolean disabled = provider.loadSettings().getDefaultCastOption() != null && !provider.loadSettings().getDefaultCastOption().equals("IMDB");

            // The placeholder shows until the bitmap arrives; DiskCacheStrategy.ALL caches both
            // the source and the decoded image.
            Glide.with(context).asBitmap().load(url).centerCrop().placeholder(IconIds.castPlaceholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.castImage);

            // The listener captures the disabled flag as it was at bind time, so a settings change
            // only takes effect when the row is bound again.
            binding.castItem.setOnClickListener(v -> {

                if (disabled) {
                    return;
                }

                final Intent intent = new Intent(context, CastDetailsActivity.class);
                intent.putExtra("cast", cast);
                // NEW_TASK lets startActivity work when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });


            binding.castName.setText(cast.getName());
            binding.castCharacter.setText(cast.getCharacter());


        }
    }

}
