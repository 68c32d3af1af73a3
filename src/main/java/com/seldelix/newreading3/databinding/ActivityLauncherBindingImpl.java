/*
 * Supplies the container and masker views by id lookup in the root; either one is null if its id
 * is absent from the layout.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.maofanyuedu.cslgsd.R;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {
    public ActivityLauncherBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.container), root.findViewById(R.id.masker));
    }
}
