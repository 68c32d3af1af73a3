/*
 * Keeps the title view and the wallpaper image view as final fields set once by the constructor.
 * An abstract hook chooses which views receive a click listener.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWallPaperMoreBinding extends ViewDataBinding {
    public final TextView ymTit;
    public final ImageView wallImg;

    protected ActivityWallPaperMoreBinding(DataBindingComponent component, View root, TextView ymTit, ImageView wallImg) {
        super(component, root);
        this.ymTit = ymTit;
        this.wallImg = wallImg;
    }

    public abstract void setOnClickListener(View.OnClickListener listener);
}
