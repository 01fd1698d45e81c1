/*
 * Combines several Glide ModelLoaders into one. buildLoadData gathers a fetcher from every loader
 * that handles the model and produces data. MultiFetcher then tries those fetchers in list order,
 * moving to the next one on failure or null data. It reports the first non-null data, or a
 * GlideException carrying every collected failure. The exceptions list is borrowed from pool in
 * loadData and given back in cleanup.
 */
package unnamed;

import androidx.core.util.Pools;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> modelLoaders;
    public final Pools.Pool<List<Throwable>> pool;

    public MultiModelLoader(List<ModelLoader<Model, Data>> modelLoaders, Pools.Pool<List<Throwable>> pool) {
        this.modelLoaders = modelLoaders;
        this.pool = pool;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Model model, int width, int height, Options options) {
        List<DataFetcher<Data>> dataFetchers = new ArrayList<>(modelLoaders.size());
        Key firstKey = null;
        // Loaders that handle the model but return null LoadData are skipped without breaking the
        // loop.
        for (int i = 0, size = modelLoaders.size(); i < size; i++) {
            ModelLoader<Model, Data> modelLoader = modelLoaders.get(i);
            if (modelLoader.handles(model)) {
                ModelLoader.LoadData loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData == null) {
                    continue;
                }
                // Overwritten by each loader that yields data, so the key used is the last such
                // loader's. For example, if loaders A and B both yield data, B's sourceKey is
                // used.
                firstKey = loadData.sourceKey;
                dataFetchers.add(loadData.fetcher);
            }
        }

        // Returns null when no loader produced data, so callers see this loader as unable to load
        // the model.
        return !dataFetchers.isEmpty() && firstKey != null
                ? new ModelLoader.LoadData<>(firstKey, new MultiModelLoader.MultiFetcher<>(dataFetchers, pool))
                : null;
    }

    @Override
    public boolean handles(Model model) {
        // True as soon as any wrapped loader handles the model; false for an empty list.
        for (ModelLoader<Model, Data> modelLoader : modelLoaders) {
            if (modelLoader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{" + "modelLoaders=" + Arrays.toString(modelLoaders.toArray()) + '}';
    }

    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pools.Pool<List<Throwable>> pool;

        /**
         * Index of the fetcher now running; it only moves forward, one step per failure.
         */
        public int currentIndex;
        public Priority priority;
        public DataFetcher.DataCallback<? super Data> callback;
        public List<Throwable> exceptions;
        public boolean isCancelled;

        public MultiFetcher(List<DataFetcher<Data>> fetchers, Pools.Pool<List<Throwable>> pool) {
            this.pool = pool;
            NullChecks.requireNonNull(fetchers);
            this.fetchers = fetchers;
            currentIndex = 0;
        }

        @Override
        public Class<Data> getDataClass() {
            // Always reports the first fetcher's class and, below, its data source, whichever
            // fetcher is running.
            return this.fetchers.get(0).getDataClass();
        }

        @Override
        public void cleanup() {
            // Returns the list to the pool and drops the reference, so a later loadData acquires a
            // fresh one. Every fetcher is cleaned up, not only the one that ran.
            if (exceptions != null) {
                pool.release(exceptions);
            }
            exceptions = null;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void onDataReady(Data data) {
            // Null data counts as a failure and moves on to the next fetcher, but records no
            // exception.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                fetchNextOrFail();
            }
        }

        @Override
        public void cancel() {
            // Set before cancelling the fetchers, so fetchNextOrFail stops advancing once cancel
            // has run.
            isCancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        /**
         * Also re-entered for each fallback; it acquires an exceptions list from the pool only when
         * none is held yet.
         */
        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            if (exceptions == null) {
                exceptions = pool.acquire();
            }
            // Passes this as the callback, so results return through onDataReady and onLoadFailed
            // before they reach the caller's callback.
            fetchers.get(currentIndex).loadData(priority, this);
            // If cancel ran while the fetcher's loadData was executing, all fetchers are cancelled
            // again, including the one just started.
            if (isCancelled) {
                cancel();
            }
        }

        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        @Override
        public void onLoadFailed(Exception e) {
            // Relies on loadData having acquired the list first.
            NullChecks.requireNonNullValue(exceptions).add(e);
            fetchNextOrFail();
        }

        public final void fetchNextOrFail() {
            if (isCancelled) {
                return;
            }

            // With three fetchers, a failure at index 0 starts 1, then 2. A failure at 2 is the
            // last and reports all causes.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(priority, callback);
            } else {
                NullChecks.requireNonNullValue(exceptions);
                // Passes a copy, so releasing the pooled list in cleanup leaves the reported
                // causes intact.
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }
    }
}
