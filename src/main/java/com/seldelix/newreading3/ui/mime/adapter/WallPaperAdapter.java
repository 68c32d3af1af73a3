/*
 * Shows CarWallBean items as image-only rows; no text is set. For each bound position, convert
 * takes the URL from getSrc().getOriginal() and loads it into the rounded wall_img view.
 */
package com.seldelix.newreading3.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.entitys.CarWallBean;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class WallPaperAdapter extends BaseRecylerAdapter<CarWallBean> {
    private Context context;

    public WallPaperAdapter(Context context, List<CarWallBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        RoundedImageView roundedImageView=holder.itemView.findViewById(R.id.wall_img);
        // getSrc() must be non-null for every item, or binding throws. DiskCacheStrategy.ALL
        // caches both fetched and decoded data, so revisited rows reload from disk.
        Glide
                .with(context)
                .load(mDatas.get(position).getSrc().getOriginal())
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(roundedImageView);


    }
}
