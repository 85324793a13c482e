/*
 * On a long press of a search result, the item at that position is turned into JSON with Gson,
 * stored as Base64 text in a new Favdata, and saved through the fragment's view model with a
 * lower-case type tag and the item's title. Only items whose type is exactly "Live", "Movie" or
 * "Serie" are saved. Any other type, or a null type, saves nothing. The press is consumed in every
 * case.
 */
package app.favorite;

import android.util.Base64;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.Gson;
import com.quarinex.fun.model.bean.CommonBean;
import com.quarinex.fun.model.room.fav.Favdata;

import java.nio.charset.Charset;

import adapter.HomeContentAdapter;

public final class FavoriteItemListener implements OnItemLongClickListener {
    public final HomeContentAdapter items;
    public final SearchResultFragment fragment;

    public FavoriteItemListener(HomeContentAdapter homeContentAdapter, SearchResultFragment searchResultFragment) {
        this.items = homeContentAdapter;
        this.fragment = searchResultFragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        Gson gson = new Gson();
        // The position indexes the adapter's data list directly. The same element is read again
        // below and cast to CommonBean, so every element must be one.
        String json = gson.toJson(this.items.getData().get(i));
        // The favourite stores the item as Base64-encoded JSON; empty data is stored if encoding fails
        byte[] bytes = new byte[0];
        try {
            bytes = json.getBytes(Charset.forName("UTF-8"));
        } catch (Throwable e) {
            // keep the empty data
        }
        // With Base64.DEFAULT the stored text wraps with line breaks and ends with a newline.
        String encodeToString = Base64.encodeToString(bytes, Base64.DEFAULT);
        Favdata favdata = new Favdata();
        favdata.setData(String.valueOf(encodeToString));
        // Matching is case-sensitive, and the stored tag can differ from the item's own: "Serie"
        // is saved as "series".
        String type = ((CommonBean) this.items.getData().get(i)).getType();
        if (type != null) {
            switch (type) {
                case "Live":
                    favdata.setType("live");
                    favdata.setTitle(String.valueOf(((CommonBean) this.items.getData().get(i)).getTitle()));
                    SearchResultViewModel requireViewModel = SearchResultFragment.getViewModel(this.fragment);
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the long press arrives.
                    requireViewModel.saveFav(favdata, this.fragment.requireContext());
                    break;
                case "Movie":
                    favdata.setType("movie");
                    favdata.setTitle(String.valueOf(((CommonBean) this.items.getData().get(i)).getTitle()));
                    SearchResultViewModel requireViewModel2 = SearchResultFragment.getViewModel(this.fragment);
                    requireViewModel2.saveFav(favdata, this.fragment.requireContext());
                    break;
                case "Serie":
                    favdata.setType("series");
                    favdata.setTitle(String.valueOf(((CommonBean) this.items.getData().get(i)).getTitle()));
                    SearchResultViewModel requireViewModel3 = SearchResultFragment.getViewModel(this.fragment);
                    requireViewModel3.saveFav(favdata, this.fragment.requireContext());
                    break;
            }
        }
        // Returning true marks the long press as handled even when nothing was saved.
        return true;
    }
}
