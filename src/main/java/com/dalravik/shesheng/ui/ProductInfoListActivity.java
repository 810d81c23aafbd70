/*
 * Shows the product list in a two-column grid. The view model's list live data is pushed straight
 * into the adapter, and tapping an item opens an in-app web page titled with the item's name at
 * its instructions page. The adapter is created in initView, and initListener needs it to exist.
 */
package com.dalravik.shesheng.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalravik.shesheng.databinding.ActivityProductInfoListBinding;
import com.dalravik.shesheng.ui.adapter.ProductInfoListAdapter;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.util.AppUtil;
import com.dalravik.shesheng.viewmodel.ContentViewModel;

import java.util.List;

public class ProductInfoListActivity extends BaseActivity<ActivityProductInfoListBinding> {

    private ContentViewModel viewModel;
    private ProductInfoListAdapter productInfoListAdapter;

    @Override
    public ActivityProductInfoListBinding getViewBinding() {
        return ActivityProductInfoListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        viewModel.getProductListLiveData().observe(this, this::updateProductList);
        viewModel.getProductList();
    }

    @Override
    public void initListener() {
        // Uses the adapter made in initView; called before that, productInfoListAdapter would
        // still be null.
        productInfoListAdapter.setOnItemClickListener(item -> AppUtil.jumpInnerWeb(this, item.getName(), item.getInstructionsPage()));
    }

    void updateProductList(List productList){
        // The raw list from live data goes straight to the adapter, which compares it with the
        // current list.
        productInfoListAdapter.submitList(productList);
    }

    @Override
    public void initView() {
        productInfoListAdapter = new ProductInfoListAdapter();
        binding.rvProductDescList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvProductDescList.setAdapter(productInfoListAdapter);
    }
}
