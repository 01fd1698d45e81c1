/*
 * Lists the files directly inside the app's private downloads folder in a vertical RecyclerView,
 * one row per file with its name and formatted size. onCreateView finds the list and the empty
 * view and sets the layout manager. onResume reads the folder again and swaps in a new
 * FilesAdapter, so the list matches the folder's contents each time the fragment comes back to the
 * front.
 */
package com.seldetia.ui.downloadmanager.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.MediaUtils;
import unnamed.ViewIds;

/** The downloads tab (BaseActivity's open_downloads extra and offline mode): the files in the app's download folder, with their sizes. */
public class DownloadManagerFragment extends Fragment {
    public RecyclerView list;
    public TextView emptyView;

    /** Where the app's downloads are written. */
    public static File downloadsDir(android.content.Context context) {
        // A folder named downloads under Context.getFilesDir(). The File is only a path, and the
        // folder is not created here.
        return new File(context.getFilesDir(), "downloads");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.fragmentDownloadManager, container, false);
        list = root.findViewById(ViewIds.downloadsList);
        emptyView = root.findViewById(ViewIds.downloadsEmpty);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // listFiles returns null when the folder does not exist or cannot be read. That case
        // becomes an empty list, so the empty view shows instead of a crash.
        File[] files = downloadsDir(requireContext()).listFiles();
        List<File> downloads = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        list.setAdapter(new FilesAdapter(downloads));
        emptyView.setVisibility(downloads.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.FileHolder> {
        public final List<File> files;

        public FilesAdapter(List<File> files) {
            this.files = files;
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        @NonNull
        @Override
        public FileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item layout's root view must be a TextView, because the inflated view is cast to
            // one.
            return new FileHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemDownload, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FileHolder holder, int position) {
            File file = files.get(position);
            // Each row reads as the name, a middle dot, then MediaUtils.formatSize's text for the
            // byte length. For example, a.mp4 followed by the formatted size of 2048.
            holder.view.setText(file.getName() + " · " + MediaUtils.formatSize(file.length()));
        }

        public static class FileHolder extends RecyclerView.ViewHolder {
            public final TextView view;

            public FileHolder(TextView view) {
                super(view);
                this.view = view;
            }
        }
    }
}
