/*
 * Fills wallImg by id lookup in the root, so the field is null if the layout lacks that id.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.maofanyuedu.cslgsd.R;

public class ActivityYuLanBindingImpl extends ActivityYuLanBinding {
    public ActivityYuLanBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.wallImg));
    }
}
