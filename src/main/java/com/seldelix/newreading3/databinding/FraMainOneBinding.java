/*
 * Keeps page one's four lists, jjRec, hwRec, lzRec and mrRec, as final fields. MainActivity gives
 * each of them a layout manager and an adapter, and wires clicks through the abstract hook.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainOneBinding extends ViewDataBinding {
    public final RecyclerView jjRec;
    public final RecyclerView hwRec;
    public final RecyclerView lzRec;
    public final RecyclerView mrRec;

    protected FraMainOneBinding(DataBindingComponent component, View root, RecyclerView jjRec, RecyclerView hwRec, RecyclerView lzRec, RecyclerView mrRec) {
        super(component, root);
        this.jjRec = jjRec;
        this.hwRec = hwRec;
        this.lzRec = lzRec;
        this.mrRec = mrRec;
    }

    public abstract void setOnClickListener(View.OnClickListener listener);
}
