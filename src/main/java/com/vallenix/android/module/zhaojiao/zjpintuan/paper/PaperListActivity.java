/*
 * Routed screen that shows the papers carried by the PaperListData passed in as a request
 * parameter. onCreate builds one flat list and hands it to PaperAdapter in a vertical
 * RecyclerView. The lecture, if there is one, goes first, followed by every file in fileList.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.paper;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjpintuan.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.PaperAdapter;

@Route("/group/buy/paper/list")
public class PaperListActivity extends BaseActivity {

    @RequestParam
    public PaperListData paperData;

    @BindView(R.id.paper_list)
    public RecyclerView paperListView;

    @Override
    public int getLayoutId() {
        return R.layout.zhaojiao_group_buy_paper_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paperListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        List<Paper> papers = new ArrayList<>();
        // A positive lectureId puts a lecture entry, with the lecture name and an empty second
        // value, ahead of the files.
        if (paperData.getLectureId() > 0) {
            papers.add(new Paper(paperData.getLectureName(), ""));
        }
        papers.addAll(paperData.getFileList());
        // The flag is the same lectureId > 0 test, so it is true exactly when the list starts with
        // that lecture entry. With lectureId 12 and three files, the adapter gets four papers and
        // true. With lectureId 0, it gets the three files and false.
        paperListView.setAdapter(new PaperAdapter(papers, paperData.getLectureId() > 0));
    }
}
