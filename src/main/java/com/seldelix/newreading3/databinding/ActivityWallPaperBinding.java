/*
 * Keeps the wallpaper list layout's title view and RecyclerView as final fields set once in the
 * constructor, and declares an abstract hook for attaching a click listener.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWallPaperBinding extends ViewDataBinding {
    public final TextView ymTit;
    public final RecyclerView wallrec;

    protected ActivityWallPaperBinding(DataBindingComponent component, View root, TextView ymTit, RecyclerView wallrec) {
        super(component, root);
        this.ymTit = ymTit;
        this.wallrec = wallrec;
    }

    public abstract void setOnClickListener(View.OnClickListener listener);
}
