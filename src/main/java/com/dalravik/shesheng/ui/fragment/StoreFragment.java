/*
 * Shows a shop web page in a WebView. The page is loaded in initView only when a user is logged
 * in, with that user's name and token sent as query parameters. The two dialog fields are shown
 * through helpers guarded by isAdded, and a track picked in the white noise dialog goes to the
 * static onMusicSelected.
 */
package com.dalravik.shesheng.ui.fragment;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.dalravik.shesheng.data.response.MusicData;
import com.dalravik.shesheng.databinding.FragmentStoreBinding;
import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.ui.base.BaseFragment;
import com.dalravik.shesheng.ui.dialog.TimePickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.WhiteNoiseDialogFragment;

public class  StoreFragment extends BaseFragment<FragmentStoreBinding>{


    @Override
    public FragmentStoreBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStoreBinding.inflate(inflater, container, false);
    }

    private final WhiteNoiseDialogFragment whiteNoiseDialogFragment = new WhiteNoiseDialogFragment();
    private final TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();

    /**
     * Static so it can be passed to the white noise dialog as a method reference; it forwards the
     * picked MusicData to handleMusicSelected.
     */
    public static void onMusicSelected(MusicData data) {
        handleMusicSelected(data);
    }

    private static void handleMusicSelected(MusicData data) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(){

    }

    @Override
    public void initView(){
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient());
        // JavaScript and DOM storage are on for the page. File access is allowed, but scripts in
        // pages loaded from file URLs may not read other file URLs or any other origin.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // When no user is logged in, nothing is loaded; when one is, getUserInfo is expected to be
        // non-null.
        if(LoginManager.getInstance().isLogin()){
            String userId=LoginManager.getInstance().getUserInfo().getUserName();
            String token=LoginManager.getInstance().getUserToken();
            // Uri.encode escapes reserved characters, so a value like "a&b" becomes "a%26b" and
            // cannot split the query.
            binding.webView.loadUrl("https://shop.vendor.example/#/?userId="+Uri.encode(userId)+"&token="+Uri.encode(token));
        }
    }


    private void showTimePickDialog() {
        if (timePickerDialogFragment.isAdded()) return;
        timePickerDialogFragment.setSelectedListener(new  TimePickerDialogFragment.OnSelectedListener() {

            @Override
            public void onSelected(int mode, int planIndex, int time) {

            }

            @Override
            public void onCancel() {

            }
        });
        timePickerDialogFragment.show(getChildFragmentManager(), TAG);
    }

    private void showWhiteNoiseDialog() {
        // The isAdded check keeps a second show from starting while the dialog is already up.
        if (whiteNoiseDialogFragment.isAdded()) return;
        whiteNoiseDialogFragment.setSelectedListener(StoreFragment::onMusicSelected);
        whiteNoiseDialogFragment.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
