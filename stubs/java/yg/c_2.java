// Stand-in for the FlowLayout library's TagAdapter (com.zhy flowlayout-lib, not served here), under
// the name the code writes (yg.c_2): the list of tag items, and a(parent, position, item) that makes
// the view of one tag.
package yg;

import android.view.View;
import java.util.List;

public abstract class c_2 {
    private final List<?> items;

    public c_2(List<?> items) {
        this.items = items;
    }

    public abstract View a(a_2 parent, int position, Object item);

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }
}
