package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import java.util.Set;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.room:room-rxjava3 (not served here): RxRoom.createFlowable, which the
 * generated DAOs call. It emits the query's result on subscription and again each time Room's
 * invalidation tracker reports one of the tables changed.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(RoomDatabase db, boolean inTransaction, String[] tableNames,
                                                 Function1<SQLiteConnection, T> block) {
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(DBUtil.performBlocking(db, true, inTransaction, block));
                    }
                }
            };
            db.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> db.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(DBUtil.performBlocking(db, true, inTransaction, block));
        }, BackpressureStrategy.LATEST);
    }
}
