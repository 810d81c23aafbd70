/*
 * Shows the paid plans for one device, named by the launching intent, and turns the user's choice
 * into either a trial activation or a payment request. initData reads the device extras and
 * registers the IWXAPI client, then attaches AuthPayObserver instances to the view model before
 * asking it for charges, notices and trial eligibility. bindChargeInfos lays an eight-entry charge
 * list onto four cards and preselects one, and selectChargeCard records the pick in
 * selectedChargeInfo, which startPayment reads. The hasDiscount flag, persisted per user, decides
 * which half of the list is shown and whether handleDiscount finishes the activity. onResume uses
 * awaitingPayReturn, pausedAtMillis and timeoutRunnable to wait at most one minute for a payment
 * result.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelProvider;

import app.callback.CallbackDispatcher;

import app.callback2.AuthPayActionTask;
import app.callback2.AuthPayClickListener;
import app.callback2.AuthPayErrorHandler;
import app.callback2.AuthPayObserver;
import app.callback2.AuthPayRunnable;
import app.callback2.CallbackAdapter;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.response.ChargeInfo;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.customview.ActivationAgreementCheckBox;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.HintDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.UserViewModel2;

import androidx.viewbinding.ViewBinding;

import app.audio.DefaultListenerHolder;
import app.audio.LogUtil;

import java.util.HashMap;
import java.util.List;

import config.AnalyticsConfig;

import app.picture.InputUtils;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.picture.ViewFinder;

import app.binding.AuthPayBinding;

public class AuthPayActivity extends BaseActivity<AuthPayBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_CODE = 0;
    /**
     * Fixed at zero and never read by the code in this class.
     */
    public static final int pageMode = 0;
    public IWXAPI wxApi;
    public UserViewModel2 viewModel;
    /**
     * Null until selectChargeCard accepts a card tagged with a ChargeInfo; startPayment logs an
     * error and stops while it is still null.
     */
    public ChargeInfo selectedChargeInfo;
    /**
     * Each dialog is created once with the activity and reused, so every show call first checks
     * isAdded to avoid adding the same fragment twice.
     */
    public final HintDialog discountDialog = new HintDialog();
    public final ProgressDialogFragment loadingDialog = new ProgressDialogFragment();
    public final ConfirmDialogFragment messageDialog = new ConfirmDialogFragment();
    /**
     * Both are required: initData finishes the activity when either extra is empty, and both are
     * sent with the trial and pay requests.
     */
    public String deviceName;
    public String deviceMac;

    /**
     * Optional extras; initData sets them back to an empty string when the intent lacks them, so
     * the view model calls never receive null here.
     */
    public String deviceBid = "";
    public String devicePid = "";

    /**
     * False shows entries 0 to 3 of the charge list and true shows entries 4 to 7; it starts from
     * a per-user preference and handleDiscount sets it once.
     */
    public boolean hasDiscount = false;

    /**
     * Added to the back-press dispatcher in initListener, where it is tied to this activity's
     * lifecycle.
     */
    public final s0_2 backPressedCallback = new s0_2(this, 2);
    /**
     * Read by onResume with pausedAtMillis to measure how long the user was away while a payment
     * result was pending.
     */
    public boolean awaitingPayReturn;
    public long pausedAtMillis;
    /**
     * Zero, used as the mode argument for the pay button's AuthPayActionTask and for
     * timeoutRunnable.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final AuthPayBinding getViewBinding() {
        // The layout is inflated with no parent, and the root is later cast to ConstraintLayout,
        // so the layout's top element must be one.
        View root = getLayoutInflater().inflate(2131427404, null, false);
        int id;
        // Each lookup stores its id before the search so that a break from this block leaves the
        // id of the missing view for the error message below.
        missingId:
        {
            id = 2131230864;
            ActivationAgreementCheckBox agreementCheckBox = (ActivationAgreementCheckBox) ViewFinder.findChildViewById(root, id);
            if (agreementCheckBox == null) break missingId;
            id = 2131230900;
            // This view and the TextViews checked at the later standalone lookups must exist, but
            // they are not passed into the binding.
            if ((ConstraintLayout) ViewFinder.findChildViewById(root, id) == null) break missingId;
            id = 2131231099;
            ImageView backImage = (ImageView) ViewFinder.findChildViewById(root, id);
            if (backImage == null) break missingId;
            id = 2131231277;
            LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (actionLayout == null) break missingId;
            id = 2131231298;
            LinearLayout extraCard = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (extraCard == null) break missingId;
            id = 2131231329;
            LinearLayout firstCard = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (firstCard == null) break missingId;
            id = 2131231330;
            LinearLayout secondCard = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (secondCard == null) break missingId;
            id = 2131231331;
            LinearLayout thirdCard = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (thirdCard == null) break missingId;
            id = 2131231332;
            LinearLayout fourthCard = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (fourthCard == null) break missingId;
            id = 2131231792;
            TextView payText = (TextView) ViewFinder.findChildViewById(root, id);
            if (payText == null) break missingId;
            id = 2131231843;
            TextView deviceInfoText = (TextView) ViewFinder.findChildViewById(root, id);
            if (deviceInfoText == null) break missingId;
            id = 2131231873;
            TextView summaryText = (TextView) ViewFinder.findChildViewById(root, id);
            if (summaryText == null) break missingId;
            id = 2131231930;
            TextView firstPriceText = (TextView) ViewFinder.findChildViewById(root, id);
            if (firstPriceText == null) break missingId;
            id = 2131231931;
            TextView secondPriceText = (TextView) ViewFinder.findChildViewById(root, id);
            if (secondPriceText == null) break missingId;
            id = 2131231932;
            TextView thirdPriceText = (TextView) ViewFinder.findChildViewById(root, id);
            if (thirdPriceText == null) break missingId;
            id = 2131231933;
            TextView fourthPriceText = (TextView) ViewFinder.findChildViewById(root, id);
            if (fourthPriceText == null) break missingId;
            id = 2131231934;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) break missingId;
            id = 2131231935;
            TextView firstOldPriceText = (TextView) ViewFinder.findChildViewById(root, id);
            if (firstOldPriceText == null) break missingId;
            id = 2131231936;
            TextView secondOldPriceText = (TextView) ViewFinder.findChildViewById(root, id);
            if (secondOldPriceText == null) break missingId;
            id = 2131231937;
            TextView thirdOldPriceText = (TextView) ViewFinder.findChildViewById(root, id);
            if (thirdOldPriceText == null) break missingId;
            id = 2131231938;
            TextView fourthOldPriceText = (TextView) ViewFinder.findChildViewById(root, id);
            if (fourthOldPriceText == null) break missingId;
            id = 2131231939;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) break missingId;
            id = 2131231940;
            TextView firstDurationText = (TextView) ViewFinder.findChildViewById(root, id);
            if (firstDurationText == null) break missingId;
            id = 2131231941;
            TextView secondDurationText = (TextView) ViewFinder.findChildViewById(root, id);
            if (secondDurationText == null) break missingId;
            id = 2131231942;
            TextView thirdDurationText = (TextView) ViewFinder.findChildViewById(root, id);
            if (thirdDurationText == null) break missingId;
            id = 2131231943;
            TextView fourthDurationText = (TextView) ViewFinder.findChildViewById(root, id);
            if (fourthDurationText == null) break missingId;
            id = 2131231982;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) break missingId;
            // The binding takes the root, the checkbox, the back image, both layouts, the four
            // cards and then each group of four texts, always in first-to-fourth card order.
            return new AuthPayBinding((ConstraintLayout) root, agreementCheckBox, backImage, actionLayout, extraCard,
                    firstCard, secondCard, thirdCard, fourthCard, payText, deviceInfoText, summaryText,
                    firstPriceText, secondPriceText, thirdPriceText, fourthPriceText,
                    firstOldPriceText, secondOldPriceText, thirdOldPriceText, fourthOldPriceText,
                    firstDurationText, secondDurationText, thirdDurationText, fourthDurationText);
        }
        // Reached only through a break, so id holds the first view that was not found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {

        // The entry event is sent only once that strategy object reports it is initialized, with a
        // count of 1 per entry.
        if (PlaybackStrategy.HIGH_PRIORITY.initialized) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("count", 1);
            String eventId;
            // The config flag picks one of two event ids for the same entry event.
            if (AppConfigHolder.appConfig.featureEnabled) {
                eventId = "device_activation_payment_enter_microsoft";
            } else {
                eventId = "device_activation_payment_enter";
            }
            MobclickAgent.onEventObject((Context) PlaybackStrategy.HIGH_PRIORITY.context, eventId, params);
        }

        Intent intent = getIntent();
        deviceName = intent.getStringExtra("device_name");
        deviceMac = intent.getStringExtra("device_mac");
        deviceBid = intent.getStringExtra("device_bid");
        devicePid = intent.getStringExtra("device_pid");
        // Returns before wxApi and viewModel are assigned, so nothing else is set up for a launch
        // without a device name or MAC.
        if (StringUtils2.isEmpty(deviceName) || StringUtils2.isEmpty(deviceMac)) {
            finish();
            return;
        }
        // getStringExtra returns null for an absent extra, which is why these two are reset here.
        if (deviceBid == null) deviceBid = "";
        if (devicePid == null) devicePid = "";

        // The format string receives the name and MAC in that order.
        viewBinding.deviceInfoText.setText(getString(2131821292, deviceName, deviceMac));

        // The flag is stored under "user_discount" plus the hash of the user id, the same key
        // handleDiscount writes true to; users who are not logged in keep false.
        if (PlaybackStrategy.LOW_PRIORITY.loggedIn) {
            String userId = PlaybackStrategy.LOW_PRIORITY.getUserInfo().getUid();
            hasDiscount = ((SharedPreferences) AnalyticsConfig.getInstance().preferences)
                    .getBoolean("user_discount" + userId.hashCode(), false);
        }

        // The region code from the app config serves as the app id for both creating and
        // registering the client.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfigHolder.appConfig.regionCode);
        wxApi.registerApp(AppConfigHolder.appConfig.regionCode);

        // The view model comes from this activity's ViewModelStore, so it survives configuration
        // changes and is shared with anything else using that store.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras()).get(UserViewModel2.class);
        // The same observer class serves both streams, told apart by the int arguments 0 and 1.
        viewModel.getDataLiveData().e(this, new AuthPayObserver(this, 0));
        viewModel.getLoadingLiveData().e(this, new AuthPayObserver(this, 1));

        // The three fetches are issued only after both observers are attached.
        viewModel.fetchCharges(deviceBid, devicePid);
        viewModel.fetchNotices();
        viewModel.fetchUserEligibleForTrial();
    }

    @Override
    public final void initListener() {
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // The back image uses mode 0, while the four cards and extraCard all share mode 1.
        viewBinding.backImage.setOnClickListener(new AuthPayClickListener(this, 0));
        // The pay text and the action layout use the same task class with modes 0 and 1.
        viewBinding.payText.setOnClickListener(new AuthPayActionTask(this, DEFAULT_INDEX));
        viewBinding.firstCard.setOnClickListener(new AuthPayClickListener(this, 1));
        viewBinding.secondCard.setOnClickListener(new AuthPayClickListener(this, 1));
        viewBinding.thirdCard.setOnClickListener(new AuthPayClickListener(this, 1));
        viewBinding.fourthCard.setOnClickListener(new AuthPayClickListener(this, 1));
        viewBinding.actionLayout.setOnClickListener(new AuthPayActionTask(this, 1));
        viewBinding.extraCard.setOnClickListener(new AuthPayClickListener(this, 1));
    }

    @Override
    public final void initView() {

        // The strike-through flag is OR-ed into the current flags so that paint settings already
        // on each view are kept.
        viewBinding.firstOldPriceText.setPaintFlags(viewBinding.firstOldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewBinding.secondOldPriceText.setPaintFlags(viewBinding.secondOldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewBinding.thirdOldPriceText.setPaintFlags(viewBinding.thirdOldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewBinding.fourthOldPriceText.setPaintFlags(viewBinding.fourthOldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * With hasDiscount already true, the activity finishes; otherwise it looks for a discounted
     * plan among entries 4 to 7 and, if one exists, switches the page to those entries and shows a
     * hint once. If none is found, nothing changes and the activity stays open.
     */
    public final void handleDiscount() {
        if (!hasDiscount) {
            List<ChargeInfo> infos = viewModel.getDataLiveData().d();
            ChargeInfo discountCharge = null;

            // A null list or one with fewer than eight entries leaves discountCharge null, so the
            // method does nothing.
            if (infos != null && infos.size() >= 8) {
                ChargeInfo item1 = infos.get(4);
                ChargeInfo item2 = infos.get(5);
                ChargeInfo item3 = infos.get(6);
                ChargeInfo item4 = infos.get(7);

                // The first match in index order wins; for example, if only entry 6 has isDiscount
                // "1", entry 6 becomes discountCharge.
                if ("1".equals(item1.getIsDiscount())) {
                    discountCharge = item1;
                } else if ("1".equals(item2.getIsDiscount())) {
                    discountCharge = item2;
                } else if ("1".equals(item3.getIsDiscount())) {
                    discountCharge = item3;
                } else if ("1".equals(item4.getIsDiscount())) {
                    discountCharge = item4;
                }
            }

            if (discountCharge != null) {
                hasDiscount = true;

                // Rebinding after hasDiscount became true makes bindChargeInfos read entries 4 to
                // 7; in the entry-6 example, entry 6 lands on secondCard and is preselected.
                List<ChargeInfo> infos1 = viewModel.getDataLiveData().d();
                bindChargeInfos(infos1);
                // The flag is persisted only for a logged-in user, under the same key that
                // initData reads.
                if (PlaybackStrategy.LOW_PRIORITY.loggedIn) {
                    UserInfo userId = PlaybackStrategy.LOW_PRIORITY.getUserInfo();
                    AnalyticsConfig prefs = AnalyticsConfig.getInstance();
                    prefs.putBoolean("user_discount" + userId.getUid().hashCode(), true);
                }

                // The hint is formatted from the discounted plan's duration text and its sale
                // price.
                String msg = getString(2131821296, getTimeTypeText(discountCharge), discountCharge.getSalePrice());
                if (!discountDialog.isAdded()) {
                    discountDialog.hint = msg;
                    discountDialog.sourceDialog = new AuthPayErrorHandler(this);
                    discountDialog.show(getSupportFragmentManager(), TAG);
                }
            }
        } else {
            finish();
        }
    }

    public final void selectChargeCard(View selectedCard) {
        // Views without a ChargeInfo tag are ignored and leave the earlier selection and highlight
        // unchanged.
        if (!(selectedCard.getTag() instanceof ChargeInfo)) return;

        selectedChargeInfo = (ChargeInfo) selectedCard.getTag();

        // All five cards are cleared before the chosen one is marked, so at most one card shows as
        // selected.
        viewBinding.firstCard.setSelected(false);
        viewBinding.secondCard.setSelected(false);
        viewBinding.thirdCard.setSelected(false);
        viewBinding.fourthCard.setSelected(false);
        viewBinding.extraCard.setSelected(false);

        selectedCard.setSelected(true);
    }

    /**
     * Needs at least eight entries and otherwise returns without touching the views. The cards
     * show the chosen block rotated by one: with hasDiscount false, firstCard to thirdCard get
     * entries 1 to 3 and fourthCard gets entry 0; with it true, they get 5 to 7 and 4.
     */
    public final void bindChargeInfos(List<ChargeInfo> infos) {
        if (infos == null || infos.size() < 8) return;

        // Entries 4 to 7 are the discounted plans.
        int i = hasDiscount ? 4 : 0;
        int i1 = hasDiscount ? 5 : 1;
        int i2 = hasDiscount ? 6 : 2;
        int i3 = hasDiscount ? 7 : 3;

        ChargeInfo charge1 = infos.get(i);
        ChargeInfo charge2 = infos.get(i1);
        ChargeInfo charge3 = infos.get(i2);
        ChargeInfo charge4 = infos.get(i3);

        viewBinding.firstCard.setTag(charge2);
        viewBinding.secondCard.setTag(charge3);
        viewBinding.thirdCard.setTag(charge4);
        viewBinding.fourthCard.setTag(charge1);

        // The span covers only character 0, the currency sign, drawing it at half the size of the
        // amount.
        Spannable span1 = new SpannableString("¥" + charge2.getSalePrice());
        Spannable span2 = new SpannableString("¥" + charge2.getOldPrice());
        span1.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.firstDurationText.setText(getTimeTypeText(charge2));
        viewBinding.firstPriceText.setText(span1);
        // The struck-through old price shows only for a plan whose isDiscount is "1"; otherwise it
        // is removed from the layout.
        viewBinding.firstOldPriceText.setVisibility("1".equals(charge2.getIsDiscount()) ? View.VISIBLE : View.GONE);
        viewBinding.firstOldPriceText.setText(span2);

        Spannable span3 = new SpannableString("¥" + charge3.getSalePrice());
        Spannable span4 = new SpannableString("¥" + charge3.getOldPrice());
        span3.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span4.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.secondDurationText.setText(getTimeTypeText(charge3));
        viewBinding.secondPriceText.setText(span3);
        viewBinding.secondOldPriceText.setVisibility("1".equals(charge3.getIsDiscount()) ? View.VISIBLE : View.GONE);
        viewBinding.secondOldPriceText.setText(span4);

        Spannable span5 = new SpannableString("¥" + charge4.getSalePrice());
        Spannable span6 = new SpannableString("¥" + charge4.getOldPrice());
        span5.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span6.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.thirdDurationText.setText(getTimeTypeText(charge4));
        viewBinding.thirdPriceText.setText(span5);
        viewBinding.thirdOldPriceText.setVisibility("1".equals(charge4.getIsDiscount()) ? View.VISIBLE : View.GONE);
        viewBinding.thirdOldPriceText.setText(span6);

        Spannable span7 = new SpannableString("¥" + charge1.getSalePrice());
        Spannable span8 = new SpannableString("¥" + charge1.getOldPrice());
        span7.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span8.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.fourthDurationText.setText(getTimeTypeText(charge1));
        viewBinding.fourthPriceText.setText(span7);
        viewBinding.fourthOldPriceText.setVisibility("1".equals(charge1.getIsDiscount()) ? View.VISIBLE : View.GONE);
        viewBinding.fourthOldPriceText.setText(span8);

        // Preselection checks the block's entries in list order, which is fourthCard, firstCard,
        // secondCard, thirdCard on screen, and picks the first discounted one; with no discount it
        // falls back to firstCard.
        if ("1".equals(charge1.getIsDiscount())) {
            selectChargeCard(viewBinding.fourthCard);
        } else if ("1".equals(charge2.getIsDiscount())) {
            selectChargeCard(viewBinding.firstCard);
        } else if ("1".equals(charge3.getIsDiscount())) {
            selectChargeCard(viewBinding.secondCard);
        } else if ("1".equals(charge4.getIsDiscount())) {
            selectChargeCard(viewBinding.thirdCard);
        } else {
            selectChargeCard(viewBinding.firstCard);
        }
    }

    /**
     * While the dialog is showing, further messages are dropped. Otherwise it shows with no icon,
     * no cancel button and no dismissal outside its buttons, and the callback may be null, as it
     * is in onResume.
     */
    public final void showMessageDialog(String message, DialogCallback callback) {
        if (messageDialog.isAdded()) return;
        messageDialog.iconResId = 0;
        messageDialog.showCancel = false;
        messageDialog.setCancelable(false);
        messageDialog.title = getString(2131821777);
        messageDialog.message = message;
        messageDialog.callback = callback;
        messageDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * The checks run in a fixed order: an unchecked agreement shakes the checkbox and shows a
     * toast, a missing selection is logged, charge id "0" starts a trial, and any other id needs
     * the IWXAPI app before a pay request is sent.
     */
    public final void startPayment() {
        if (!viewBinding.agreementCheckBox.isChecked()) {
            InputUtils.shake(viewBinding.agreementCheckBox);
            ToastUtils2.show(this, getString(2131821170));
            return;
        }

        if (selectedChargeInfo == null) {
            LogUtil.logError(TAG, "selectedChargeInfo is null");
            return;
        }

        String id = selectedChargeInfo.getChargeId();
        LogUtil.logDebug(TAG, "selectedChargeInfo " + selectedChargeInfo.toString());
        // Charge id "0" marks the trial plan; the loading dialog is shown before the request, and
        // the request carries an AuthPayErrorHandler for this activity.
        if (id.equals("0")) {
            if (!loadingDialog.isAdded()) {
                loadingDialog.setCancelable(false);
                loadingDialog.show(getSupportFragmentManager(), TAG);
            }
            viewModel.userTrialActivation(deviceBid, devicePid, deviceMac, deviceName, new AuthPayErrorHandler(this));
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils2.show(this, getString(2131821828));
            return;
        }
        // The pay type is sent as the string "1", together with the selected charge id and the
        // device fields.
        String payType = String.valueOf(1);
        viewModel.getPayData(id, payType, deviceBid, devicePid, deviceMac, deviceName, new CallbackDispatcher(15, this));
    }

    /**
     * A failing dismiss throws IllegalStateException, which is caught and logged so that callers
     * can hide the dialog from any state without crashing.
     */
    public final void hideLoadingDialog() {
        try {
            loadingDialog.dismiss();
        } catch (IllegalStateException e) {
            LogUtil.logError(TAG, "hideLoadingDialog error");
        }
    }

    /**
     * Maps timeType "1" to a fixed string and "2" to "4" to strings formatted with the plan's time
     * count; a null plan or any other type yields an empty string.
     */
    public final String getTimeTypeText(ChargeInfo info) {
        if (info == null) return "";
        String timeType = info.getTimeType();
        if ("1".equals(timeType)) return getString(2131821327);
        if ("2".equals(timeType)) return getString(2131821281, info.getTimeCount());
        if ("3".equals(timeType)) return getString(2131821630, info.getTimeCount());
        if ("4".equals(timeType)) return getString(2131821831, info.getTimeCount());
        return "";
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Nothing happens unless a payment result is pending.
        if (awaitingPayReturn) {
            long elapsed = System.currentTimeMillis() - pausedAtMillis;
            AuthPayRunnable timeout = timeoutRunnable;
            // Give up waiting for the payment result after one minute.
            if (elapsed > 60000) {
                // Clearing the flag stops later resumes from repeating the timeout message.
                awaitingPayReturn = false;
                DefaultListenerHolder.defaultClickListener.removeCallback(timeout);
                hideLoadingDialog();
                showMessageDialog(getString(2131821659), null);
            } else if (elapsed > 0) {
                // The timeout is reposted for the rest of the minute, e.g. 20000 ms away leaves
                // a 40000 ms delay.
                CallbackAdapter handler = DefaultListenerHolder.defaultClickListener;
                handler.removeCallback(timeout);
                handler.postDelayedTask(timeout, 60000 - elapsed);
            }
        }
    }

    /**
     * Instance field initializers run at construction, so this is set before onResume can run even
     * though it is declared later.
     */
    public final AuthPayRunnable timeoutRunnable = new AuthPayRunnable(this, DEFAULT_INDEX);
    /**
     * Both names refer to the same instance, so removing the callback under either name cancels
     * the same posting.
     */
    public final AuthPayRunnable payTimeoutTask = timeoutRunnable;
    /**
     * Copies the inherited tag value once, when the activity is constructed.
     */
    public final String pageTag = tag;

    // Names the helper callbacks use (delegating).
    public final void hideLoading() {
        // Behaves exactly like dismissLoading, including the swallowed IllegalStateException.
        hideLoadingDialog();
    }

    public final void dismissLoading() {
        hideLoadingDialog();
    }

    public final void showTipDialog(String message, DialogCallback callback) {
        // Both message aliases keep showMessageDialog's rule that a message is dropped while
        // another is still showing.
        showMessageDialog(message, callback);
    }

    public final void showResultDialog(String message, DialogCallback callback) {
        showMessageDialog(message, callback);
    }
}
