/*
 * Lists languages, each with a name and an optional flag. Tapping one opens a full-size dialog,
 * anchored to the bottom, that shows paged media for that language. The tap writes the language
 * code into selectedIso, and selectedPagingData maps that code to a paged source from the
 * repository. The dialog's observer sets up a grid and hands each result to the shared
 * mediaAdapter, and dismissing the dialog removes those observers.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.languages.Languages;
import com.seldetia.ui.base.BaseActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MediaListAdapter mediaAdapter;
    public final ApiService repository;

    /**
     * Set by updateData. bind casts it to BaseActivity when an item is tapped, so it must be one.
     */
    public Context context;
    public List languageList;
    public boolean showLogos = true;


    /**
     * Code of the most recently tapped language, which feeds selectedPagingData.
     */
    public final MutableLiveData<String> selectedIso = new MutableLiveData<>();

    /**
     * One config, shared by every paged source built in selectedPagingData.
     */
    public RequestQueue pagingConfig = PagingHelper.config(12, false);

    public LanguageAdapter(ApiService repository, MediaListAdapter mediaAdapter) {
        this.repository = repository;
        this.mediaAdapter = mediaAdapter;
    }

    @Override
    public int getItemCount() {
        // Zero until setData or updateData supplies a list.
        return languageList != null ? languageList.size() : 0;
    }

    public void setData(List languageList, Context context) {
        updateData(languageList, context, true);
    }

    public void updateData(List languageList, Context context, boolean showLogos) {
        this.languageList = languageList;
        this.context = context;
        this.showLogos = showLogos;
        notifyDataSetChanged();
    }

    /**
     * Each call builds a new mapped LiveData over selectedIso. For each code it gets a source from
     * repository.newCommentReactions and wraps it using pagingConfig.
     */
    public androidx.lifecycle.LiveData selectedPagingData() {
        return LiveDataUtils.switchMap(selectedIso, (Function1<String, androidx.lifecycle.LiveData>) iso -> {
            PageSource pagingSource = repository.newCommentReactions(iso);
            return PagingHelper.toLiveData(pagingConfig, pagingSource);
        });
    }


    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        bindHolder((LanguageViewHolder) holder, position);
    }
    public void bindHolder(LanguageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LanguageItemBinding binding = LanguageItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new LanguageViewHolder(binding);
    }

    public class LanguageViewHolder extends  androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final LanguageItemBinding binding;

        public LanguageViewHolder(LanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            Languages languages = (Languages) languageList.get(position);

            String languageName;
            // Falls back to the English name only when the native name is null; an empty name is
            // kept as it is.
            if (languages.getName() == null){
                languageName = languages.getEnglishName();
            }else {
                languageName = languages.getName();
            }


            // With logos off a fixed placeholder is set, so a recycled row never shows another
            // language's flag.
            if(showLogos) {
                MediaUtils.loadImage(context, binding.flagImage, languages.getLogoPath());
            }else{
                binding.flagImage.setImageResource(R.drawable.ic_launcher_background);

            }

            binding.languageName.setText(languageName);

            String finalOriginalTitle = languageName;
            binding.container.setOnClickListener(view -> {
                Dialog dialog = new Dialog(context);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_layout);

                // Back presses and outside touches will not close the dialog. The close button's
                // dismiss is what ends it and detaches the observers.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Copies the current window attributes and changes only gravity and size, so the
                // dialog fills the screen from the bottom. The copy is applied after show.
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(dialog.getWindow().getAttributes());
                wmlp.gravity = Gravity.BOTTOM;
                wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;

                RecyclerView languagesList = dialog.findViewById(R.id.languagesList);

                TextView dialogTitle = dialog.findViewById(R.id.dialogTitle);

                dialogTitle.setText(finalOriginalTitle);

                // String.valueOf turns whatever getIso6391 returns into text, so a null code is
                // pushed as the string "null".
                selectedIso.setValue(String.valueOf(languages.getIso6391()));

                BaseActivity owner = (BaseActivity) context;
                androidx.lifecycle.LiveData pagingLiveData = selectedPagingData();
                // Active while the activity is at least started and until dismiss. Each result
                // rebuilds the grid settings and rebinds mediaAdapter.
                pagingLiveData.observe(owner, pagingData -> {
                    // Three columns on phones. On tablets MediaUtils.getColumnCount derives the
                    // count, with 140 passed as its argument.
                    int columnCount = 3;
                    if (MediaUtils.isTablet(context)){
                        columnCount = MediaUtils.getColumnCount(context,140);
                    }
                    languagesList.setLayoutManager(new GridLayoutManager(context,columnCount));

                    // Spacing is 4 dp converted to pixels on tablets, and 0 on phones.
                    int spacing = MediaUtils.dpToPx(context, (MediaUtils.isTablet(context) ? 4 : 0));
                    languagesList.addItemDecoration(new GridSpacingDecoration(columnCount, spacing, true));

                    mediaAdapter.bindLifecycle((BaseActivity) context, (ItemList) pagingData);

                    languagesList.setAdapter(mediaAdapter);
                });


                dialog.show();
                dialog.getWindow().setAttributes(wmlp);
                MediaUtils.styleDialog(dialog, context);

                View closeButton = dialog.findViewById(R.id.closeButton);
                closeButton.setOnClickListener(v -> dialog.dismiss());
                // Removes every observer this owner has on this LiveData, so no paging result
                // reaches mediaAdapter after the dialog closes.
                dialog.setOnDismissListener(d -> pagingLiveData.removeObservers(owner));
                dialog.show();
                dialog.getWindow().setAttributes(wmlp);

                MediaUtils.styleDialog(dialog, context);
            });
        }
    }
}
