/*
 * Click handler that closes the collection screen by passing its activity class to the shared
 * helper's finish call; a single shared instance serves every click.
 */
package app.collection;

import android.view.View;

import com.quarinex.fun.common.core.ActivityHelper;
import com.quarinex.fun.ui.main.collection.CollectionActivity;

public final class CollectionCloseListener implements View.OnClickListener {
    public static final CollectionCloseListener INSTANCE = new CollectionCloseListener();

    @Override
    public final void onClick(View view) {
        ActivityHelper.INSTANCE.finish(CollectionActivity.class);
    }
}
