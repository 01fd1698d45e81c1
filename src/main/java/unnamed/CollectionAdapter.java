/*
 * Lists media collections as poster tiles whose names are broken into one word per line. Tapping a
 * tile opens a full-screen bottom dialog. The dialog pushes the collection id into the observers
 * LiveData, which is switch-mapped into paged data from the view model's profile source. Each
 * emission sets a grid layout on the dialog's list and installs the shared navigator adapter.
 * updateData must run before binding, because binding and the dialog use the stored context, which
 * must be a BaseActivity.
 */
package unnamed;

import com.seldetia.R;
import androidx.lifecycle.MutableLiveData;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.collections.MediaCollection;
import com.seldetia.ui.base.BaseActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class CollectionAdapter extends RecyclerView.Adapter {
    public final ApiService viewModel;
    public final MediaListAdapter navigator;
    public List items;
    public Context context;
    /**
     * Holds the selected collection id as a string; every new value switches the paged LiveData to
     * a new source for that id.
     */
    public final MutableLiveData<String> observers = new MutableLiveData<>();
    /**
     * Paging configuration shared by every LiveData built in getCollectionLiveData.
     */
    public RequestQueue mediaState = PagingHelper.config(12, false);

    public CollectionAdapter(ApiService viewModel, MediaListAdapter adapter) {
        super();
        this.viewModel = viewModel;
        navigator = adapter;
    }

    @Override
    public int getItemCount() {
        // A null list, before updateData has run, shows as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    /**
     * Swaps the list and the context together and redraws every row, since rows are not diffed.
     */
    public void updateData(List items, Context context) {
        this.items = items;
        this.context = context;
        notifyDataSetChanged();
    }

    public LiveData getCollectionLiveData() {

        CollectionAdapter adapter = this;
        // Each call builds a new switched LiveData, so each dialog observes its own chain; a
        // change to observers drops the previous source and builds a new one through the view
        // model.
        return LiveDataUtils.switchMap(adapter.observers, (Function1<String, LiveData>) it -> {
            ProfilePageSource newSource;
            newSource = adapter.viewModel.newProfileSource(it);
            return PagingHelper.toLiveData(adapter.mediaState, newSource);
        });
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CollectionItemBinding binding = CollectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final CollectionItemBinding binding;
        public ViewHolder(CollectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bind(int position) {
            // Items are cast to MediaCollection, so the list must hold only that type.
            final MediaCollection collection = (MediaCollection) items.get(position);
            com.bumptech.glide.Glide.with(context).asBitmap().load(collection.getPosterPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.posterImage);
            final String linkName = collection.getName();
            if (linkName != null && !linkName.isEmpty()) {
                // One word per line
                final String[] words = linkName.split("\\s+");
                final StringBuilder newtext = new StringBuilder();
                for (final String word : words) {
                    newtext.append(word).append("\n");
                }
                // trim removes the trailing newline and any empty leading line; for example, "Star
                // Wars Saga" becomes "Star", "Wars" and "Saga" on three lines.
                binding.nameText.setText(newtext.toString().trim());
            } else {
                binding.nameText.setText("");
            }
            final String name = collection.getName();
            // The captured name becomes the dialog title; a null name goes through to setText
            // unchanged.
            binding.itemLayout.setOnClickListener(view -> showCollectionDialog(CollectionAdapter.this, collection, name, view));
        }

        /**
         * Static, so the adapter arrives explicitly; its context supplies both the dialog's host
         * and the lifecycle owner for observing.
         */
        public static void showCollectionDialog(final CollectionAdapter viewHolder, final MediaCollection mov, final String title, final View view) {
            final Dialog dialog = new Dialog(viewHolder.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.collectionDialog);
            // Back presses and outside touches do not dismiss the dialog; only the close button
            // does.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A copy of the current attributes, so only gravity and size change. Width and height
            // fill the window, and they are applied after show().
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            final RecyclerView rc = (RecyclerView) dialog.findViewById(ViewIds.collectionRecycler);
            ((TextView) dialog.findViewById(ViewIds.collectionTitle)).setText(title);
            // setValue must run on the main thread; the id is in place before the switched
            // LiveData is observed, so the first source loads this collection.
            viewHolder.observers.setValue(String.valueOf(mov.getId()));
            final LiveData collectionData = viewHolder.getCollectionLiveData();
            final Observer collectionObserver = list -> showCollectionItems(viewHolder, rc, (ItemList) list);
            // Observing with the activity throws ClassCastException if the context is not a
            // BaseActivity.
            collectionData.observe((BaseActivity) viewHolder.context, collectionObserver);
            // Removing the observer on dismiss stops later pages from reaching the RecyclerView of
            // a closed dialog.
            dialog.setOnDismissListener(dismissed -> collectionData.removeObserver(collectionObserver));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            MediaUtils.styleDialog(dialog, viewHolder.context);
            // This click listener is the only route to dismissal while the dialog is not
            // cancelable.
            dialog.findViewById(ViewIds.closeButton).setOnClickListener(closeView -> closeDialog(dialog, closeView));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            MediaUtils.styleDialog(dialog, viewHolder.context);
        }


        /**
         * Runs on every emission of the collection LiveData, configuring the grid and then handing
         * the list to the shared navigator adapter.
         */
        public static void showCollectionItems(final CollectionAdapter holder, final RecyclerView rv, final ItemList list) {
            int spans = 3;
            if (MediaUtils.isTablet(holder.context)) {
                // Tablets derive the column count from the screen using 140 as the per-column size
                // argument; phones keep 3 columns.
                spans = MediaUtils.getColumnCount(holder.context, 140);
            }
            final GridLayoutManager layoutManager = new GridLayoutManager(holder.context, spans);
            rv.setLayoutManager(layoutManager);
            // Spacing is 4 dp converted to pixels on tablets and 0 on phones, passed with the same
            // span count as the layout manager.
            final GridSpacingDecoration itemDecoration = new GridSpacingDecoration(spans, MediaUtils.dpToPx(holder.context, MediaUtils.isTablet(holder.context) ? 4 : 0), true);
            rv.addItemDecoration(itemDecoration);
            // The navigator is one adapter per CollectionAdapter, so every dialog from this
            // adapter rebinds the same instance to the newest list.
            holder.navigator.bindLifecycle((BaseActivity) holder.context, list);
            rv.setAdapter(holder.navigator);
        }


        public static void closeDialog(final Dialog dialog, final View view) {
            dialog.dismiss();
        }
    }
}
