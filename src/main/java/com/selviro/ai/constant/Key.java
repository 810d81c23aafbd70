/*
 * Returns service credentials and an Azure region name, reading every credential by name from
 * SecretKeyCacheHolder.instance. The iFlytek getters choose between a domestic and an overseas
 * entry, taking that flag from the caller or from AppConfigHolder.instance.isOverseas.
 * getAzureApiKey and getAzureRegion apply the same rules: regionMode 1 to 6 picks a fixed region,
 * and mode 0 picks one from the current locale's country. The key and the region name they return
 * stay paired only while both methods keep identical country lists and branch order.
 */
package com.selviro.ai.constant;

import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.SecretKeyCacheHolder;
import com.selviro.ai.manager.SecretKeyManager;

import java.util.Locale;

import app.picture.LocaleUtils2;

/**
 * The class is abstract and has only static members, so callers reach everything through the class
 * name.
 */
public abstract class Key {

    /**
     * These three native getters are bound to the key_jni library loaded in the static block. Java
     * runs that block on first use of the class, so the library is loaded before any of them runs.
     * If loading fails, the class fails to initialize.
     */
    public static native String getKeyAppId();
    public static native String getKeyAppSecret();
    public static native String getServiceKey();

    static {
        System.loadLibrary("key_jni");
    }

    // 区域模式：0=自动（按国家选择）, 1=美国, 2=欧洲, 3=东亚, 4=东南亚, 5=南美, 6=英国
    public static final int defaultMode = 0;


    /**
     * 获取科大讯飞 App ID
     */
    public static String getIflyAppId(boolean overseas) {
        // 读取静态字段，会触发 SecretKeyManager 的类初始化
        String name = SecretKeyManager.name;
        // The overseas flag only chooses the cache entry name: true reads the _oversea entry and
        // false reads the domestic one. The cache's answer is returned unchanged.
        return SecretKeyCacheHolder.instance.get(overseas ? "ifly_app_id_oversea" : "ifly_app_id");
    }

    /**
     * 获取科大讯飞 API Key
     */
    public static String getIflyApiKey(boolean overseas) {
        String name = SecretKeyManager.name;
        // This follows the same naming pattern as getIflyAppId, applied to the API key entries.
        return SecretKeyCacheHolder.instance.get(overseas ? "ifly_api_key_oversea" : "ifly_api_key");
    }

    /**
     * 获取科大讯飞 API Secret
     */
    public static String getIflyApiSecret(boolean overseas) {
        String name = SecretKeyManager.name;
        return SecretKeyCacheHolder.instance.get(overseas ? "ifly_api_secret_oversea" : "ifly_api_secret");
    }

    /**
     * 获取科大讯飞 实时转写 Key
     */
    public static String getIflyRtasrKey() {
        //true 海外版 false 国内版
        boolean overseas = AppConfigHolder.instance.isOverseas;
        // Unlike the three getters above, this one takes the domestic or overseas choice from the
        // app-wide config rather than from a parameter. It therefore follows whatever isOverseas
        // holds at call time.
        String name = SecretKeyManager.name;
        return SecretKeyCacheHolder.instance.get(overseas ? "ifly_rtasr_key_oversea" : "ifly_rtasr_key");
    }


    /**
     * 获取 Azure API Key
     * 区域模式为自动时根据国家选择
     */
    public static String getAzureApiKey() {

        // Mode 0 (defaultMode) selects by country, and modes 1 to 6 each select a fixed key. Any
        // other value, such as 7 or -1, skips every branch and reaches the azure_api_key2 entry at
        // the end.
        int region = AppConfigHolder.instance.regionMode;
        // The locale is fetched on every call, but only the mode-0 branch reads it.
        Locale currentLocale = LocaleUtils2.getLocale();

        if (region == defaultMode) {
            // The country is compared by exact equals against two-letter uppercase codes. A locale
            // whose country is not in any list, including one with no country at all, matches
            // nothing and falls through to the final entry.
            String country = currentLocale.getCountry();
            // The eight lists below share no code, so at most one flag is true and the if-chain
            // order decides nothing for a listed country. Adding a code to two lists would make
            // the first matching branch win.
            boolean isChinese =
                    "CN".equals(country) || "TW".equals(country) ||
                            "HK".equals(country) || "MO".equals(country);
            // 日韩蒙地区
            boolean isJapaneseKorean =
                    "JP".equals(country) || "KR".equals(country) ||
                            "KP".equals(country) || "MN".equals(country);
            // 东南亚及大洋洲
            boolean isSoutheastAsian =
                    "VN".equals(country) || "TH".equals(country) ||
                            "ID".equals(country) || "SG".equals(country) ||
                            "MY".equals(country) || "PH".equals(country) ||
                            "MM".equals(country) || "KH".equals(country) ||
                            "LA".equals(country) || "BN".equals(country) ||
                            "AU".equals(country) || "NZ".equals(country);
            // 南亚地区
            boolean isSouthAsian =
                    "IN".equals(country) || "LK".equals(country) ||
                            "BD".equals(country) || "NP".equals(country) ||
                            "PK".equals(country);
            // 英国 & 爱尔兰
            boolean isBritish =
                    "GB".equals(country) || "IE".equals(country);
            // 巴西
            boolean isBrazilian =
                    "BR".equals(country);
            // 美洲其他国家（巴西除外）
            boolean isOtherAmerican =
                    "US".equals(country) || "CA".equals(country) ||
                            "MX".equals(country) || "AR".equals(country) ||
                            "CL".equals(country) || "CO".equals(country) ||
                            "PE".equals(country) || "VE".equals(country);
            // 欧洲地区（检查每个国家是否在欧洲）
            boolean isEuropean =
                    "AL".equals(country) ||  // 阿尔巴尼亚
                            "AM".equals(country) ||  // 亚美尼亚
                            "AT".equals(country) ||  // 奥地利
                            "AZ".equals(country) ||  // 阿塞拜疆
                            "BY".equals(country) ||  // 白俄罗斯
                            "BE".equals(country) ||  // 比利时
                            "BA".equals(country) ||  // 波黑
                            "BG".equals(country) ||  // 保加利亚
                            "HR".equals(country) ||  // 克罗地亚
                            "CY".equals(country) ||  // 塞浦路斯
                            "CZ".equals(country) ||  // 捷克
                            "DK".equals(country) ||  // 丹麦
                            "EE".equals(country) ||  // 爱沙尼亚
                            "FI".equals(country) ||  // 芬兰
                            "FR".equals(country) ||  // 法国
                            "DE".equals(country) ||  // 德国
                            "GE".equals(country) ||  // 格鲁吉亚
                            "GR".equals(country) ||  // 希腊
                            "HU".equals(country) ||  // 匈牙利
                            "IS".equals(country) ||  // 冰岛
                            "IT".equals(country) ||  // 意大利
                            "LV".equals(country) ||  // 拉脱维亚
                            "LT".equals(country) ||  // 立陶宛
                            "LU".equals(country) ||  // 卢森堡
                            "MT".equals(country) ||  // 马耳他
                            "MD".equals(country) ||  // 摩尔多瓦
                            "ME".equals(country) ||  // 黑山
                            "NL".equals(country) ||  // 荷兰
                            "MK".equals(country) ||  // 北马其顿
                            "NO".equals(country) ||  // 挪威
                            "PL".equals(country) ||  // 波兰
                            "PT".equals(country) ||  // 葡萄牙
                            "RO".equals(country) ||  // 罗马尼亚
                            "RU".equals(country) ||  // 俄罗斯
                            "RS".equals(country) ||  // 塞尔维亚
                            "SK".equals(country) ||  // 斯洛伐克
                            "SI".equals(country) ||  // 斯洛文尼亚
                            "ES".equals(country) ||  // 西班牙
                            "SE".equals(country) ||  // 瑞典
                            "CH".equals(country) ||  // 瑞士
                            "TR".equals(country) ||  // 土耳其
                            "UA".equals(country) ||  // 乌克兰
                            "XK".equals(country);    // 科索沃

            // The Chinese-region and Japan/Korea/Mongolia lists share one key. For example, JP in
            // mode 0 reads azure_api_key_east_asia, and getAzureRegion returns eastasia for the
            // same input.
            if (isChinese || isJapaneseKorean){
                String name = SecretKeyManager.name;
                return SecretKeyCacheHolder.instance.get("azure_api_key_east_asia");
            }else if (isSoutheastAsian || isSouthAsian){
                String name = SecretKeyManager.name;
                return SecretKeyCacheHolder.instance.get("azure_api_key_southeast_asia");
            }else if (isOtherAmerican){
                String name = SecretKeyManager.name;
                return SecretKeyCacheHolder.instance.get("azure_api_key_east_us");
            }else if (isBritish){
                String name = SecretKeyManager.name;
                return SecretKeyCacheHolder.instance.get("azure_api_key_uk_south");
            }else if (isEuropean){
                String name = SecretKeyManager.name;
                return SecretKeyCacheHolder.instance.get("azure_api_key_west_eu");
            }else if (isBrazilian) {
                String name = SecretKeyManager.name;
                return SecretKeyCacheHolder.instance.get("azure_api_key_brazil_south");
            }
        }else if (region == 1){
            //美国
            String name = SecretKeyManager.name;
            // This is the same key a mode-0 country in the Americas list gets, so a locale with
            // country CA receives the same key in mode 0 and in mode 1.
            return SecretKeyCacheHolder.instance.get("azure_api_key_east_us");
        }else if (region == 2){
            //欧洲
            String name = SecretKeyManager.name;
            return SecretKeyCacheHolder.instance.get("azure_api_key_west_eu");
        }else if (region == 3){
            //亚洲
            String name = SecretKeyManager.name;
            return SecretKeyCacheHolder.instance.get("azure_api_key_east_asia");
        }else if (region == 4){
            //东南亚
            String name = SecretKeyManager.name;
            return SecretKeyCacheHolder.instance.get("azure_api_key_southeast_asia");
        }else if (region == 5){
            //南美
            String name = SecretKeyManager.name;
            // In mode 0 only BR reaches the Brazil South key. Other South American countries such
            // as AR or CL are in the Americas list and get the East US key instead.
            return SecretKeyCacheHolder.instance.get("azure_api_key_brazil_south");
        }else if (region == 6){
            //英国
            String name = SecretKeyManager.name;
            return SecretKeyCacheHolder.instance.get("azure_api_key_uk_south");
        }
        // This path is reached by a mode-0 country in no list and by any regionMode outside 0 to
        // 6. It is the only path that reads azure_api_key2.
        String name = SecretKeyManager.name;
        return SecretKeyCacheHolder.instance.get("azure_api_key2");
    }

    /**
     * Returns the region name that goes with the key chosen by getAzureApiKey, using the same mode
     * and country rules. Any change to a country list or branch there must be repeated here, or
     * the key and region stop matching.
     */
    public static String getAzureRegion(){

        int region = AppConfigHolder.instance.regionMode;
        Locale currentLocale = LocaleUtils2.getLocale();

        // The branches mirror getAzureApiKey one for one. For example, DE in mode 0 gives
        // westeurope here and azure_api_key_west_eu there.
        if (region == defaultMode) {
            String country = currentLocale.getCountry();
            boolean isChinese =
                    "CN".equals(country) || "TW".equals(country) ||
                            "HK".equals(country) || "MO".equals(country);
            // 日韩蒙地区
            boolean isJapaneseKorean =
                    "JP".equals(country) || "KR".equals(country) ||
                            "KP".equals(country) || "MN".equals(country);
            // 东南亚及大洋洲
            boolean isSoutheastAsian =
                    "VN".equals(country) || "TH".equals(country) ||
                            "ID".equals(country) || "SG".equals(country) ||
                            "MY".equals(country) || "PH".equals(country) ||
                            "MM".equals(country) || "KH".equals(country) ||
                            "LA".equals(country) || "BN".equals(country) ||
                            "AU".equals(country) || "NZ".equals(country);
            // 南亚地区
            boolean isSouthAsian =
                    "IN".equals(country) || "LK".equals(country) ||
                            "BD".equals(country) || "NP".equals(country) ||
                            "PK".equals(country);
            // 英国 & 爱尔兰
            boolean isBritish =
                    "GB".equals(country) || "IE".equals(country);
            // 巴西
            boolean isBrazilian =
                    "BR".equals(country);
            // 美洲其他国家（巴西除外）
            boolean isOtherAmerican =
                    "US".equals(country) || "CA".equals(country) ||
                            "MX".equals(country) || "AR".equals(country) ||
                            "CL".equals(country) || "CO".equals(country) ||
                            "PE".equals(country) || "VE".equals(country);
            // 欧洲地区（检查每个国家是否在欧洲）
            boolean isEuropean =
                    "AL".equals(country) ||  // 阿尔巴尼亚
                            "AM".equals(country) ||  // 亚美尼亚
                            "AT".equals(country) ||  // 奥地利
                            "AZ".equals(country) ||  // 阿塞拜疆
                            "BY".equals(country) ||  // 白俄罗斯
                            "BE".equals(country) ||  // 比利时
                            "BA".equals(country) ||  // 波黑
                            "BG".equals(country) ||  // 保加利亚
                            "HR".equals(country) ||  // 克罗地亚
                            "CY".equals(country) ||  // 塞浦路斯
                            "CZ".equals(country) ||  // 捷克
                            "DK".equals(country) ||  // 丹麦
                            "EE".equals(country) ||  // 爱沙尼亚
                            "FI".equals(country) ||  // 芬兰
                            "FR".equals(country) ||  // 法国
                            "DE".equals(country) ||  // 德国
                            "GE".equals(country) ||  // 格鲁吉亚
                            "GR".equals(country) ||  // 希腊
                            "HU".equals(country) ||  // 匈牙利
                            "IS".equals(country) ||  // 冰岛
                            "IT".equals(country) ||  // 意大利
                            "LV".equals(country) ||  // 拉脱维亚
                            "LT".equals(country) ||  // 立陶宛
                            "LU".equals(country) ||  // 卢森堡
                            "MT".equals(country) ||  // 马耳他
                            "MD".equals(country) ||  // 摩尔多瓦
                            "ME".equals(country) ||  // 黑山
                            "NL".equals(country) ||  // 荷兰
                            "MK".equals(country) ||  // 北马其顿
                            "NO".equals(country) ||  // 挪威
                            "PL".equals(country) ||  // 波兰
                            "PT".equals(country) ||  // 葡萄牙
                            "RO".equals(country) ||  // 罗马尼亚
                            "RU".equals(country) ||  // 俄罗斯
                            "RS".equals(country) ||  // 塞尔维亚
                            "SK".equals(country) ||  // 斯洛伐克
                            "SI".equals(country) ||  // 斯洛文尼亚
                            "ES".equals(country) ||  // 西班牙
                            "SE".equals(country) ||  // 瑞典
                            "CH".equals(country) ||  // 瑞士
                            "TR".equals(country) ||  // 土耳其
                            "UA".equals(country) ||  // 乌克兰
                            "XK".equals(country);    // 科索沃

            // Each returned name sits in the same branch position as its key in getAzureApiKey,
            // for example eastasia with azure_api_key_east_asia.
            if (isChinese || isJapaneseKorean){
                return "eastasia";
            }else if (isSoutheastAsian || isSouthAsian){
                return "southeastasia";
            }else if (isOtherAmerican){
                // The same name is returned for regionMode 1 and for the fallback below, so the
                // Americas list, mode 1 and unknown inputs all resolve to eastus2.
                return "eastus2";
            }else if (isBritish){
                return "uksouth";
            }else if (isEuropean){
                return "westeurope";
            }else if (isBrazilian){
                return "brazilsouth";
            }
        }else if (region == 1){
            //美国
            return "eastus2";
        }else if (region == 2){
            //欧洲
            return "westeurope";
        }else if (region == 3){
            //亚洲
            return "eastasia";
        }else if (region == 4){
            //东南亚
            return "southeastasia";
        }else if (region == 5){
            //南美
            return "brazilsouth";
        }else if (region == 6){
            //英国
            return "uksouth";
        }
        // This fallback covers unlisted countries in mode 0 (ZA, for example) and every regionMode
        // outside 0 to 6 (9, for example).
        return "eastus2";
    }

}
