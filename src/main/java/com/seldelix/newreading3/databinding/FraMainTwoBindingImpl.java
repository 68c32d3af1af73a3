/*
 * Fills wzRec by looking up its id in the root, so the field is null if the layout lacks it.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.maofanyuedu.cslgsd.R;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {
    public FraMainTwoBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.wzRec));
    }
}
