package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.seldetia.R;
import com.seldetia.di.Injectable;

/**
 * The Browse tab of BaseActivity: a row of page buttons over the container that holds the genre,
 * filter, category and network pages (GenresFragment, GenresFragment2, GenresFragment4,
 * NetworksFragment). On the filter page a Filter button opens GenresFragment2's filter dialog.
 */
public class BrowseFragment extends Fragment implements Injectable {
    static final int[] PAGE_TITLES = {R.string.genres, R.string.filterTitle, R.string.categoriesTitle, R.string.networks};
    public View filterButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_browse, container, false);
        LinearLayout tabs = root.findViewById(R.id.browseTabs);
        filterButton = root.findViewById(R.id.browseFilter);
        filterButton.setOnClickListener(v -> ((GenresFragment2) getChildFragmentManager().findFragmentById(R.id.browseContainer)).showFilterDialog());
        for (int i = 0; i < PAGE_TITLES.length; i++) {
            final int page = i;
            Button tab = new Button(requireContext());
            tab.setText(PAGE_TITLES[i]);
            tab.setOnClickListener(v -> showPage(page));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // The first page opens with the tab; a page restored with the fragment stays.
        if (savedInstanceState == null) showPage(0);
        return root;
    }

    /** Puts the page of the given button in the container. */
    public void showPage(int position) {
        Fragment page = position == 1 ? new GenresFragment2() : position == 2 ? new GenresFragment4()
                : position == 3 ? new NetworksFragment() : new GenresFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.browseContainer, page).commit();
        filterButton.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }
}
