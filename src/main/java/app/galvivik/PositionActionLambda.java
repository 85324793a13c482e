package app.galvivik;

import com.quarinex.fun.ui.main.thirdparty.mx.tvshow.GalviVikActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Passes a position to the season view model. */
public final class PositionActionLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final GalviVikActivity activity;

    public PositionActionLambda(GalviVikActivity galviVikActivity) {
        // Arity 1 tells the base class this lambda takes one argument.
        super(1);
        this.activity = galviVikActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The argument must be a Number; anything else throws ClassCastException and null throws
        // NullPointerException.
        int intValue = ((Number) obj).intValue();
        GalviVikActivity.viewModelOf(this.activity).refreshDetailsList(intValue);
        return Unit.INSTANCE;
    }
}
