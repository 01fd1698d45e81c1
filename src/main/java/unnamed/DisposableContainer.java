/*
 * Holds Disposables so they can all be disposed together. The volatile flag is checked once
 * without the lock and again inside it, so calls skip locking once the container is disposed.
 * After disposal, add disposes the incoming item at once and returns false, and delete returns
 * false. dispose flips the flag and detaches the list under the lock, then disposes the items
 * after releasing it.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class DisposableContainer implements Disposable, io.reactivex.rxjava3.disposables.DisposableContainer {

    /**
     * Created on the first add and set back to null by dispose.
     */
    public List disposables;
    public volatile boolean disposed;

    @Override
    public boolean add(Disposable d) {
        Objects.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List list = disposables;
                    if (list == null) {
                        list = new LinkedList();
                        disposables = list;
                    }
                    list.add(d);
                    return true;
                }
            }
        }

        // Reached only when the container is already disposed, so the caller's item is still
        // cleaned up.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        // Disposes only if the item was present. delete alone leaves the item undisposed.
        if (delete(d)) {
            d.dispose();

            return true;
        }

        return false;
    }

    @Override
    public boolean delete(Disposable item) {
        Objects.requireNonNull(item, "Disposable item is null");

        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            List list = disposables;
            // False both when nothing was ever added and when the item is not present.
            if (list == null || !list.remove(item)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List list;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            list = disposables;
            // Detaching the list under the lock ensures each item is disposed by exactly one
            // dispose call, and the disposal itself runs after the lock is released.
            disposables = null;
        }

        disposeList(list);
    }

    public void disposeList(List disposables) {
        if (disposables == null) {
            return;
        }
        List errors = null;

        for (Object o : disposables) {
            try {
                ((Disposable) o).dispose();
            } catch (Throwable ex) {
                // Fatal errors are rethrown at once and skip the remaining items. Other errors are
                // collected so that every item still gets its dispose call.
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                // One collected error is rethrown on its own; two or more are wrapped together in
                // a CompositeException.
                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
