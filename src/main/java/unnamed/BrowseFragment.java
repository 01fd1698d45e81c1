package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.seldetia.R;
import com.seldetia.di.Injectable;

/**
 * The Browse tab of BaseActivity: the container that holds the genre, network, filter and
 * language pages (GenresFragment, GenresFragment2, GenresFragment4, NetworksFragment).
 */
public class BrowseFragment extends Fragment implements Injectable {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse, container, false);
    }
}
