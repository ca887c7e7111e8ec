/*
 * FAQ screen built from two string-array resources. Each question becomes an expandable Level2Bean
 * holding its answer as a single Level3Bean child, and the list is handed to QuestionAdapterNew.
 * The list is static: it is built once in initView, with no network load.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.adapter.recyclerview.treeAdapter.QuestionAdapterNew;
import com.garlatia.toutiao.ui.adapter.recyclerview.treeAdapter.bean.Level2Bean;
import com.garlatia.toutiao.ui.adapter.recyclerview.treeAdapter.bean.Level3Bean;

import java.util.ArrayList;
import java.util.List;

/** 常见问题: the questions of R.array.questions, each opening its answer of R.array.answers. */
public class QuestionsActivity extends BaseTitleActivity {
    @Override
    public int getBodyLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitle("常见问题");
        String[] questions = getResources().getStringArray(R.array.questions);
        String[] answers = getResources().getStringArray(R.array.answers);
        List<MultiItemEntity> data = new ArrayList<>();
        // Questions and answers are paired by index, so both arrays must list entries in the same
        // order, and answers needs at least as many entries as questions; extra answers are
        // ignored.
        for (int i = 0; i < questions.length; i++) {
            Level2Bean question = new Level2Bean(questions[i]);
            question.addSubItem(new Level3Bean(answers[i]));
            data.add(question);
        }
        RecyclerView rv = findViewById(R.id.rv_home);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new QuestionAdapterNew(data));
    }
}
