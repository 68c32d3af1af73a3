/*
 * Row holder that sets text on one of the row's TextViews by view id, looking the view up again on
 * each call.
 */
package com.brarefen.common.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public void setText(int viewId, String text) {
        TextView view = itemView.findViewById(viewId);
        view.setText(text);
    }
}
