/*
 * Looks up the title and image views by id, and attaches one listener to the ic_back, ylCon and
 * xzCon views, so the handler has to tell them apart by id.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.maofanyuedu.cslgsd.R;

public class ActivityWallPaperMoreBindingImpl extends ActivityWallPaperMoreBinding {
    public ActivityWallPaperMoreBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.ymTit), root.findViewById(R.id.wallImg));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        for (int id : new int[]{R.id.ic_back, R.id.ylCon, R.id.xzCon}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
