/*
 * Full-screen dialog listing calling codes from a bundled JSON asset, filtered by a search box.
 * onCreateDialog inflates the binding, and initView must run before initData, because initData
 * hands the parsed list to the adapter that initView creates. Submitting a query filters the list
 * with search, clearing the box restores all entries, and tapping a row dismisses the dialog and
 * passes that entry's phone code to the optional callback.
 */
package com.dalravik.shesheng.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import camera.GsonHolder;

import com.dalravik.shesheng.data.CountryCodeAndPhoneCode;
import com.dalravik.shesheng.databinding.DialogCountryCodeBinding;
import com.dalravik.shesheng.ui.adapter.CountryCodeListAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.reflect.TypeToken;

import app.picture.LanguageUtils;
import app.picture.StringUtils;

public class CodePickerDialogFragment extends DialogFragment {

    private static final String DATA_FILE_NAME = "phoneCode.json";
    private DialogCountryCodeBinding binding;
    private ICodeCallBack callBack;
    private CountryCodeListAdapter adapter;
    /**
     * The full parsed list. search copies matches into new lists and never changes this one.
     */
    private List<CountryCodeAndPhoneCode> dataList;

    public interface ICodeCallBack {
        void onResult(String choose);

        void onFail();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        binding = DialogCountryCodeBinding.inflate(requireActivity().getLayoutInflater());
        initView();
        initData();

        binding.ivArrow.setOnClickListener(this::dismissDialog);
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setDimAmount(0.4f);
        return dialog;
    }

    private void initData() {
        Context context = requireContext();
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Lines are joined without separators, which suits JSON, where line breaks are only
        // whitespace. A read error is printed, and parsing goes ahead with whatever text was read.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(DATA_FILE_NAME)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String jsonStr = stringBuilder.toString();
        // TypeToken keeps the generic element type, so Gson builds CountryCodeAndPhoneCode objects
        // rather than maps.
        Type type = new TypeToken<ArrayList<CountryCodeAndPhoneCode>>() {
        }.getType();
        dataList = GsonHolder.gson.fromJson(jsonStr, type);
        adapter.submitList(dataList);
    }

    private void initView() {
        // Expands the search field at once, then drops focus so it does not start with input
        // focus.
        binding.svSearch.onActionViewExpanded();
        binding.svSearch.clearFocus();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.rvCode.setLayoutManager(linearLayoutManager);
        Context context = requireContext();
        // Only the language is compared, so any Chinese locale, such as zh-CN or zh-TW, sets
        // isChina for the adapter.
        boolean isChina = Locale.CHINESE.getLanguage().equals(LanguageUtils.getLocale(context).getLanguage());
        binding.rvCode.setAdapter(adapter = new CountryCodeListAdapter(isChina));
        binding.svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an emptied box triggers a search, which restores the full list. Other edits
                // wait for submit, and returning false leaves them to SearchView's default
                // handling.
                if (StringUtils.isNullOrEmpty(newText)) {
                    search("");
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(this::selectCode);
    }

    private void selectCode(CountryCodeAndPhoneCode code) {
        // Dismisses before reporting, so the callback runs while the dialog is already closing.
        dismiss();
        if (callBack != null) {
            callBack.onResult(code.getPhoneCode());
        }
    }

    public void dismissDialog(@SuppressWarnings("unused") View v) {
        dismiss();
    }

    private void search(String content) {
        List<CountryCodeAndPhoneCode> searchResult = new ArrayList<>();
        // For empty content the loop below also matches every item, because contains("") is always
        // true, so the last submission is the full list again.
        if (StringUtils.isNullOrEmpty(content)) {
            adapter.submitList(dataList);
        }

        for (CountryCodeAndPhoneCode item : dataList) {
            // Chinese names match case-sensitively, English names ignore case ("chi" finds
            // "China"), and the phone code matches any substring.
            if (item.getChineseName().contains(content)
                    || item.getEnglishName().toLowerCase().contains(content.toLowerCase())
                    || item.getPhoneCode().contains(content)) {
                searchResult.add(item);
            }
        }

        adapter.submitList(searchResult);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }

        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 显示在底部
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;  // 全屏宽度
        // Height also fills the screen, so the list can scroll over the whole display.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 全屏高度
        dialogWindow.setAttributes(lp);
    }

    public void setCallBack(ICodeCallBack callBack) {
        this.callBack = callBack;
    }

}
