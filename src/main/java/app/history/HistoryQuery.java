package app.history;

import com.quarinex.fun.model.room.history.HistoryData;
import com.quarinex.fun.model.room.history.RoomHistoryHelper;

import java.util.List;

import kotlin.coroutines.Continuation;

/** Queries all read history entries. */
public final class HistoryQuery {
    /**
     * Coroutine-style call: it returns the result or a suspension marker and resumes continuation
     * later.
     */
    public final Object loadReadHistory(Continuation<? super List<HistoryData>> continuation) {
        return RoomHistoryHelper.INSTANCE.queryAllReadHistory(continuation);
    }
}
