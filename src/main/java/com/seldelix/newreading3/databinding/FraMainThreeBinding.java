/*
 * Declares no view fields, only an abstract hook that decides which of the page's views get a
 * shared click listener.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainThreeBinding extends ViewDataBinding {
    protected FraMainThreeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public abstract void setOnClickListener(View.OnClickListener listener);
}
