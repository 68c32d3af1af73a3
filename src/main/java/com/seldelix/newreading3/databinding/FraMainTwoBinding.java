/*
 * Keeps page two's single RecyclerView, wzRec, as a final field set once by the constructor; it
 * has no click hook.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainTwoBinding extends ViewDataBinding {
    public final RecyclerView wzRec;

    protected FraMainTwoBinding(DataBindingComponent component, View root, RecyclerView wzRec) {
        super(component, root);
        this.wzRec = wzRec;
    }
}
