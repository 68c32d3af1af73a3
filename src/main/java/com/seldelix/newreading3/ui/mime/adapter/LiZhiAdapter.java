/*
 * Shows LiZhiBean items as rows of a recycler list. For each bound position, convert writes the
 * item's title into jjTit and loads its image URL into the rounded jjImg view with Glide.
 */
package com.seldelix.newreading3.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.entitys.LiZhiBean;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class LiZhiAdapter extends BaseRecylerAdapter<LiZhiBean> {
    private Context context;

    public LiZhiAdapter(Context context, List<LiZhiBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        holder.setText(R.id.jjTit,mDatas.get(position).getTitle());
        RoundedImageView roundedImageView=holder.itemView.findViewById(R.id.jjImg);
        // The request is tied to the stored context. With HIGH priority and DiskCacheStrategy.ALL,
        // both the source and the decoded image are cached on disk, so rebinding a recycled row
        // can reuse them.
        Glide
                .with(context)
                .load(mDatas.get(position).getImageUrl())
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(roundedImageView);


    }
}
