/*
 * Holds the search layout's text field, result list, box1 and zwtxt views as final fields set once
 * by the constructor. An abstract hook decides which views get a click listener.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final EditText searchText;
    public final RecyclerView sRec;
    public final View box1;
    public final TextView zwtxt;

    protected ActivitySearchBinding(DataBindingComponent component, View root, EditText searchText, RecyclerView sRec, View box1, TextView zwtxt) {
        super(component, root);
        this.searchText = searchText;
        this.sRec = sRec;
        this.box1 = box1;
        this.zwtxt = zwtxt;
    }

    public abstract void setOnClickListener(View.OnClickListener listener);
}
