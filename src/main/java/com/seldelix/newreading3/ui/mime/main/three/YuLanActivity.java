/*
 * Preview screen that loads the image at the "url" extra into wallImg with Glide. It uses the same
 * high priority and full disk caching as WallPaperMoreActivity, so an image fetched there can come
 * from cache.
 */
package com.seldelix.newreading3.ui.mime.main.three;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.databinding.ActivityYuLanBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

public class YuLanActivity extends BaseActivity<ActivityYuLanBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_yu_lan);
    }

    /**
     * Unlike the other two screens, this class binds no click listener, so it routes no layout
     * clicks to onClickCallback.
     */
    @Override
    public void bindEvent() {
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        Glide.with(mContext)
                .load(url)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.wallImg);
    }

    @Override
    public void onClickCallback(View view) {
    }
}
