/*
 * Handles a genre picked in the fragment's genre spinner. It swaps the spinner for the genre
 * label, shows the genre name, stores the genre id in the view model and points the fragment's
 * list at the movie results for that key.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.seldetia.data.model.genres.Genre;

public class GenreSelectedListener implements AdapterView.OnItemSelectedListener {

    public final GenresFragment fragment;

    public GenreSelectedListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Tapping genreLayout reopens the hidden spinner, through the click listener set in
        // setupObservers.
        fragment.binding.genreSpinner.setVisibility(View.GONE);
        fragment.binding.genreLayout.setVisibility(View.VISIBLE);
        Genre selectedCat = (Genre) parent.getItemAtPosition(position);
        final int genreId = selectedCat.getId();
        final String name = selectedCat.getName();
        fragment.binding.selectedGenre.setText(name);
        // Id is stored as a decimal string, e.g. 28 becomes "28"; the genres page lists movies.
        fragment.viewModel.genreKeyResult.setValue(String.valueOf(genreId));
        // observeSource detaches the previous source first, so only the genre results feed the
        // adapter from here on.
        fragment.observeSource(fragment.viewModel.getGenresByKey("movie"));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
