/*
 * Shows the FAQ list. A ContentViewModel loads questions into LiveData, the observer hands each
 * list to a vertical RecyclerView adapter, and tapping an item opens its page. initListener uses
 * the adapter created in initView, so initView must run before initListener.
 */
package com.dalravik.shesheng.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalravik.shesheng.data.response.QuestionData;
import com.dalravik.shesheng.databinding.ActivityFaqListBinding;
import com.dalravik.shesheng.ui.adapter.FaqListAdapter;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.util.AppUtil;
import com.dalravik.shesheng.viewmodel.ContentViewModel;

import java.util.List;

public class FaqListActivity extends BaseActivity<ActivityFaqListBinding> {
    private FaqListAdapter faqListAdapter;
    private ContentViewModel viewModel;

    @Override // com.dalravik.shesheng.ui.base.BaseActivity
    public ActivityFaqListBinding getViewBinding() {
        return ActivityFaqListBinding.inflate(getLayoutInflater());
    }

    /**
     * Passes the question text and its page to AppUtil.jumpInnerWeb.
     */
    void onQuestionClick(QuestionData q) {
        AppUtil.jumpInnerWeb(this, q.getQuestion(), q.getQuestionPage());
    }

    /**
     * Each new list replaces the adapter's contents.
     */
    void updateQuestionUI(List<QuestionData> questionList) {
        this.faqListAdapter.submitList(questionList);
    }

    @Override // com.dalravik.shesheng.ui.base.BaseActivity
    public void initData() {
        ContentViewModel contentViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras())
                .get(ContentViewModel.class);
        this.viewModel = contentViewModel;
        contentViewModel.getQuestionListLiveData().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                FaqListActivity.this.updateQuestionUI((List) obj);
            }
        });
        // The list is requested after the observer is registered, and the results arrive through
        // the LiveData.
        this.viewModel.getQuestionList();
    }

    @Override // com.dalravik.shesheng.ui.base.BaseActivity
    public void initListener() {
        this.faqListAdapter.setOnItemClickListener(new FaqListAdapter.OnItemClickListener() {
            @Override // com.dalravik.shesheng.ui.adapter.FaqListAdapter.OnItemClickListener
            public final void onClick(QuestionData questionData) {
                FaqListActivity.this.onQuestionClick(questionData);
            }
        });
    }

    @Override // com.dalravik.shesheng.ui.base.BaseActivity
    public void initView() {
        ((ActivityFaqListBinding) this.binding).rvFaqList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created here rather than at declaration, so faqListAdapter stays null
        // until initView runs.
        FaqListAdapter faqListAdapter = new FaqListAdapter();
        this.faqListAdapter = faqListAdapter;
        ((ActivityFaqListBinding) this.binding).rvFaqList.setAdapter(faqListAdapter);
    }
}
