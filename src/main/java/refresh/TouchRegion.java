package refresh;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class TouchRegion {
    public PointF anchor;
    public boolean enabled = true;
    public TouchRegion parent;

    /**
     * With a parent set, the parent answers and this region's anchor and enabled flag are ignored.
     */
    public boolean hitTest(View view) {
        if (this.parent != null) {
            return this.parent.hitTest(view);
        }
        return SmartUtil.canLoadMore(view, this.anchor, this.enabled);
    }

    /**
     * Unlike hitTest, the enabled flag is not passed on.
     */
    public boolean hitTestAll(View view) {
        if (this.parent != null) {
            return this.parent.hitTestAll(view);
        }
        return SmartUtil.canRefresh(view, this.anchor);
    }
}
