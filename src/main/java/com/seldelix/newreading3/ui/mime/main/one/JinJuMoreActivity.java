/*
 * Shows one entry from one of four categories, picked by the "index" extra, with its image and
 * text. The user can toggle the entry's collected flag, copy its text, or save and share a
 * snapshot of the content view. initView looks the entry up again by title in the matching DAO, so
 * the collect state comes from the database. The click listener on sc flips the flag on that same
 * object and writes it back with update. onClickCallback handles the share, back and copy buttons;
 * sharing asks for storage permissions first, then draws binding.con into a bitmap, adds it to the
 * media store and sends its URI through a chooser.
 */
package com.seldelix.newreading3.ui.mime.main.one;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.dao.DataBaseManager;
import com.seldelix.newreading3.databinding.ActivityJinJuMoreBinding;
import com.seldelix.newreading3.entitys.HaoWenBean;
import com.seldelix.newreading3.entitys.JinJuBean;
import com.seldelix.newreading3.entitys.LiZhiBean;
import com.seldelix.newreading3.entitys.MingRenBean;
import com.seldelix.newreading3.utils.CopyButtonLibrary;
import com.seldelix.newreading3.utils.VTBStringUtils;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.PermissionUtils;
import com.brarefen.common.utils.ToastUtils;

public class JinJuMoreActivity extends BaseActivity<ActivityJinJuMoreBinding, BasePresenter> {
    /**
     * Draws binding.con, as it looks now, into a new ARGB_8888 bitmap of the same size, adds that
     * bitmap to the device's image media store with an empty title and description, and returns
     * it. The view must already be laid out: Bitmap.createBitmap throws IllegalArgumentException
     * when the width or height is zero, as it is before the first layout pass.
     */
    private Bitmap saveEditResult() {
        Bitmap bitmap = Bitmap.createBitmap(binding.con.getWidth(),
                binding.con.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding.con.draw(canvas);

        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");
        ToastUtils.show("保存成功");

        return bitmap;
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(v -> onClickCallback(v));
    }

    @Override
    public void initView() {

        // index picks which of the four branches below runs; the default "" matches none of them,
        // so with no index ymTit, the image, the text and the collect button are left unset and
        // only the banner is requested.
        Bundle bundle = getIntent().getExtras();
        String index = bundle.getString("index", "");
        if (index.equals("jj")) {
            binding.ymTit.setText("金句");
            // The passed bean is used only for its title; the row is read again from the DAO so
            // that the image, content and iscollect match what is stored rather than the copy the
            // caller serialized.
            JinJuBean passed = (JinJuBean) bundle.getSerializable("data");
            JinJuBean jinJuBean = DataBaseManager.getLearningDatabase(mContext).getJinJuDao().findByTitle(passed.getTitle());
            // HIGH priority puts this load ahead of lower-priority Glide requests, and
            // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk for
            // later visits.
            Glide.with(mContext).load(jinJuBean.getImageUrl()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.jjImg);
            binding.jjCon.setText(jinJuBean.getContent());

            // iscollect is 1 for a collected entry and any other value counts as not collected, so
            // the icon starts as ic_sc or ic_wsc to match the stored flag.
            if (jinJuBean.getIscollect() == 1) {
                binding.sc.setImageResource(R.mipmap.ic_sc);
            } else {
                binding.sc.setImageResource(R.mipmap.ic_wsc);
            }
            // The listener holds the looked-up jinJuBean, so each click reads the flag set by the
            // click before it. The flag is changed in memory, then written with update, then the
            // icon is swapped to match. For example, a stored 0 becomes 1 on the first click and 0
            // again on the second.
            binding.sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jinJuBean.getIscollect() == 1) {
                        Toast.makeText(mContext, "取消收藏", Toast.LENGTH_SHORT).show();
                        jinJuBean.setIscollect(0);
                        DataBaseManager.getLearningDatabase(mContext).getJinJuDao().update(jinJuBean);
                        binding.sc.setImageResource(R.mipmap.ic_wsc);
                    } else {
                        Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                        jinJuBean.setIscollect(1);
                        DataBaseManager.getLearningDatabase(mContext).getJinJuDao().update(jinJuBean);
                        binding.sc.setImageResource(R.mipmap.ic_sc);
                    }
                }
            });
        }

        if (index.equals("hw")) {
            binding.ymTit.setText("好文");
            // Same flow as the "jj" branch, using the HaoWen DAO.
            HaoWenBean passed = (HaoWenBean) bundle.getSerializable("data");
            HaoWenBean bean = DataBaseManager.getLearningDatabase(mContext).getHaoWenDao().findByTitle(passed.getTitle());
            Glide.with(mContext).load(bean.getImageUrl()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.jjImg);
            binding.jjCon.setText(bean.getContent());

            if (bean.getIscollect() == 1) {
                binding.sc.setImageResource(R.mipmap.ic_sc);
            } else {
                binding.sc.setImageResource(R.mipmap.ic_wsc);
            }
            binding.sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getIscollect() == 1) {
                        Toast.makeText(mContext, "取消收藏", Toast.LENGTH_SHORT).show();
                        bean.setIscollect(0);
                        DataBaseManager.getLearningDatabase(mContext).getHaoWenDao().update(bean);
                        binding.sc.setImageResource(R.mipmap.ic_wsc);
                    } else {
                        Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                        bean.setIscollect(1);
                        DataBaseManager.getLearningDatabase(mContext).getHaoWenDao().update(bean);
                        binding.sc.setImageResource(R.mipmap.ic_sc);
                    }
                }
            });
        }

        // Same steps with the LiZhi DAO; listBean is the object that the toggle below flips and
        // writes back.
        if (index.equals("lz")) {
            binding.ymTit.setText("励志");
            LiZhiBean passed = (LiZhiBean) bundle.getSerializable("data");
            LiZhiBean listBean = DataBaseManager.getLearningDatabase(mContext).getLiZhiDao().findByTitle(passed.getTitle());
            Glide.with(mContext).load(listBean.getImageUrl()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.jjImg);
            binding.jjCon.setText(listBean.getContent());

            if (listBean.getIscollect() == 1) {
                binding.sc.setImageResource(R.mipmap.ic_sc);
            } else {
                binding.sc.setImageResource(R.mipmap.ic_wsc);
            }
            binding.sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listBean.getIscollect() == 1) {
                        Toast.makeText(mContext, "取消收藏", Toast.LENGTH_SHORT).show();
                        listBean.setIscollect(0);
                        DataBaseManager.getLearningDatabase(mContext).getLiZhiDao().update(listBean);
                        binding.sc.setImageResource(R.mipmap.ic_wsc);
                    } else {
                        Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                        listBean.setIscollect(1);
                        DataBaseManager.getLearningDatabase(mContext).getLiZhiDao().update(listBean);
                        binding.sc.setImageResource(R.mipmap.ic_sc);
                    }
                }
            });
        }

        // The four keys are checked one after another with equals, so only the branch whose key
        // equals index does anything.
        if (index.equals("mr")) {
            binding.ymTit.setText("名人");
            MingRenBean passed = (MingRenBean) bundle.getSerializable("data");
            MingRenBean bean = DataBaseManager.getLearningDatabase(mContext).getMingRenDao().findByTitle(passed.getTitle());
            Glide.with(mContext).load(bean.getImageUrl()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.jjImg);
            binding.jjCon.setText(bean.getContent());

            if (bean.getIscollect() == 1) {
                binding.sc.setImageResource(R.mipmap.ic_sc);
            } else {
                binding.sc.setImageResource(R.mipmap.ic_wsc);
            }
            binding.sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getIscollect() == 1) {
                        Toast.makeText(mContext, "取消收藏", Toast.LENGTH_SHORT).show();
                        bean.setIscollect(0);
                        DataBaseManager.getLearningDatabase(mContext).getMingRenDao().update(bean);
                        binding.sc.setImageResource(R.mipmap.ic_wsc);
                    } else {
                        Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                        bean.setIscollect(1);
                        DataBaseManager.getLearningDatabase(mContext).getMingRenDao().update(bean);
                        binding.sc.setImageResource(R.mipmap.ic_sc);
                    }
                }
            });
        }

        // The banner is requested after the branches whatever index was, including when it matched
        // none.
        AdManager.getInstance().showBanner(this, binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.fx:
                // The share steps run only when the callback reports both storage permissions
                // granted; when it reports them not granted, nothing happens.
                PermissionUtils.request(JinJuMoreActivity.this,true,true,"","当前功能需要使用存储权限,点击确定获取",
                        true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            // saveEditResult returns only the bitmap, so the content URI used for
                            // sharing comes from a second insertImage call below, which adds the
                            // same bitmap again with a null title and description.
                            Bitmap bitmap = saveEditResult();//把编辑好的图片保存本地，并且获取bitmap

                            // 获得内容Uri
                            Uri uri=Uri.parse
                                    (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,null, null));

                            // 生成需要分享的intent
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            //设置分享的文件，放到内容Intent中
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            // 设置MIME类型
                            intent.setType("image/*");
                            // 生成chooser的intent并开启Activity
                            Intent chooser = Intent.createChooser(intent, "Here is the title of Select box");
                            startActivity(chooser);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.fz:
                // A new CopyButtonLibrary is built around jjCon on every click of fz and init is
                // called on it right away; it gets the application context, not the activity.
                CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getApplicationContext(), binding.jjCon);
                copyButtonLibrary.init();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every other method here works through binding, so this layout must supply con, jjImg,
        // jjCon, sc, ymTit, container and the fx, fz and ic_back views.
        setDataBindingLayout(R.layout.activity_jin_ju_more);
    }
}
