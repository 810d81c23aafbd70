/*
 * Each constant describes one earbud model, and a feature bit set built from F decides which
 * settings the model gets. The lookups map an advertised product id or a device name to a constant
 * and return null when nothing matches. getUiFunction, getUiActions, getSportModes and getResetUi
 * build the settings screen's lists from the chip type, the ANC type and the feature bits, so
 * adding a model needs only a new constant line.
 */
package com.dalravik.shesheng.constant;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.protocol.DeviceSide;
import com.dalravik.shesheng.constant.protocol.SportMode;
import com.dalravik.shesheng.constant.protocol.UiAction;
import com.dalravik.shesheng.constant.protocol.UiFunction;
import com.dalravik.shesheng.data.KeySettingsData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The earbud models the app supports: product id (as the device advertises it), name, chip,
 * pictures and the features the settings screen offers.
 */
public enum Product {
    /**
     * Arguments in order: product id, name, chip, battery type, ANC type, main picture, left and
     * right pictures, and feature bits. Ids and names must be distinct, because each lookup
     * returns the first match.
     */
    mi_duo(1, "MiDuo", ChipType.BT, BatteryType.DOUBLE, AncType.NOT_SUPPORT,
            R.mipmap.image_product_miduo, R.mipmap.ic_pro_miduo_left, R.mipmap.ic_pro_miduo_right, F.GAME | F.MODES),
    TIAN_QIN(2, "TianQin", ChipType.JL, BatteryType.DOUBLE, AncType.ANC,
            R.mipmap.image_product_tianqin, R.mipmap.ic_pro_tianqin_left, R.mipmap.ic_pro_tianqin_right, F.GAME | F.MODES),
    XIAO_MENG(3, "XiaoMeng", ChipType.BT, BatteryType.DOUBLE, AncType.NOT_SUPPORT,
            R.mipmap.image_product_xiaomeng, R.mipmap.ic_pro_xiaomeng_left, R.mipmap.ic_pro_xiaomeng_right, F.CINEMA | F.MODES),
    /**
     * XiaoMeng Pro reuses the XiaoMeng pictures; its feature bits add up to 1 + 4 + 8 + 16 = 29.
     */
    XIAO_MENG_PRO(4, "XiaoMeng Pro", ChipType.BT, BatteryType.DOUBLE, AncType.ANC,
            R.mipmap.image_product_xiaomeng, R.mipmap.ic_pro_xiaomeng_left, R.mipmap.ic_pro_xiaomeng_right, F.GAME | F.MODES | F.MORE_KEYS | F.NAME_SCAN),
    XIAO_YOU(5, "XiaoYou", ChipType.BT, BatteryType.DOUBLE, AncType.NOT_SUPPORT,
            R.mipmap.image_product_xiaoyou_pro, R.mipmap.ic_pro_xiaoyou_left, R.mipmap.ic_pro_xiaoyou_right, F.GAME | F.MORE_KEYS),
    XIAO_YOU_PRO(6, "XiaoYou Pro", ChipType.BT, BatteryType.DOUBLE, AncType.ANC,
            R.mipmap.image_product_xiaoyou_pro, R.mipmap.ic_pro_xiaoyou_pro_left, R.mipmap.ic_pro_xiaoyou_pro_right, F.GAME | F.MODES | F.MORE_KEYS | F.NAME_SCAN),
    yun_shi_2(7, "YunShi 2", ChipType.BT, BatteryType.DOUBLE, AncType.NOT_SUPPORT,
            R.mipmap.image_product_yunshi, R.mipmap.ic_pro_yunshi_left, R.mipmap.ic_pro_yunshi_right, F.CINEMA),
    YUN_SHI_MAX(8, "YunShi Max", ChipType.JL, BatteryType.SINGLE, AncType.ANC,
            R.mipmap.image_product_yunshi_max, R.mipmap.ic_pro_yunshi_max_left, R.mipmap.ic_pro_yunshi_max_right, F.CINEMA | F.MODES);

    /** Feature flags. */
    private static final class F {
        /**
         * Each flag is its own bit, so the flags ORed into a constant can be tested one at a time
         * with a mask.
         */
        static final int GAME = 1;
        static final int CINEMA = 2;
        static final int MODES = 4;
        static final int MORE_KEYS = 8;
        static final int NAME_SCAN = 16;
    }

    private final int productId;
    private final String productName;
    private final ChipType chipType;
    private final BatteryType batteryType;
    private final AncType ancType;
    private final int productImage;
    private final int productLeftImage;
    private final int productRightImage;
    private final int features;

    Product(int productId, String productName, ChipType chipType, BatteryType batteryType, AncType ancType,
            int productImage, int productLeftImage, int productRightImage, int features) {
        this.productId = productId;
        this.productName = productName;
        this.chipType = chipType;
        this.batteryType = batteryType;
        this.ancType = ancType;
        this.productImage = productImage;
        this.productLeftImage = productLeftImage;
        this.productRightImage = productRightImage;
        this.features = features;
    }

    /**
     * Linear scan over all constants; an unknown id gives null, so callers must check the result
     * before using it.
     */
    public static Product getProductById(int productId) {
        for (Product product : values()) {
            if (product.productId == productId) return product;
        }
        return null;
    }

    /** The product whose name equals the device name, ignoring case; null if none. */
    public static Product getProductByName(String name) {
        if (name == null) return null;
        for (Product product : values()) {
            // The argument is trimmed but the stored name is not, so " xiaomeng pro " finds
            // XIAO_MENG_PRO.
            if (product.productName.equalsIgnoreCase(name.trim())) return product;
        }
        return null;
    }

    /**
     * True for any known id, since isSupport returns true for every constant; false only when the
     * id is unknown.
     */
    public static boolean isSupportDevice(int productId) {
        Product product = getProductById(productId);
        return product != null && product.isSupport();
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public ChipType getChipType() {
        return chipType;
    }

    public BatteryType getBatteryType() {
        return batteryType;
    }

    public AncType getAncType() {
        return ancType;
    }

    /**
     * Returns the same picture as getProductImage.
     */
    public int getProductIcon() {
        return productImage;
    }

    public int getProductImage() {
        return productImage;
    }

    public int getProductLeftImage() {
        return productLeftImage;
    }

    public int getProductRightImage() {
        return productRightImage;
    }

    /**
     * isSupport, isSupportOta, isSupportKeySet and isSupportAi return true whatever the model.
     */
    public boolean isSupport() {
        return true;
    }

    public boolean isSupportOta() {
        return true;
    }

    public boolean isSupportKeySet() {
        return true;
    }

    public boolean isSupportAi() {
        return true;
    }

    /**
     * True for ANC, ONLY_ANC, ONLY_PASS and ALL, so a transparency-only model also counts.
     */
    public boolean isSupportAncAdjust() {
        return ancType != AncType.NOT_SUPPORT;
    }

    public boolean isSupportGameMode() {
        return (features & F.GAME) != 0;
    }

    public boolean isSupportCinemaa() {
        return (features & F.CINEMA) != 0;
    }

    public boolean isSupportModeSwitch() {
        return (features & F.MODES) != 0;
    }

    /** Whether the device is also found by its classic Bluetooth name and must pass the auth check. */
    public boolean isSupportNameScan() {
        return (features & F.NAME_SCAN) != 0;
    }

    /**
     * Gives either all sport modes, for models with the MODES bit, or an empty list; both lists
     * are fixed size, so callers cannot add to them.
     */
    public List<SportMode> getSportModes() {
        return isSupportModeSwitch() ? Arrays.asList(SportMode.values()) : Collections.emptyList();
    }

    public List<UiAction> getUiActions() {
        // A new list on each call: four base actions, plus FOUR_HIT and FIVE_HIT with MORE_KEYS,
        // so XIAO_YOU gets six and mi_duo four.
        List<UiAction> actions = new ArrayList<>(Arrays.asList(UiAction.CLICK, UiAction.DOUBLE_CLICK, UiAction.TRIPLE_HIT, UiAction.LONG_PRESS));
        if ((features & F.MORE_KEYS) != 0) {
            actions.add(UiAction.FOUR_HIT);
            actions.add(UiAction.FIVE_HIT);
        }
        return actions;
    }

    public List<UiFunction> getUiFunction() {
        // Ten functions every model offers, extended below by the feature checks; the list is new
        // and mutable on each call.
        List<UiFunction> functions = new ArrayList<>(Arrays.asList(UiFunction.NONE, UiFunction.PLAY_OR_PAUSE,
                UiFunction.PREVIOUS_SONG, UiFunction.NEXT_SONG, UiFunction.VOICE_ASSISTANT, UiFunction.ANSWER,
                UiFunction.HANG_UP, UiFunction.CALLBACK, UiFunction.INCREASE_VOLUME, UiFunction.DECREASE_VOLUME));
        // Example: TIAN_QIN has GAME and ANC, so it gets WORK_MODE and ANC_SWITCH, but as a JL
        // model no SCENE_SWITCH, ending with 12 entries; XIAO_MENG gets only SCENE_SWITCH, for 11.
        if (isSupportGameMode()) functions.add(UiFunction.WORK_MODE);
        if (isSupportAncAdjust()) functions.add(UiFunction.ANC_SWITCH);
        // JL earbuds have no key code for scene switch (JLUiFunction): offered on the others only.
        if (isSupportModeSwitch() && chipType != ChipType.JL) functions.add(UiFunction.SCENE_SWITCH);
        return functions;
    }

    /** The factory key assignment "reset" restores. */
    public List<KeySettingsData> getResetUi() {
        // The left long press toggles ANC on models that have it and opens the voice assistant
        // otherwise; the right long press is always the voice assistant.
        UiFunction longPress = isSupportAncAdjust() ? UiFunction.ANC_SWITCH : UiFunction.VOICE_ASSISTANT;
        // Eight entries, one per side for each of the four base actions, in a fixed-size list.
        return Arrays.asList(
                new KeySettingsData(DeviceSide.LEFT, UiAction.CLICK, UiFunction.PLAY_OR_PAUSE),
                new KeySettingsData(DeviceSide.RIGHT, UiAction.CLICK, UiFunction.PLAY_OR_PAUSE),
                new KeySettingsData(DeviceSide.LEFT, UiAction.DOUBLE_CLICK, UiFunction.PREVIOUS_SONG),
                new KeySettingsData(DeviceSide.RIGHT, UiAction.DOUBLE_CLICK, UiFunction.NEXT_SONG),
                new KeySettingsData(DeviceSide.LEFT, UiAction.TRIPLE_HIT, UiFunction.DECREASE_VOLUME),
                new KeySettingsData(DeviceSide.RIGHT, UiAction.TRIPLE_HIT, UiFunction.INCREASE_VOLUME),
                new KeySettingsData(DeviceSide.LEFT, UiAction.LONG_PRESS, longPress),
                new KeySettingsData(DeviceSide.RIGHT, UiAction.LONG_PRESS, UiFunction.VOICE_ASSISTANT));
    }
}
