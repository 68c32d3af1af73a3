/*
 * Looks up the four lists by id and attaches the given listener to the searchEntry view only.
 * MainActivity's listener then opens the search screen whichever view was clicked.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.maofanyuedu.cslgsd.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {
    public FraMainOneBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.jjRec), root.findViewById(R.id.hwRec), root.findViewById(R.id.lzRec), root.findViewById(R.id.mrRec));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        for (int id : new int[]{R.id.searchEntry}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
