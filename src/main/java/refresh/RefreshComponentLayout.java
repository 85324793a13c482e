package refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

/**
 * Wraps a view and forwards the RefreshComponent calls to it only when that view is itself a
 * RefreshComponent. With nothing wrapped, most calls do nothing.
 */
public abstract class RefreshComponentLayout extends RelativeLayout implements RefreshComponent {
    public View contentView;
    public RefreshComponent innerComponent;
    public SpinnerStyle spinnerStyle;

    public boolean enableNoMoreData(boolean z) {
        // Returns false unless the inner component is a RefreshFooter, which then decides for
        // itself.
        if (!(this.innerComponent instanceof RefreshFooter)) {
            return false;
        }
        return ((RefreshFooter) this.innerComponent).setNoMoreData(z);
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int i2) {
        // The self check stops endless recursion if innerComponent is ever set to this layout.
        if (this.innerComponent != null && this.innerComponent != this) {
            this.innerComponent.onHorizontalDrag(percent, offset, i2);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return this.innerComponent != null && this.innerComponent != this && this.innerComponent.isSupportHorizontalDrag();
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int headHeight, int extendHeight) {
        if (this.innerComponent != null && this.innerComponent != this) {
            this.innerComponent.onReleased(refreshLayout, headHeight, extendHeight);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (this.innerComponent != null && this.innerComponent != this) {
            this.innerComponent.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        // With no usable inner component, the layout registers itself with the kernel instead.
        // This only happens when the content view has SmartRefreshLayout.LayoutParams. The kernel
        // must then be a SmartRefreshLayout.RefreshKernelImpl, or the cast throws.
        if (this.innerComponent == null || this.innerComponent == this) {
            if (this.contentView != null) {
                ViewGroup.LayoutParams lp = this.contentView.getLayoutParams();
                if (lp instanceof SmartRefreshLayout.LayoutParams) {
                    ((SmartRefreshLayout.RefreshKernelImpl) kernel).requestDrawBackgroundFor(this, ((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
                    return;
                }
                return;
            }
            return;
        }
        this.innerComponent.onInitialized(kernel, height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean percentX, float offsetX, int offsetMax, int leftHeight, int rightHeight) {
        if (this.innerComponent != null && this.innerComponent != this) {
            this.innerComponent.onMoving(percentX, offsetX, offsetMax, leftHeight, rightHeight);
        }
    }

    public RefreshComponentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Only styles resolved without an inner component are cached. The inner component's style
        // is asked for on every call.
        if (this.spinnerStyle != null) {
            return this.spinnerStyle;
        }
        if (this.innerComponent != null && this.innerComponent != this) {
            return this.innerComponent.getSpinnerStyle();
        }
        if (this.contentView != null) {
            ViewGroup.LayoutParams lp = this.contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // A null style in the params falls through to the height check below.
                this.spinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
                if (this.spinnerStyle != null) {
                    return this.spinnerStyle;
                }
            }
            // A height of 0 or MATCH_PARENT (-1) picks the first entry of SpinnerStyle.values whose
            // scale flag is set.
            if (lp != null && (lp.height == 0 || lp.height == -1)) {
                for (SpinnerStyle s : SpinnerStyle.values) {
                    if (s.scale) {
                        this.spinnerStyle = s;
                        return this.spinnerStyle;
                    }
                }
            }
        }
        // The fallback when nothing else applies. It is cached like the others.
        this.spinnerStyle = SpinnerStyle.Translate;
        return this.spinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (this.innerComponent != null && this.innerComponent != this) {
            this.innerComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public View getView() {
        // With no wrapped view the layout is its own view. equals compares these views.
        return this.contentView == null ? this : this.contentView;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (!(this.innerComponent == null || this.innerComponent == this)) {
            // Convert states to the wrapped component's side when header and footer roles differ
            if ((this instanceof RefreshFooter) && (this.innerComponent instanceof RefreshHeader)) {
                // Only footer states are converted in this branch; header states pass through
                // unchanged.
                if (oldState.isFooter) {
                    oldState = oldState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }
            } else if ((this instanceof RefreshHeader) && (this.innerComponent instanceof RefreshFooter)) {
                // Only header states are converted in this branch; footer states pass through
                // unchanged.
                if (oldState.isHeader) {
                    oldState = oldState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }
            }
            OnStateChangedListener component = this.innerComponent;
            if (component != null) {
                component.onStateChanged(refreshLayout, oldState, newState);
            }
        }
    }

    public RefreshComponentLayout(View wrapped) {
        super(wrapped.getContext(), null, 0);
        // A plain view gives no inner component. Every forwarding method then becomes a no-op, and
        // f registers this layout itself.
        RefreshComponent innerComponent = wrapped instanceof RefreshComponent ? (RefreshComponent) wrapped : null;
        this.contentView = wrapped;
        this.innerComponent = innerComponent;
        // A header used as a footer (or the other way round) is flipped vertically for this spinner style
        if ((this instanceof RefreshFooter) && (innerComponent instanceof RefreshHeader) && innerComponent.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            innerComponent.getView().setScaleY(-1.0f);
        } else if ((this instanceof RefreshHeader) && (this.innerComponent instanceof RefreshFooter) && this.innerComponent.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            innerComponent.getView().setScaleY(-1.0f);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // 0 is returned when nothing is wrapped.
        return (this.innerComponent == null || this.innerComponent == this) ? 0 : this.innerComponent.onFinish(refreshLayout, success);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (super.equals(obj)) {
            return true;
        }
        // Components are equal when their getView() results are the same object. So a wrapper
        // equals a wrapped RefreshComponent whose getView() returns itself.
        if (obj instanceof RefreshComponent) {
            if (getView() == ((RefreshComponent) obj).getView()) {
                result = true;
            }
            return result;
        }
        return false;
    }
}
