/*
 * FrameLayout that holds alternative state views keyed by class and shows at most one of them at a
 * time. putView adds each view hidden, and showView picks the current one. The visibility switch
 * is applied only while the container itself is visible. With autoSwitch on, changing the
 * container's visibility also sets a separate content view to the opposite state.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import cn.jiajixin.nuwa.Hack;

import java.util.HashMap;

public class EmptyContainer extends FrameLayout {
    /**
     * One view per key class; putting a view under a key that is already used replaces the old
     * one.
     */
    private final HashMap<Class<? extends View>, View> views = new HashMap<>();
    private boolean autoSwitch;
    private View contentView;
    /**
     * The view to show; set by showView and applied by updateChildVisibility.
     */
    private View currentView = null;

    public EmptyContainer(Context context) {
        super(context);
        // Refers to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;

    }

    public EmptyContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Class<Hack> hackClass = Hack.class;

    }

    public EmptyContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Class<Hack> hackClass = Hack.class;

    }

    public final <T extends View> T getView(Class<T> clz) {
        View view = (View) this.views.get(clz);
        // The cast holds because putView stores values of a subtype of their key class.
        return view == null ? null : (T) view;
    }

    public final <T extends View, V extends T> void putView(Class<T> tclz, V nview) {
        View view;
        // A replaced view is taken out of the layout. Putting null removes the old view and adds
        // nothing, and getView then returns null for that key.
        if ((view = (View) this.views.put(tclz, nview)) != null) {
            this.removeView(view);
        }

        if (nview != null) {
            // -1 is MATCH_PARENT in both directions. The new view starts GONE until showView
            // selects it.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            this.addView(nview, params);
            nview.setVisibility(View.GONE);
        }

    }

    public final void showView(Class<? extends View> tclz) {
        View view = this.getView(tclz);
        // An unknown key is ignored and the current view stays as it is.
        if (view != null) {
            this.currentView = view;
            this.updateChildVisibility();
        }
    }

    private void updateChildVisibility() {
        // While the container is not visible nothing is changed. A showView made then is applied
        // by the next setVisibility call.
        if (this.getVisibility() == View.VISIBLE) {
            if (currentView != null && currentView instanceof NoDataEmptyView)
                ((NoDataEmptyView) currentView).show();
            for (int i = 0; i < this.getChildCount(); ++i) {
                View child = this.getChildAt(i);
                // Every child is switched, including any added without putView; only the current
                // view stays visible.
                child.setVisibility(child == this.currentView ? View.VISIBLE : View.GONE);
            }


        }

    }

    public void setAutoSwitch(boolean auto) {
        this.autoSwitch = auto;
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass call comes first so updateChildVisibility sees the new visibility.
        super.setVisibility(visibility);
        this.updateChildVisibility();
        if (this.autoSwitch && this.contentView != null) {
            // Content and container are kept opposite: a visible container hides the content, and
            // a hidden one shows it.
            this.contentView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

    }

    final void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * The content view is only recorded, not added as a child, so the caller still places both
     * views itself.
     */
    public static EmptyContainer wrap(View contentView) {
        if (contentView == null) {
            throw new IllegalArgumentException("content view cannot be null");
        } else {
            EmptyContainer container = new EmptyContainer(contentView.getContext());
            container.setContentView(contentView);
            return container;
        }
    }
}
