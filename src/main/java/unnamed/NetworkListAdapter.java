/*
 * Shows a list of Network rows, each with a logo or a fallback icon and the name; tapping a row
 * opens a full-size dialog showing paged results for that network in a grid. setNetworks or
 * updateNetworks must supply the list and a Context before rows are bound. A click writes the
 * network id into networkIdQuery, getPagedNetworks switches that id into a paged source from the
 * repository, and an observer puts the shared networkAdapter into the dialog grid. Dismissing the
 * dialog removes that observer.
 */
package unnamed;

import com.seldetia.R;
import androidx.lifecycle.MutableLiveData;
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

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.networks.Network;
import com.seldetia.ui.base.BaseActivity;

import java.util.List;
import java.util.Objects;

public class NetworkListAdapter extends RecyclerView.Adapter<NetworkListAdapter.NetworkViewHolder> {
    public final MediaListAdapter networkAdapter;
    public final ApiService repository;
    /**
     * Holds the id of the last tapped network as a String; each row click sets it.
     */
    public final MutableLiveData<String> networkIdQuery = new MutableLiveData<>();
    /**
     * Paging configuration reused by every source that getPagedNetworks builds.
     */
    public RequestQueue logoPager = PagingHelper.create(12, false);

    public boolean logosEnabled = true;
    public List<Network> networks;
    public Context context;

    public NetworkListAdapter(ApiService repository, MediaListAdapter networkAdapter) {
        this.repository = repository;
        this.networkAdapter = networkAdapter;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before any data is set.
        return networks != null ? networks.size() : 0;
    }

    /**
     * Always turns logos on; call setNetworks directly to show the fallback icon instead.
     */
    public void updateNetworks(List<Network> networks, Context context) {
        setNetworks(networks, context, true);
    }

    public void setNetworks(List<Network> networks, Context context, boolean logosEnabled) {
        this.networks = networks;
        this.context = context;
        this.logosEnabled = logosEnabled;
        // The whole list is rebound, since the new list may differ anywhere.
        notifyDataSetChanged();
    }


    public LiveData<ItemList> getPagedNetworks() {
        // Each call builds a new LiveData; each value of networkIdQuery produces a fresh paged
        // source for that id.
        return LiveDataUtils.switchMap(networkIdQuery, id -> PagingHelper.toLiveData(logoPager, repository.newFavoriteSource((String) id, false, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public NetworkViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemNetworkBinding binding = ItemNetworkBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new NetworkViewHolder(binding);
    }


    public class NetworkViewHolder extends RecyclerView.ViewHolder {
        public final ItemNetworkBinding binding;

        public NetworkViewHolder(@NonNull ItemNetworkBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }


        public void bind(int position) {

            // Reads the adapter's current list, so it must not have shrunk since the row was laid
            // out.
            Network network = networks.get(position);
            if (logosEnabled) {
                MediaUtils.loadImage(context, binding.logoImage, network.getLogoPath());
            } else {
                // With logos off, every row shows the same account icon.
                binding.logoImage.setImageResource(R.drawable.ic_user_account);
            }
            binding.nameText.setText(network.getName());


            binding.card.setOnClickListener(v -> {


                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_dialog);
                dialog.setCancelable(false);
                // Throws if the dialog has no window.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Starts from the window's current attributes and changes only gravity and size;
                // they are applied after show.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                RecyclerView list = dialog.findViewById(R.id.mediaList);
                TextView dialogTitle = dialog.findViewById(R.id.textView);
                dialogTitle.setText(network.getName());

                // The id is set before getPagedNetworks is called, so the new switchMap sees it as
                // soon as it is observed.
                networkIdQuery.setValue(String.valueOf(network.getId()));
                LiveData<ItemList> pagedNetworks = getPagedNetworks();
                Observer<ItemList> observer = itemList -> {
                    int spanCount = 3;
                    // Phones use 3 columns; tablets ask MediaUtils for a count using 140, and also
                    // get 4 dp spacing instead of 0.
                    if (MediaUtils.isTablet(context)) {
                        spanCount = MediaUtils.getColumnCount(context, 140);
                    }
                    list.setLayoutManager(new GridLayoutManager(context, spanCount));
                    list.addItemDecoration(new GridSpacingDecoration(spanCount, MediaUtils.dpToPx(context, MediaUtils.isTablet(context) ? 4 : 0), true));
                    // Context must be a BaseActivity, otherwise this cast and the observe call
                    // below throw ClassCastException.
                    networkAdapter.bindLifecycle((BaseActivity) context, itemList);
                    list.setAdapter(networkAdapter);
                };
                pagedNetworks.observe((BaseActivity) context, observer);

                dialog.show();
                dialog.getWindow().setAttributes(lp);
                MediaUtils.styleDialog(dialog, context);

                View closeButton = dialog.findViewById(R.id.closeButton);
                // Dropping the observer on dismiss stops later page loads from touching the closed
                // dialog's list.
                dialog.setOnDismissListener(d -> pagedNetworks.removeObserver(observer));
                closeButton.setOnClickListener(view -> dialog.dismiss());

                dialog.show();
                dialog.getWindow().setAttributes(lp);
            });
        }

    }
}
