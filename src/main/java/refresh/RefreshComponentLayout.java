package refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import wf.a_2;
import wf.d_2;
import wf.e_2;
import wf.f_2;

import xf.b_2;
import xf.c_2;

/**
 * Wraps a view and forwards the a_2 calls to it only when that view is itself an a_2. With nothing
 * wrapped, most calls do nothing.
 */
public abstract class RefreshComponentLayout extends RelativeLayout implements a_2 {
    public View contentView;
    public a_2 innerComponent;
    public c_2 spinnerStyle;

    public boolean enableNoMoreData(boolean z) {
        // Returns false unless the inner component is a wf.c_2, which then decides for itself.
        if (!(this.innerComponent instanceof wf.c_2)) {
            return false;
        }
        return ((wf.c_2) this.innerComponent).a(z);
    }

    @Override
    public void b(float percent, int offset, int i2) {
        // The self check stops endless recursion if innerComponent is ever set to this layout.
        if (this.innerComponent != null && this.innerComponent != this) {
            this.innerComponent.b(percent, offset, i2);
        }
    }

    @Override
    public boolean c() {
        return this.innerComponent != null && this.innerComponent != this && this.innerComponent.c();
    }

    @Override
    public void d(f_2 refreshLayout, int headHeight, int extendHeight) {
        if (this.innerComponent != null && this.innerComponent != this) {
            this.innerComponent.d(refreshLayout, headHeight, extendHeight);
        }
    }

    @Override
    public void e(f_2 refreshLayout, int height, int maxDragHeight) {
        if (this.innerComponent != null && this.innerComponent != this) {
            this.innerComponent.e(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public void f(e_2 kernel, int height, int maxDragHeight) {
        // With no usable inner component, the layout registers itself with the kernel instead.
        // This only happens when the content view has SmartRefreshLayout.j_2 params. The kernel
        // must then be a SmartRefreshLayout.k_2, or the cast throws.
        if (this.innerComponent == null || this.innerComponent == this) {
            if (this.contentView != null) {
                ViewGroup.LayoutParams lp = this.contentView.getLayoutParams();
                if (lp instanceof SmartRefreshLayout.j_2) {
                    ((SmartRefreshLayout.k_2) kernel).c(this, ((SmartRefreshLayout.j_2) lp).a);
                    return;
                }
                return;
            }
            return;
        }
        this.innerComponent.f(kernel, height, maxDragHeight);
    }

    @Override
    public void g(boolean percentX, float offsetX, int offsetMax, int leftHeight, int rightHeight) {
        if (this.innerComponent != null && this.innerComponent != this) {
            this.innerComponent.g(percentX, offsetX, offsetMax, leftHeight, rightHeight);
        }
    }

    public RefreshComponentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public c_2 getSpinnerStyle() {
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
            if (lp instanceof SmartRefreshLayout.j_2) {
                // A null style in the params falls through to the height check below.
                this.spinnerStyle = ((SmartRefreshLayout.j_2) lp).b;
                if (this.spinnerStyle != null) {
                    return this.spinnerStyle;
                }
            }
            // A height of 0 or MATCH_PARENT (-1) picks the first entry of c_2.h whose c flag is
            // set.
            if (lp != null && (lp.height == 0 || lp.height == -1)) {
                for (c_2 s : c_2.h) {
                    if (s.c) {
                        this.spinnerStyle = s;
                        return this.spinnerStyle;
                    }
                }
            }
        }
        // The fallback when nothing else applies. It is cached like the others.
        this.spinnerStyle = c_2.d;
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
    public void h(f_2 refreshLayout, b_2 oldState, b_2 newState) {
        if (!(this.innerComponent == null || this.innerComponent == this)) {
            // Convert states to the wrapped component's side when header and footer roles differ
            if ((this instanceof wf.c_2) && (this.innerComponent instanceof d_2)) {
                // Only footer states are converted in this branch; header states pass through
                // unchanged.
                if (oldState.isFooter) {
                    oldState = oldState.i();
                }
                if (newState.isFooter) {
                    newState = newState.i();
                }
            } else if ((this instanceof d_2) && (this.innerComponent instanceof wf.c_2)) {
                // Only header states are converted in this branch; footer states pass through
                // unchanged.
                if (oldState.isHeader) {
                    oldState = oldState.f();
                }
                if (newState.isHeader) {
                    newState = newState.f();
                }
            }
            zf.f_2 component = this.innerComponent;
            if (component != null) {
                component.h(refreshLayout, oldState, newState);
            }
        }
    }

    public RefreshComponentLayout(View wrapped) {
        super(wrapped.getContext(), null, 0);
        // A plain view gives no inner component. Every forwarding method then becomes a no-op, and
        // f registers this layout itself.
        a_2 innerComponent = wrapped instanceof a_2 ? (a_2) wrapped : null;
        this.contentView = wrapped;
        this.innerComponent = innerComponent;
        // A header used as a footer (or the other way round) is flipped vertically for this spinner style
        if ((this instanceof wf.c_2) && (innerComponent instanceof d_2) && innerComponent.getSpinnerStyle() == c_2.g) {
            innerComponent.getView().setScaleY(-1.0f);
        } else if ((this instanceof d_2) && (this.innerComponent instanceof wf.c_2) && this.innerComponent.getSpinnerStyle() == c_2.g) {
            innerComponent.getView().setScaleY(-1.0f);
        }
    }

    @Override
    public int i(f_2 refreshLayout, boolean success) {
        // 0 is returned when nothing is wrapped.
        return (this.innerComponent == null || this.innerComponent == this) ? 0 : this.innerComponent.i(refreshLayout, success);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (super.equals(obj)) {
            return true;
        }
        // Components are equal when their getView() results are the same object. So a wrapper
        // equals a wrapped a_2 whose getView() returns itself.
        if (obj instanceof a_2) {
            if (getView() == ((a_2) obj).getView()) {
                result = true;
            }
            return result;
        }
        return false;
    }
}
