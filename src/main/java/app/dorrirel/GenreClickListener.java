/*
 * Loads a category chosen by click: the genre captured at construction is passed to the fragment's
 * view model.
 */
package app.dorrirel;

import android.view.View;

public final class GenreClickListener implements View.OnClickListener {
    public final String $genre;
    public final SoftFragment fragment;

    public GenreClickListener(SoftFragment softFragment, String genre) {
        this.fragment = softFragment;
        this.$genre = genre;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SoftViewModel viewModelOf = SoftFragment.viewModelOf(this.fragment);
        String genre = this.$genre;
        // A null genre fails here, before the view model is called.
        kotlin.jvm.internal.Intrinsics.checkNotNull(genre);
        viewModelOf.getProjectCategory(genre);
    }
}
