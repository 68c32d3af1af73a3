/*
 * Shows HaoWenBean items as rows of a recycler list. For each position the base adapter binds,
 * convert puts the item's title in jjTit and loads its image URL into the rounded jjImg view.
 */
package com.seldelix.newreading3.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.entitys.HaoWenBean;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class SearchAdapter extends BaseRecylerAdapter<HaoWenBean> {
    private Context context;

    public SearchAdapter(Context context, List<HaoWenBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        holder.setText(R.id.jjTit,mDatas.get(position).getTitle());
        RoundedImageView roundedImageView=holder.itemView.findViewById(R.id.jjImg);
        // Glide binds the load to the stored context. HIGH priority and DiskCacheStrategy.ALL keep
        // both fetched and decoded images on disk, so recycled rows can show them again without
        // another download.
        Glide
                .with(context)
                .load(mDatas.get(position).getImageUrl())
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(roundedImageView);


    }
}
