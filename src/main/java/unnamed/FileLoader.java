/*
 * A Glide ModelLoader for local File models. buildLoadData keys the request by the File and hands
 * Glide a FileFetcher. The fetcher uses a pluggable FileOpener to open the file in loadData, keeps
 * the result, and closes it in cleanup. The opener decides the data type. StreamFactory supplies a
 * FileInputStream opener, and FileDescriptorFactory supplies a read-only ParcelFileDescriptor
 * opener. Each factory builds loaders that share its single opener.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileLoader<Data> implements ModelLoader<File, Data> {
  private static final String TAG = "FileLoader";

  public final FileOpener<Data> opener;

  public FileLoader(FileOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public LoadData<Data> buildLoadData(File model, int width, int height,
                                      Options options) {
    // ObjectKey relies on File equality, so two requests for the same path share a cache key.
    // Width, height and options do not affect the key or the fetch.
    return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, opener));
  }

  @Override
  public boolean handles(File model) {
    // Any File is accepted, even one that does not exist. A missing file only shows up later, when
    // loadData reports a load failure.
    return true;
  }

  /**
   * Opens and closes the data type.
   *
   * @param <Data> The type of data that will be opened.
   */
  public interface FileOpener<Data> {
    /**
     * Throwing FileNotFoundException here is how an opener signals a missing file; FileFetcher
     * turns it into onLoadFailed.
     */
    Data open(File file) throws FileNotFoundException;

    void close(Data data) throws IOException;

    Class<Data> getDataClass();
  }

  /**
   * A {@link DataFetcher} that retrieves data for a local {@link File}.
   */
  public static final class FileFetcher<Data> implements DataFetcher<Data> {
    public final File file;
    public final FileOpener<Data> opener;
    /**
     * Holds the resource opened by loadData until cleanup closes it. It stays null if loadData
     * never ran or the open failed.
     */
    public Data data;

    public FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Data> callback) {
      try {
        // Only FileNotFoundException is caught here; any other exception from the opener
        // propagates out of loadData.
        data = opener.open(file);
      } catch (FileNotFoundException e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "Failed to open file", e);
        }
        callback.onLoadFailed(e);
        // The early return keeps onDataReady from running after a failure has already been
        // reported.
        return;
      }

      callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
      // Nothing was opened, so there is nothing to close.
      if (data == null) {
        return;
      }
      try {
        opener.close(data);
      } catch (IOException e) {
        // Ignored.
      }
    }

    /**
     * Opening happens inside loadData in one synchronous call, so no pending work exists for
     * cancel to stop.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<Data> getDataClass() {
      return opener.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
      // LOCAL tells Glide the bytes came from the device rather than from a remote source.
      return DataSource.LOCAL;
    }
  }

  /**
   * Parent class for {@link File} {@link ModelLoaderFactory factories}.
   *
   * @param <Data> The type of data that will be loaded from the file.
   */
  public abstract static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
    public final FileOpener<Data> opener;

    public FileLoaderFactory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    @Override
    public final ModelLoader<File, Data> build(MultiModelLoaderFactory multiFactory) {
      // Each build creates a new FileLoader, but all of them reuse this factory's opener.
      return new FileLoader<>(opener);
    }

    @Override
    public final void teardown() {
      // Do nothing.
    }
  }

  /**
   * Factory for streaming data from files.
   */
  public static class StreamFactory extends FileLoaderFactory<InputStream> {
    public StreamFactory() {
      super(
          new FileOpener<InputStream>() {
            @Override
            public InputStream open(File file) throws FileNotFoundException {
              return new FileInputStream(file);
            }

            @Override
            public void close(InputStream inputStream) throws IOException {
              inputStream.close();
            }

            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }
          });
    }
  }

  /**
   * Factory for retrieving file descriptors from files.
   */
  public static class FileDescriptorFactory
      extends FileLoaderFactory<ParcelFileDescriptor> {
    public FileDescriptorFactory() {
      super(
          new FileOpener<ParcelFileDescriptor>() {
            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
              // The file is opened read-only, so the descriptor cannot be used to modify it.
              return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }

            @Override
            public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
              parcelFileDescriptor.close();
            }

            @Override
            public Class<ParcelFileDescriptor> getDataClass() {
              return ParcelFileDescriptor.class;
            }
          });
    }
  }
}
