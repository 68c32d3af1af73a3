/*
 * A bare data binding over a layout root that exposes no child views and routes no clicks.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityJinJuBindingImpl extends ViewDataBinding {
    public ActivityJinJuBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
