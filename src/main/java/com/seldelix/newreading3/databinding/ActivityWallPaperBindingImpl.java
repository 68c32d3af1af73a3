/*
 * Looks up the title and the RecyclerView by id in the root; its click hook attaches nothing, so
 * any listener passed in goes unused.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.maofanyuedu.cslgsd.R;

public class ActivityWallPaperBindingImpl extends ActivityWallPaperBinding {
    public ActivityWallPaperBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.ymTit), root.findViewById(R.id.wallrec));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The layout has no clickable views.
    }
}
