/*
 * Shows one wallpaper and offers a preview and a download. initView takes the URL and category
 * index from the launching intent, loads the image with Glide, sets the matching title and shows
 * an interstitial ad. The url field is shared with the click handler. The preview button passes it
 * to YuLanActivity. The download button runs a chain: storage permission, confirm dialog,
 * background bitmap fetch, rewarded video, and then saving to the device's pictures.
 */
package com.seldelix.newreading3.ui.mime.main.three;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.databinding.ActivityWallPaperMoreBinding;
import com.seldelix.newreading3.utils.VTBStringUtils;
import com.seldelix.newreading3.utils.VTBTimeUtils;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.ImageUtils;
import com.brarefen.common.utils.LogUtils;
import com.brarefen.common.utils.PermissionUtils;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogUtils;

import java.util.concurrent.ExecutionException;

public class WallPaperMoreActivity extends BaseActivity<ActivityWallPaperMoreBinding, BasePresenter> {
    /**
     * Set in initView from the "url" extra, and null if that extra is absent; the preview and
     * download handlers read it later.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wall_paper_more);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The default is 0 when the extra is missing, and only 1 to 4 change the title, using the
        // same mapping as WallPaperActivity.
        int index = intent.getIntExtra("index", 0);
        url = intent.getStringExtra("url");
        // HIGH priority puts this request ahead of lower-priority Glide loads.
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result, so later loads
        // of the same URL can be served from disk instead of the network.
        Glide.with(mContext)
                .load(url)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.wallImg);
        if (index == 1) {
            binding.ymTit.setText("汽车壁纸");
        } else if (index == 2) {
            binding.ymTit.setText("风景壁纸");
        } else if (index == 3) {
            binding.ymTit.setText("动物壁纸");
        } else if (index == 4) {
            binding.ymTit.setText("其他壁纸");
        }
        // An interstitial is requested each time initView runs, right after the image load is
        // queued.
        AdManager.getInstance().showInterstitial(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.ylCon:
                // The preview receives only the URL, and Glide fetches the image again there.
                Intent intent = new Intent(this, YuLanActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.xzCon:
                // Requests read and write external storage. The rest of the chain runs only from
                // the callback and only when granted is true, so a refusal ends the download with
                // no further action.
                PermissionUtils.request(WallPaperMoreActivity.this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {
                                    // The confirm dialog, with its text from frathree6, gates the
                                    // download; cancel is empty, so dismissing it does nothing.
                                    DialogUtils.showConfirm(mContext, "", getString(R.string.frathree6), new ConfirmDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // submit().get() blocks until Glide has fetched and
                                            // decoded the full bitmap, so the work runs on a new
                                            // plain thread started for each confirmed download.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        Bitmap bitmap = Glide.with(mContext)
                                                                .asBitmap()
                                                                .load(url)
                                                                .submit()
                                                                .get();
                                                        // The ad and the toast touch the UI, so the result
                                                        // is posted back to the main thread. bitmap is
                                                        // effectively final, which lets the nested runnables
                                                        // capture it.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Only a non-null bitmap reaches the ad. On either
                                                                // exception caught below, the stack trace is printed
                                                                // and the user sees no message.
                                                                if (bitmap != null) {
                                                                    AdManager.getInstance().showRewardVideo(WallPaperMoreActivity.this, new AdManager.OnAdEndListener() {
                                                                        @Override
                                                                        public void onAdEnd() {
                                                                            // Saving happens only in onAdEnd, after the rewarded
                                                                            // video ends. The file name is
                                                                            // VTBTimeUtils.currentDateParserLong() plus ".jpg".
                                                                            // The save result is only logged, and the toast on
                                                                            // the next line is shown whatever that result is.
                                                                            LogUtils.d("-------------", ImageUtils.saveToPictures(mContext,
                                                                                    bitmap, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true) + "");
                                                                            ToastUtils.show(getString(R.string.frathree8));
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        });
                                                    } catch (ExecutionException e1) {
                                                        e1.printStackTrace();
                                                    } catch (InterruptedException e1) {
                                                        e1.printStackTrace();
                                                    }

                                                }
                                            }).start();
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                }
                            }
                        },

                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );

                break;
        }
    }
}
