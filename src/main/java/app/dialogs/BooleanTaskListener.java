package app.dialogs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the task outcome to the callback as TRUE or FALSE. Only task.n() decides it; the task's
 * Boolean result is never read.
 */
public final class BooleanTaskListener<TResult> implements b9.d_2<Boolean> {
    public final Function1 callback;

    public BooleanTaskListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void a(b9.i_2<Boolean> task) {
        Intrinsics.checkNotNullExpressionValue(task, "it");
        if (task.n()) {
            callback.invoke(Boolean.TRUE);
        } else {
            callback.invoke(Boolean.FALSE);
        }
    }
}
