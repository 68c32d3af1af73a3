/*
 * Builds all three pages at once inside one holder and then shows one at a time by toggling
 * visibility. initView reads each article list from the Room DAOs, inflates every page attached to
 * binding.pages, and keeps the page roots for show. Clicks on the tabs and on the wallpaper
 * categories both reach onClickCallback, which switches on the view id. A click on a list item
 * opens JinJuMoreActivity with the bean and a list tag.
 */
package com.seldelix.newreading3.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.dao.DataBaseManager;
import com.seldelix.newreading3.databinding.ActivityMainBinding;
import com.seldelix.newreading3.databinding.FraMainOneBinding;
import com.seldelix.newreading3.databinding.FraMainThreeBinding;
import com.seldelix.newreading3.databinding.FraMainTwoBinding;
import com.seldelix.newreading3.ui.mime.adapter.HaoWenAdapter;
import com.seldelix.newreading3.ui.mime.adapter.LiZhiAdapter;
import com.seldelix.newreading3.ui.mime.adapter.MingRenAdapter;
import com.seldelix.newreading3.ui.mime.adapter.WenZiAdapter;
import com.seldelix.newreading3.ui.mime.adapter.YueDuAdapter;
import com.seldelix.newreading3.ui.mime.main.one.JinJuMoreActivity;
import com.seldelix.newreading3.ui.mime.main.one.SearchActivity;
import com.seldelix.newreading3.ui.mime.main.three.WallPaperActivity;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.widget.view.ItemDecorationPading;

import java.io.Serializable;

/**
 * The main screen: three pages under tabs. Page one holds the search entry and the four article
 * lists, page two the HaoWen texts, page three the four wallpaper categories.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * The page roots in tab order; null until initView assigns them, so show and tab clicks depend
     * on initView having run.
     */
    private View[] pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        DataBaseManager db = DataBaseManager.getLearningDatabase(mContext);
        // Passing true for attach adds the page to binding.pages at once, so all three pages sit
        // there together and show only has to toggle their visibility.
        FraMainOneBinding one = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fra_main_one, binding.pages, true);
        list(one.jjRec, new YueDuAdapter(mContext, db.getJinJuDao().getAll(), R.layout.rec_item_jj), "jj");
        list(one.hwRec, new HaoWenAdapter(mContext, db.getHaoWenDao().getAll(), R.layout.rec_item_hw), "hw");
        list(one.lzRec, new LiZhiAdapter(mContext, db.getLiZhiDao().getAll(), R.layout.rec_item_jj), "lz");
        list(one.mrRec, new MingRenAdapter(mContext, db.getMingRenDao().getAll(), R.layout.rec_item_hw), "mr");
        // The binding attaches this lambda only to searchEntry, so it ignores which view was
        // clicked and passes no extras.
        one.setOnClickListener(v -> skipAct(SearchActivity.class, null));

        FraMainTwoBinding two = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fra_main_two, binding.pages, true);
        two.wzRec.setLayoutManager(new LinearLayoutManager(mContext));
        two.wzRec.addItemDecoration(new ItemDecorationPading(20));
        // The HaoWen table is queried a second time here, for page two's vertical list.
        two.wzRec.setAdapter(new WenZiAdapter(mContext, db.getHaoWenDao().getAll(), R.layout.rec_item_wz));

        FraMainThreeBinding three = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fra_main_three, binding.pages, true);
        three.setOnClickListener(this::onClickCallback);

        pages = new View[]{one.getRoot(), two.getRoot(), three.getRoot()};
        // Page one is shown first; this call must come after pages is assigned, because show loops
        // over it.
        show(0);
    }

    /**
     * Sets up one horizontal list. On an item click it puts the item under data and the list tag
     * (jj, hw, lz or mr) under index, then opens JinJuMoreActivity. The Serializable cast holds
     * for ArticleBean subclasses and throws for any other item.
     */
    private void list(RecyclerView recyclerView, BaseRecylerAdapter<?> adapter, String index) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener((view, position, data) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) data);
            bundle.putString("index", index);
            skipAct(JinJuMoreActivity.class, bundle);
        });
    }

    /**
     * Shows only the page at the given index and selects its tab, hiding and deselecting the
     * others. For example, show(1) leaves pages 0 and 2 GONE and only tabTwo selected. tabs must
     * be at least as long as pages.
     */
    private void show(int page) {
        View[] tabs = {binding.tabOne, binding.tabTwo, binding.tabThree};
        for (int i = 0; i < pages.length; i++) {
            pages[i].setVisibility(i == page ? View.VISIBLE : View.GONE);
            tabs[i].setSelected(i == page);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tabOne:
                show(0);
                break;
            case R.id.tabTwo:
                show(1);
                break;
            case R.id.tabThree:
                show(2);
                break;
            case R.id.wallCar:
                wallpapers(1);
                break;
            case R.id.wallFj:
                wallpapers(2);
                break;
            case R.id.wallDw:
                wallpapers(3);
                break;
            case R.id.wallOther:
                wallpapers(4);
                break;
        }
    }

    /**
     * Sends the category to WallPaperActivity as an int under index, 1 to 4 by the wall id
     * clicked. List clicks put a String under the same key.
     */
    private void wallpapers(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        skipAct(WallPaperActivity.class, bundle);
    }
}
