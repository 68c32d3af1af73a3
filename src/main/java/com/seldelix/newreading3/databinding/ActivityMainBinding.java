/*
 * Exposes the main layout's page holder and three tab views as final fields, with an abstract hook
 * for routing clicks.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final FrameLayout pages;
    public final TextView tabOne;
    public final TextView tabTwo;
    public final TextView tabThree;

    protected ActivityMainBinding(DataBindingComponent component, View root, FrameLayout pages, TextView tabOne, TextView tabTwo, TextView tabThree) {
        super(component, root);
        this.pages = pages;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }

    /**
     * MainActivity passes its onClickCallback here, and that method switches on the clicked view's
     * id to pick a page.
     */
    public abstract void setOnClickListener(View.OnClickListener listener);
}
