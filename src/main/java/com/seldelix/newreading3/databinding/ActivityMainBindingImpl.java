/*
 * Looks up the page holder and the tabs by id, and sends clicks on all three tabs to one listener.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.maofanyuedu.cslgsd.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.pages), root.findViewById(R.id.tabOne), root.findViewById(R.id.tabTwo), root.findViewById(R.id.tabThree));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // MainActivity's show uses this same order, so tabOne to tabThree stand for pages 0 to 2.
        for (int id : new int[]{R.id.tabOne, R.id.tabTwo, R.id.tabThree}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
