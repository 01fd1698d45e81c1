/*
 * A paged RecyclerView adapter that shows Cast items as a profile image and a name, animates each
 * row the first time its position is bound, and opens CastDetailsActivity for a tapped cast. Items
 * come from attachLifecycle, which hands an ItemList to submitData tied to the context's
 * lifecycle. Rows are told apart by CAST_DIFF_CALLBACK. The animateItems flag is shared between
 * binding and the scroll listener added in onAttachedToRecyclerView: it starts true and the first
 * scroll state change turns it off.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.credits.Cast;
import com.seldetia.ui.casts.CastDetailsActivity;

public class CastAdapter2 extends BaseListAdapter {
    /**
     * Supplies DiffUtil with the item and content checks used when submitted lists are compared;
     * both overrides cast their arguments to Cast, so any other item type fails with
     * ClassCastException.
     */
    public static final DiffUtil.ItemCallback CAST_DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        public boolean idMatch(Cast cast, Cast cast2) {
            return String.valueOf(cast.getId()).equals(cast2.getId());
        }

        // Contents are the same exactly when Cast.equals says so, so rows whose Cast objects are
        // equal are not rebound.
        public boolean contentsMatch(Cast cast, Cast cast2) {
            return cast.equals(cast2);
        }

        @Override
        public boolean areContentsTheSame(Object cast, Object cast2) {
            return contentsMatch((Cast) cast, (Cast) cast2);
        }

        @Override
        public boolean areItemsTheSame(Object cast, Object cast2) {
            return idMatch((Cast) cast, (Cast) cast2);
        }
    };
    /**
     * While true, rows are animated with their position passed in; once a scroll state change
     * clears it, -1 is passed instead.
     */
    public boolean animateItems;
    public final int animationStyle;
    public final Context context;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    public int lastAnimatedPosition;

    public CastAdapter2(Context context, int animationStyle) {
        super(CAST_DIFF_CALLBACK);
        this.lastAnimatedPosition = -1;
        this.animateItems = true;
        this.context = context;
        this.animationStyle = animationStyle;
    }

    public static void setAnimateItems(CastAdapter2 adapter, boolean animateItems) {
        adapter.animateItems = animateItems;
    }

    /**
     * Animates only positions beyond the highest one animated before, so scrolling back up replays
     * nothing. For example, after positions 0 to 3 are bound, binding 2 again changes nothing,
     * while binding 4 animates it and moves the mark to 4.
     */
    public final void animateItemAt(View view, int position) {
        if (position > this.lastAnimatedPosition) {
            ViewAnimations.animate(view, this.animateItems ? position : -1, this.animationStyle);
            this.lastAnimatedPosition = position;
        }
    }

    /**
     * A null item from getItem leaves the holder untouched: no image, name, animation or click
     * listener is set.
     */
    public void bindCast(CastViewHolder castViewHolder, int position) {
        final Cast cast = (Cast) getItem(position);
        if (cast != null) {
            MediaUtils.loadImage(this.context, castViewHolder.imageView, cast.getProfilePath());
            animateItemAt(castViewHolder.itemView, position);
            castViewHolder.nameView.setText(cast.getName());
            // The listener captures this bind's Cast and replaces any listener left by an earlier
            // bind of the recycled holder, so a tap always opens the cast now shown. It starts the
            // activity from the adapter's context with the cast under the "cast" extra.
            castViewHolder.itemContainer.setOnClickListener(view -> {
                Intent intent = new Intent(this.context, CastDetailsActivity.class);
                intent.putExtra("cast", cast);
                this.context.startActivity(intent);
            });
        }
    }

    /**
     * Any scroll state change, including the start of a drag, permanently turns off the position
     * argument for later animations; nothing in this class sets animateItems back to true.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                CastAdapter2.setAnimateItems(CastAdapter2.this, false);
                super.onScrollStateChanged(recyclerView2, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCast((CastViewHolder) viewHolder, position);
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the item view itself.
        return new CastViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds.itemCast, viewGroup, false));
    }

    /**
     * The context must be a LifecycleOwner such as an activity; any other context fails here with
     * ClassCastException.
     */
    public void attachLifecycle(ItemList itemList) {
        submitData(((LifecycleOwner) this.context).getLifecycle(), itemList);
    }

    public static class CastViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final LinearLayout itemContainer;
        public final TextView nameView;

        public CastViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(ViewIds5.castName);
            this.imageView = (ImageView) view.findViewById(ViewIds5.castImage);
            this.itemContainer = (LinearLayout) view.findViewById(ViewIds5.castContainer);
        }
    }
}
