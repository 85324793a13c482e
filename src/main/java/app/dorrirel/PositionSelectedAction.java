/*
 * A one-argument Kotlin function that, given a selected position, asks the fragment's view model
 * to reload the project list for it.
 */
package app.dorrirel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PositionSelectedAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final SoftFragment fragment;

    public PositionSelectedAction(SoftFragment softFragment) {
        // The arity passed to Lambda is 1, matching Function1.
        super(1);
        this.fragment = softFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Unboxes the generic argument to an int for the typed overload and returns Unit, as
        // Kotlin callers expect.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int position) {
        SoftFragment.viewModelOf(this.fragment).refreshProjectList(position);
    }
}
