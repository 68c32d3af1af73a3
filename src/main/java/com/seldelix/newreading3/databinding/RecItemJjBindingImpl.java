/*
 * Binds a list item root to the data-binding base class; it exposes no views and wires no clicks.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecItemJjBindingImpl extends ViewDataBinding {
    public RecItemJjBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
