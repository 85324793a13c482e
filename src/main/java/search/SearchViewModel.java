/*
 * Backs the search screen with MutableLiveData for hot words, search results and suggestions, plus
 * a SearchHistoryRepository made through kotlin.lazy.
 */
package search;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.quarinex.fun.model.bean.HotWord;
import com.quarinex.fun.model.bean.SearchFind;

import java.util.List;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Exposes hot words, search results and suggestions as LiveData, plus one SearchHistoryRepository created when
 * first read.
 */
public final class SearchViewModel extends BaseViewModel {
    public final MutableLiveData<List<HotWord>> hotWords = new MutableLiveData<>();
    /**
     * kotlin.lazy with no mode is synchronized, so Initializer.invoke runs at most once and every
     * getRepository call returns the same repository.
     */
    public final Lazy lazyAdapter = LazyKt.lazy(Initializer.INSTANCE);
    public final MutableLiveData<List<SearchFind>> searchResults = new MutableLiveData<>();
    public final MutableLiveData<List<String>> suggestions = new MutableLiveData<>();

    /**
     * The first call builds the repository; later calls return the cached one.
     */
    public final SearchHistoryRepository getRepository() {
        return (SearchHistoryRepository) lazyAdapter.getValue();
    }

    public static final class Initializer extends Lambda implements Function0 {
        public static final Initializer INSTANCE = new Initializer();

        public Initializer() {
            super(0);
        }


        @Override
        public final SearchHistoryRepository invoke() {
            // Each call builds a new SearchHistoryRepository.
            return new SearchHistoryRepository();
        }
    }
}
