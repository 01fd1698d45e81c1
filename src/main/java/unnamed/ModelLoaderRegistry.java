/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a
 * ModelLoaderFactory, and builds loaders by scanning that list from the front. Every matching
 * factory is built with this registry as its argument, so it can call back into the registry. The
 * inUse set marks entries under construction so those nested calls skip them instead of recursing.
 * Several matches are combined through MultiLoaderFactory, and every public method is synchronized
 * on the registry.
 */
package unnamed;

import androidx.core.util.Pools.Pool;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry extends com.bumptech.glide.load.model.MultiModelLoaderFactory {
    public static final MultiLoaderFactory DEFAULT_FACTORY = new MultiLoaderFactory();
    /**
     * Shared loader that handles no model and builds no load data. getEmptyLoader returns it under
     * any type parameters because it never touches model or data values.
     */
    public static final ModelLoader EMPTY_LOADER = new EmptyModelLoader();

    /**
     * Order matters: lookups walk this list from the front, so entries added with append=false are
     * tried first and come first in any combined loader.
     */
    public final List<LoaderEntry<?, ?>> entries = new ArrayList<>();

    public final MultiLoaderFactory factory;

    // A set of entries we're in the process of building loaders for. Used to avoid handling circular
    // dependencies in Glide's loaders.
    public final Set<LoaderEntry<?, ?>> inUse = new HashSet<>();
    /**
     * Passed to the superclass and to every multi-loader this registry creates.
     */
    public final Pool pool;

    public ModelLoaderRegistry(Pool pool) {
        this(pool, DEFAULT_FACTORY);
    }

    public ModelLoaderRegistry(Pool pool, MultiLoaderFactory factory) {
        super(pool);
        this.pool = pool;
        this.factory = factory;
    }

    public static <Model, Data> ModelLoader<Model, Data> getEmptyLoader() {
        return (ModelLoader<Model, Data>) EMPTY_LOADER;
    }

    public static class EmptyModelLoader implements ModelLoader<Object, Object> {

        @Override
        public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
            return null;
        }

        @Override
        public boolean handles(Object model) {
            return false;
        }
    }

    /**
     * Not synchronized itself; append calls it while holding the registry lock. With entries [A,
     * B], adding C with append=false gives [C, A, B], and with append=true it gives [A, B, C].
     */
    public final <Model, Data> void add(Class<Model> modelClass, Class<Data> dataClass,
                                  ModelLoaderFactory<? extends Model, ? extends Data> factory,
                                  boolean append) {
        LoaderEntry<Model, Data> entry = new LoaderEntry<>(modelClass, dataClass, factory);
        entries.add(append ? entries.size() : 0, entry);
    }

    /**
     * The factory receives this registry, which is what makes nested calls back into build and
     * buildLoadersFor possible.
     */
    public final <Model, Data> ModelLoader<Model, Data> build(LoaderEntry<?, ?> entry) {
        return (ModelLoader<Model, Data>) NullChecks.checkNotNull(entry.factory.build(this));
    }

    // Public API.
    public synchronized <Model, Data> List<Class<Data>> getDataClasses(Class<Model> modelClass) {
        // Returns each distinct data class once, in entry order, from entries whose model class is
        // the same as or a supertype of modelClass. An entry registered for Object therefore
        // counts for a String model.
        List<Class<Data>> dataClasses = new ArrayList<>();
        for (LoaderEntry<?, ?> entry : entries) {
            if (!dataClasses.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
                dataClasses.add((Class<Data>) entry.dataClass);
            }
        }
        return dataClasses;
    }

    // Public API.
    public synchronized <Model, Data> void append(
            Class<Model> modelClass,
            Class<Data>dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        add(modelClass, dataClass, factory, true);
    }

    // Public API.
    /**
     * Removes all {@link ModelLoaderFactory ModelLoaderFactories} registered for the given classes
     * and returns those factories.
     * @param modelClass The model class.
     * @param dataClass The data class.
     */
    public synchronized<Model, Data> List<ModelLoaderFactory<Model, Data>> removeLoaders(
            Class<Model> modelClass, Class<Data> dataClass) {
        List<ModelLoaderFactory<Model, Data>> factories = new ArrayList<>();
        // An explicit Iterator lets matching entries be removed during the walk without a
        // ConcurrentModificationException. The removed factories are returned in their former
        // order.
        for (Iterator<LoaderEntry<?, ?>> iterator = entries.iterator(); iterator.hasNext(); ) {
            LoaderEntry<?, ?> entry = iterator.next();
            if (entry.handles(modelClass, dataClass)) {
                iterator.remove();
                factories.add((ModelLoaderFactory<Model, Data>) getFactory(entry));
            }
        }
        return factories;
    }


    // Public API.
    public synchronized <Model, Data> List<ModelLoader<Model, Data>> buildLoadersFor(
            Class<Model> modelClass) {
        // Unlike the two-class build, this ignores data classes and skips in-progress entries
        // without recording it. It returns an empty list rather than throwing when nothing
        // matches.
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            for (LoaderEntry<?, ?> entry : entries) {
                if (inUse.contains(entry)) {
                    continue;
                }
                if (entry.handlesModel(modelClass)) {
                    // The entry is marked before its factory runs, so a nested lookup from inside
                    // that factory skips it, and it is unmarked once the loader exists.
                    inUse.add(entry);
                    loaders.add(this.<Model, Data>build(entry));
                    inUse.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable t) {
            // Clears the whole set, not just one entry, so marks left by nested frames that the
            // same throw unwound are dropped too; the throwable is then rethrown unchanged.
            inUse.clear();
            throw t;
        }
    }


    // Public API.
    public synchronized <Model, Data> ModelLoader<Model, Data> build(
            Class<Model> modelClass, Class<Data> dataClass) {
        // Both the model class and the data class must match here. Entries skipped because they
        // are under construction are remembered, and that decides whether an empty result becomes
        // the empty loader or an exception.
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyEntries = false;
            for (LoaderEntry<?, ?> entry : entries) {
                // Skip entries whose loaders are already being built further up this call chain.
                if (inUse.contains(entry)) {
                    ignoredAnyEntries = true;
                    continue;
                }
                if (entry.handles(modelClass, dataClass)) {
                    inUse.add(entry);
                    loaders.add(this.<Model, Data>build(entry));
                    inUse.remove(entry);
                }
            }

            // For example, two matching entries give one multi-loader over both loaders in entry
            // order, while exactly one match returns that loader directly.
            if (loaders.size() > 1) {
                return factory.createMultiLoader(loaders, pool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else if (ignoredAnyEntries) {
                // We ignored some entries recursively trying to create this Loader and couldn't
                // find anything else, so no model loaders support the given arguments.
                return getEmptyLoader();
            } else {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable t) {
            inUse.clear();
            throw t;
        }
    }

    public final <Model, Data> ModelLoaderFactory<Model, Data> getFactory(
            LoaderEntry<?, ?> entry) {
        return (ModelLoaderFactory<Model, Data>) entry.factory;
    }

    // Public API.
    public synchronized <Model, Data> List<ModelLoaderFactory<Model, Data>> replace(
            Class<Model> modelClass,
            Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        // The replacement goes to the end of the list rather than to the positions of the removed
        // entries, and the old factories are returned.
        List<ModelLoaderFactory<Model, Data>> removed = removeLoaders(modelClass, dataClass);
        append(modelClass, dataClass, factory);
        return removed;
    }

    /**
     * Does not override equals or hashCode, so the inUse set tracks entries by identity, and two
     * entries with the same classes stay distinct.
     */
    public static class LoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public LoaderEntry(
                Class<Model> modelClass,
                Class<Data> dataClass,
                ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        /**
         * Both checks are supertype tests: an entry for (Object, InputStream) handles a request
         * for (String, FileInputStream) but not one for (String, Object).
         */
        public boolean handles(Class<?> modelClass, Class<?> dataClass) {
            return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

        public boolean handlesModel(Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }

    public static class MultiLoaderFactory {
        public <Model, Data> MultiModelLoader<Model, Data> createMultiLoader(
                List<ModelLoader<Model, Data>> modelLoaders,
                Pool pool) {
            return new MultiModelLoader<>(modelLoaders, pool);
        }
    }
}
