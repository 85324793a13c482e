package search;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.quarinex.fun.model.bean.HotWord;
import com.quarinex.fun.model.bean.SearchFind;

import java.util.List;

import lang.Lazy;

import util.MiscUtils;

import functions.Factory0;

import lambda.LambdaBase;

/**
 * Exposes hot words, search results and suggestions as LiveData, plus one SearchState created when
 * first read.
 */
public final class SearchViewModel extends BaseViewModel {
    public final MutableLiveData<List<HotWord>> hotWords = new MutableLiveData<>();
    public final Lazy lazyAdapter = MiscUtils.createSynchronizedLazy(Initializer.INSTANCE);
    public final MutableLiveData<List<SearchFind>> searchResults = new MutableLiveData<>();
    public final MutableLiveData<List<String>> suggestions = new MutableLiveData<>();

    public final SearchState getAdapter() {
        // The cast holds because Initializer is the only source of the lazy's value.
        return (SearchState) lazyAdapter.getValue();
    }

    public static final class Initializer extends LambdaBase implements Factory0 {
        public static final Initializer INSTANCE = new Initializer();

        public Initializer() {
            super(0);
        }


        @Override
        public final SearchState invoke() {
            // Each call builds a new, empty SearchState.
            return new SearchState();
        }
    }
}
