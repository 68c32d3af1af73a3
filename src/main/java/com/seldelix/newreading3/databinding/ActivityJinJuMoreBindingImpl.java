/*
 * Fills the binding's fields by looking up each view id in the inflated root, and attaches one
 * click listener to three views by id.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.maofanyuedu.cslgsd.R;

public class ActivityJinJuMoreBindingImpl extends ActivityJinJuMoreBinding {
    public ActivityJinJuMoreBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.ymTit), root.findViewById(R.id.jjImg), root.findViewById(R.id.jjCon), root.findViewById(R.id.con), root.findViewById(R.id.sc), root.findViewById(R.id.container));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Each id here must exist in the layout, because findViewById returns null for a missing
        // one and this call then throws.
        for (int id : new int[]{R.id.ic_back, R.id.fx, R.id.fz}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
