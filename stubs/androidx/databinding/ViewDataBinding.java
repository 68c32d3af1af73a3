/*
 * Stand-in for the data-binding runtime (androidx.databinding): a binding holds the root view of
 * the layout it was made from.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * This stub ignores the component, unlike the library's binding, which keeps it.
     */
    protected ViewDataBinding(DataBindingComponent component, View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
