package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.seldetia.data.model.genres.Genre;

/**
 * Reacts to a genre pick. It hides the spinner, shows the genre title and reloads the grid for
 * that genre.
 */
public class GenreSelectionListener implements AdapterView.OnItemSelectedListener {
    public final GenresFragment4 fragment;

    public GenreSelectionListener(GenresFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        fragment.binding.genreSpinner.setVisibility(View.GONE);
        fragment.binding.genreSelector.setVisibility(View.VISIBLE);
        Genre genre = (Genre) adapterView.getItemAtPosition(pos);

        int genreId = genre.getId();

        String genreName = genre.getName();
        fragment.binding.genreTitle.setText(genreName);

        // The genre id is stored as its decimal string, for example 28 becomes "28". It is set
        // before the new source is observed, which lists the picked category's type.
        fragment.viewModel.genreKeyResult.setValue(String.valueOf(genreId));
        fragment.observeSource(fragment.viewModel.getGenresByKey(GenresFragment4.TYPES[Math.max(0, fragment.binding.categorySpinner.getSelectedItemPosition())]));

    }

    @Override public void onNothingSelected(AdapterView<?> arg0) {}
}
