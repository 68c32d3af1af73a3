/*
 * Attaches one listener to the four wallpaper category views. MainActivity maps wallCar, wallFj,
 * wallDw and wallOther to the indexes 1 to 4.
 */
package com.seldelix.newreading3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.maofanyuedu.cslgsd.R;

public class FraMainThreeBindingImpl extends FraMainThreeBinding {
    public FraMainThreeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        for (int id : new int[]{R.id.wallCar, R.id.wallFj, R.id.wallDw, R.id.wallOther}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
