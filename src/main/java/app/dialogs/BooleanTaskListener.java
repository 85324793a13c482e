package app.dialogs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the task outcome to the callback as TRUE or FALSE. Only task.isSuccessful() decides it; the task's
 * Boolean result is never read.
 */
public final class BooleanTaskListener<TResult> implements OnCompleteListener<Boolean> {
    public final Function1 callback;

    public BooleanTaskListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        Intrinsics.checkNotNullExpressionValue(task, "it");
        if (task.isSuccessful()) {
            callback.invoke(Boolean.TRUE);
        } else {
            callback.invoke(Boolean.FALSE);
        }
    }
}
