/*
 * Shows HaoWenBean items as text-only rows. convert writes each item's content, rather than its
 * title, into the wz view and loads no image.
 */
package com.seldelix.newreading3.ui.mime.adapter;

import android.content.Context;

import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.entitys.HaoWenBean;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class WenZiAdapter extends BaseRecylerAdapter<HaoWenBean> {
    private Context context;

    public WenZiAdapter(Context context, List<HaoWenBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        // position indexes the base adapter's mDatas, so it must lie within that list's current
        // size.
        holder.setText(R.id.wz,mDatas.get(position).getContent());


    }
}
