/*
 * Keeps the launcher layout's container and masker views as final fields, set once by the
 * constructor; this binding declares no click hook.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View masker;

    protected ActivityLauncherBinding(DataBindingComponent component, View root, FrameLayout container, View masker) {
        super(component, root);
        this.container = container;
        this.masker = masker;
    }
}
