// Stand-in for androidx.paging.LoadState (paging is not served); only the members the code calls.
package unnamed;

/**
 * Paging load state: Loading and Error always report endOfPaginationReached false, and NotLoading
 * carries the given flag.
 */
public abstract class LoadState {
    public final boolean endOfPaginationReached;

    LoadState(boolean endOfPaginationReached) {
        this.endOfPaginationReached = endOfPaginationReached;
    }

    public static final class Loading extends LoadState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(false);
        }
    }

    public static final class NotLoading extends LoadState {
        public NotLoading(boolean endOfPaginationReached) {
            super(endOfPaginationReached);
        }
    }

    public static final class Error extends LoadState {
        public final Throwable error;

        public Error(Throwable error) {
            super(false);
            this.error = error;
        }
    }
}
