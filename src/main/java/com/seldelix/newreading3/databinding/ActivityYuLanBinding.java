/*
 * Keeps a single ImageView, wallImg, as a final field set once by the constructor; there is no
 * click hook.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityYuLanBinding extends ViewDataBinding {
    public final ImageView wallImg;

    protected ActivityYuLanBinding(DataBindingComponent component, View root, ImageView wallImg) {
        super(component, root);
        this.wallImg = wallImg;
    }
}
