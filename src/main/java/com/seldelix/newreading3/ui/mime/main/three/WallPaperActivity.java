/*
 * Shows one of four wallpaper categories as a two-column grid. initView reads the "index" extra
 * and picks a title and a JSON asset for it. It reads the asset through getJSONFile, parses it
 * with Gson into a list of CarWallBean, and hands the list to a WallPaperAdapter. Tapping a cell
 * starts WallPaperMoreActivity with that item's original image URL and the same index, so the
 * detail screen can show the matching title.
 */
package com.seldelix.newreading3.ui.mime.main.three;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.databinding.ActivityWallPaperBinding;
import com.seldelix.newreading3.entitys.CarWallBean;
import com.seldelix.newreading3.ui.mime.adapter.WallPaperAdapter;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BasePresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class WallPaperActivity extends BaseActivity<ActivityWallPaperBinding, BasePresenter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wall_paper);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Each of 1 to 4 picks its own title and asset file. Any other value, including the
        // default 0 when the extra is missing, matches no branch: the title stays as the layout
        // sets it and the grid gets no adapter.
        int index = intent.getIntExtra("index", 0);
        Gson gson = new Gson();
        if (index == 1) {
            binding.ymTit.setText("汽车壁纸");
            // The TypeToken subclass carries the generic List<CarWallBean> type past erasure, so
            // Gson builds a list of beans rather than a list of generic maps.
            List<CarWallBean> carWalls =gson.fromJson(getJSONFile(mContext, "carwallpaper.json"), new TypeToken<List<CarWallBean>>() {
            }.getType());
            BaseRecylerAdapter<CarWallBean> carWallPaperAdapter = new WallPaperAdapter(mContext, carWalls, R.layout.rec_item_wall);
            binding.wallrec.setLayoutManager(new GridLayoutManager(mContext, 2));
            binding.wallrec.setAdapter(carWallPaperAdapter);
            // The listener reads from carWalls, the same list the adapter was built from, so
            // position maps straight onto the bean behind the tapped cell.
            carWallPaperAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object o) {
                    Intent intent = new Intent(mContext, WallPaperMoreActivity.class);
                    // Only the original-size URL from the item's src is passed on, and the detail
                    // screen loads the image again from that URL.
                    intent.putExtra("url", carWalls.get(position).getSrc().getOriginal());
                    // The index is forwarded unchanged so the detail screen sets the same category
                    // title.
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }
            });
        } else if (index == 2) {
            binding.ymTit.setText("风景壁纸");
            List<CarWallBean> carWalls =gson.fromJson(getJSONFile(mContext, "fjwallpaper.json"), new TypeToken<List<CarWallBean>>() {
            }.getType());
            BaseRecylerAdapter<CarWallBean> fjWallPaperAdapter = new WallPaperAdapter(mContext, carWalls, R.layout.rec_item_wall);
            binding.wallrec.setLayoutManager(new GridLayoutManager(mContext, 2));
            binding.wallrec.setAdapter(fjWallPaperAdapter);
            fjWallPaperAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object o) {
                    Intent intent = new Intent(mContext, WallPaperMoreActivity.class);
                    intent.putExtra("url", carWalls.get(position).getSrc().getOriginal());
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
            });
        } else if (index == 3) {
            binding.ymTit.setText("动物壁纸");
            List<CarWallBean> carWalls =gson.fromJson(getJSONFile(mContext, "dwwallpaper.json"), new TypeToken<List<CarWallBean>>() {
            }.getType());
            BaseRecylerAdapter<CarWallBean> dwWallPaperAdapter = new WallPaperAdapter(mContext, carWalls, R.layout.rec_item_wall);
            binding.wallrec.setLayoutManager(new GridLayoutManager(mContext, 2));
            binding.wallrec.setAdapter(dwWallPaperAdapter);
            dwWallPaperAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object o) {
                    Intent intent = new Intent(mContext, WallPaperMoreActivity.class);
                    intent.putExtra("url", carWalls.get(position).getSrc().getOriginal());
                    intent.putExtra("index", 3);
                    startActivity(intent);
                }
            });
        } else if (index == 4) {
            binding.ymTit.setText("其他壁纸");
            List<CarWallBean> carWalls =gson.fromJson(getJSONFile(mContext, "otherwallpaper.json"), new TypeToken<List<CarWallBean>>() {
            }.getType());
            BaseRecylerAdapter<CarWallBean> otherWallPaperAdapter = new WallPaperAdapter(mContext, carWalls, R.layout.rec_item_wall);
            binding.wallrec.setLayoutManager(new GridLayoutManager(mContext, 2));
            binding.wallrec.setAdapter(otherWallPaperAdapter);
            otherWallPaperAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object o) {
                    Intent intent = new Intent(mContext, WallPaperMoreActivity.class);
                    intent.putExtra("url", carWalls.get(position).getSrc().getOriginal());
                    intent.putExtra("index", 4);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onClickCallback(View view) {
    }

    /**
     * Reads a whole asset file as UTF-8 text and returns it as one string. readLine drops line
     * terminators, so lines are joined with nothing between them. JSON stays valid because its
     * line breaks are only whitespace. Try-with-resources closes both readers, also when reading
     * fails.
     */
    public static String getJSONFile(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (InputStreamReader inputStreamReader = new InputStreamReader(
                    assetManager.open(fileName), "utf-8");
             BufferedReader bufReader = new BufferedReader(inputStreamReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null)
                builder.append(line);
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the trace is printed and the method
            // still returns. The result is whatever text was read before the failure, or an empty
            // string if open failed.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
