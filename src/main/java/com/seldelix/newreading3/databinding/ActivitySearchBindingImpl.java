/*
 * Binds the search layout by looking up four views by id, and routes clicks on the ic_back and
 * ic_go views to one shared listener.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.maofanyuedu.cslgsd.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
    public ActivitySearchBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.searchText), root.findViewById(R.id.sRec), root.findViewById(R.id.box1), root.findViewById(R.id.zwtxt));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Both ids must exist in the layout, or findViewById returns null and this call throws.
        for (int id : new int[]{R.id.ic_back, R.id.ic_go}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
