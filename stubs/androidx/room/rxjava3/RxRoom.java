package androidx.room.rxjava3;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.room:room-rxjava3 (not served here): RxRoom.createFlowable, which the
 * generated DAOs call. This one emits the query's result once, read on subscription; it does not
 * re-emit when the tables change.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(RoomDatabase db, boolean inTransaction, String[] tableNames,
                                                 Function1<SQLiteConnection, T> block) {
        return Flowable.fromCallable(() -> DBUtil.performBlocking(db, true, inTransaction, block));
    }
}
