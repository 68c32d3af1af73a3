/*
 * Holds the six views of its layout as final fields, set once by the constructor from views a
 * subclass has looked up. Which of those views get a click listener is left to the subclass.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityJinJuMoreBinding extends ViewDataBinding {
    public final TextView ymTit;
    public final ImageView jjImg;
    public final TextView jjCon;
    public final View con;
    public final ImageView sc;
    public final FrameLayout container;

    protected ActivityJinJuMoreBinding(DataBindingComponent component, View root, TextView ymTit, ImageView jjImg, TextView jjCon, View con, ImageView sc, FrameLayout container) {
        super(component, root);
        this.ymTit = ymTit;
        this.jjImg = jjImg;
        this.jjCon = jjCon;
        this.con = con;
        this.sc = sc;
        this.container = container;
    }

    /**
     * One listener is shared by every view the subclass picks, so the handler must tell them apart
     * by view id.
     */
    public abstract void setOnClickListener(View.OnClickListener listener);
}
