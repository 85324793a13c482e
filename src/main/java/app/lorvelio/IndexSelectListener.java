package app.lorvelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Selection callback that reloads the live project list for the chosen index.
 */
public final class IndexSelectListener extends Lambda implements Function1 {
    public final LorveLioFragment fragment;

    public IndexSelectListener(LorveLioFragment tlf) {
        super(1);
        fragment = tlf;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Number argument throws here, before requireViewModel is called.
        int index = ((Number) obj).intValue();
        TLViewModel repository = LorveLioFragment.getViewModel(fragment);
        repository.refreshProjectList(index);
        return Unit.INSTANCE;
    }
}
