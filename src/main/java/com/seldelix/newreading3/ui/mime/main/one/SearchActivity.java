/*
 * Searches HaoWen entries by the typed text, lists the matches, and opens a tapped match in
 * JinJuMoreActivity under the "hw" index. A search runs on the keyboard's editor action and on the
 * ic_go button; each one either replaces the adapter's items or switches to the empty-state views.
 * txtSearch holds the latest result.
 */
package com.seldelix.newreading3.ui.mime.main.one;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.dao.DataBaseManager;
import com.seldelix.newreading3.databinding.ActivitySearchBinding;
import com.seldelix.newreading3.entitys.HaoWenBean;
import com.seldelix.newreading3.ui.mime.adapter.SearchAdapter;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.widget.view.ItemDecorationPading;

import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, BasePresenter> {
    /**
     * Latest search result; null until the first search runs, and replaced, not added to, by each
     * later search.
     */
    List<HaoWenBean> txtSearch;
    SearchAdapter searchAdapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(v -> onClickCallback(v));
    }

    @Override
    public void initView() {
        // The empty-state views start hidden and the list shown before anything has been searched.
        binding.box1.setVisibility(View.GONE);
        binding.zwtxt.setVisibility(View.GONE);
        binding.sRec.setVisibility(View.VISIBLE);

        searchAdapter = new SearchAdapter(mContext, txtSearch, R.layout.rec_item_jj);
        binding.sRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.sRec.addItemDecoration(new ItemDecorationPading(20));
        binding.sRec.setAdapter(searchAdapter);

        binding.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Runs on every editor action whatever actionId or event is, using the whole
                // current text as the query; the DAO's search decides how the text is matched.
                txtSearch = DataBaseManager.getLearningDatabase(mContext).getHaoWenDao().search(binding.searchText.getText().toString());
                // With no match, box1 and zwtxt are shown and the list is hidden; the adapter
                // keeps its earlier items while hidden, and the next hit replaces them with
                // addAllAndClear.
                if (txtSearch.size() == 0) {
                    binding.box1.setVisibility(View.VISIBLE);
                    binding.zwtxt.setVisibility(View.VISIBLE);
                    binding.sRec.setVisibility(View.GONE);
                } else {
                    binding.box1.setVisibility(View.GONE);
                    binding.zwtxt.setVisibility(View.GONE);
                    binding.sRec.setVisibility(View.VISIBLE);
                    searchAdapter.addAllAndClear(txtSearch);
                }

                // Returning false leaves the action unconsumed, so the editor's own handling of
                // the action still runs.
                return false;
            }
        });

        searchAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // index "hw" sends JinJuMoreActivity down its HaoWen branch, which reads this bean
                // from "data" and looks it up again by title.
                HaoWenBean bean = (HaoWenBean) data;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                bundle.putString("index", "hw");

                skipAct(JinJuMoreActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.ic_go:
                // Same search and visibility switch as the editor action above, run when ic_go is
                // tapped.
                txtSearch = DataBaseManager.getLearningDatabase(mContext).getHaoWenDao().search(binding.searchText.getText().toString());
                if (txtSearch.size() == 0) {
                    binding.box1.setVisibility(View.VISIBLE);
                    binding.zwtxt.setVisibility(View.VISIBLE);
                    binding.sRec.setVisibility(View.GONE);
                } else {
                    binding.box1.setVisibility(View.GONE);
                    binding.zwtxt.setVisibility(View.GONE);
                    binding.sRec.setVisibility(View.VISIBLE);
                    searchAdapter.addAllAndClear(txtSearch);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The methods above use box1, zwtxt, sRec, searchText, ic_back and ic_go through binding,
        // so this layout must supply them.
        setDataBindingLayout(R.layout.activity_search);
    }

}
