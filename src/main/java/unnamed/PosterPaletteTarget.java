/*
 * A Glide target that loads a featured poster bitmap and derives the row's gradient background
 * from it. While loading, it shows the placeholder and a fixed dark gradient. When the bitmap
 * arrives, it is stored on the holder, and a Palette is generated asynchronously, whose colors
 * then replace the gradient. The holder's current poster URL is compared with this item's poster
 * both before saving and inside the palette callback, so a holder rebound to another item keeps
 * its own image and colors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetia.data.model.featureds.Featured;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Objects;

import unnamed.FeaturedAdapter.FeaturedViewHolder;

// Class for poster loading with palette
    public class PosterPaletteTarget extends CustomTarget<Bitmap> {
        private final Featured featured;
        private final FeaturedViewHolder holder;

        public PosterPaletteTarget(FeaturedViewHolder holder, Featured featured) {
            this.featured = featured;
            this.holder = holder;
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            // Set placeholder with default gradient colors
            holder.binding.posterImage.setImageDrawable(placeholder);
            // RGB(18,18,18) to RGB(12,12,12) stays until palette colors arrive, or for good if no
            // palette is produced.
            holder.applyGradientBackground(
                    Color.rgb(18, 18, 18),
                    Color.rgb(12, 12, 12));
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            Bitmap bitmap = resource;
            applyPalette(bitmap, transition);

        }

        /**
         * Analysis scales the bitmap down to about 13824 pixels of area when it is larger (for
         * example 144 x 96) and keeps at most 12 colors. The result is delivered later, which is
         * why the URL is checked again inside the callback.
         */
        public void applyPalette(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
            // Validate poster URL still matches
            if (!Objects.equals(holder.posterUrl, featured.getPosterPath())) {
                return;
            }

            // Save bitmap
            holder.setPosterBitmap(bitmap);
            // Generate palette
            Palette.from(bitmap)
                    .maximumColorCount(12)
                    .resizeBitmapArea(13824)
                    .generate(palette -> {
                        // A null palette leaves the placeholder gradient in place.
                        if (palette != null) {
                            if (!Objects.equals(holder.posterUrl, featured.getPosterPath())) return;

                            // The returned array must have at least three entries; indices 1 and 2
                            // become the two gradient colors.
                            int[] content = holder.getPaletteColors(palette, featured.getPosterPath());
                            holder.applyGradientBackground(content[1], content[2]);

                        }
                    });
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }


        }
