package series;

import app.home.series.SeriesFragment;
import app.home.series.SeriesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexSelectListener extends Lambda implements Function1 {
    public final SeriesFragment fragment;

    public IndexSelectListener(SeriesFragment f) {
        super(1);
        fragment = f;
    }

    /**
     * A null or non-Number argument throws here, before the view model is touched.
     */
    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        SeriesViewModel viewModel = SeriesFragment.getViewModel(fragment);
        viewModel.refreshProjectList(index);
        return Unit.INSTANCE;
    }
}
