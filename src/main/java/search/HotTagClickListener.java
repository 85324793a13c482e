/*
 * Tag click listener that sends the clicked hot word's name to SearchActivity.submitSearch.
 */
package search;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quarinex.fun.model.bean.HotWord;
import com.quarinex.fun.ui.search.SearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public final class HotTagClickListener implements TagFlowLayout.OnTagClickListener {
    public final List tags;
    public final SearchHistoryFragment owner;

    public HotTagClickListener(SearchHistoryFragment searchHistoryFragment, List list) {
        this.owner = searchHistoryFragment;
        this.tags = list;
    }

    @Override
    public final boolean onTagClick(View view, int i, yg.a_2 tagFlowLayout) {
        SearchActivity searchActivity;
        // getActivity is null once the fragment is detached; that case and any activity other than
        // SearchActivity both skip the search.
        FragmentActivity requireActivity = owner.getActivity();
        if (!(requireActivity instanceof SearchActivity)) {
            requireActivity = null;
        }
        FragmentActivity fragmentActivity = requireActivity;
        if (fragmentActivity != null) {
            // i must be a valid index into tags, or get throws IndexOutOfBoundsException; the
            // element is cast to HotWord.
            Object obj = tags.get(i);
            searchActivity = (SearchActivity) fragmentActivity;
            searchActivity.submitSearch(((HotWord) obj).getName());
        }
        // Returns false on every path, including when a search was submitted.
        return false;
    }
}
