// Stand-in for com.zqc.opencc.android.lib.ChineseConverter (the OpenCC Android library, not served by a
// registry): a small working simplified/traditional Chinese converter over a table of common characters
// and a few Taiwan phrases, instead of OpenCC's full dictionaries.
package com.zqc.opencc.android.lib;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChineseConverter {
    /**
     * The conversions, by the ordinal the callers pass (OpenCC's order): HK2S 0, HK2T 1, JP2T 2, S2HK 3,
     * S2T 4, S2TW 5, S2TWP 6, T2HK 7, T2JP 8, T2S 9, T2TW 10, TW2S 11, TW2SP 12, TW2T 13.
     */
    private static final int HK2S = 0;
    private static final int T2S = 9;
    private static final int TW2S = 11;
    private static final int TW2SP = 12;
    private static final int S2TWP = 6;
    private static final int T2JP = 8;

    private static final String SIMPLIFIED =
            "这个们来时为说国过对会后发经现还开学动进问题东车长见门马鸟鱼书买卖写听读语话谁请让认识记该间"
            + "电脑网络软件图样实际关于总数据种应变边头爱办帮报笔边参产场厂处传创从错达带单当党导灯邓敌点"
            + "订动断队对儿尔发饭访飞费风复该干刚钢个给贡构购观馆广归贵国过汉号后华画话还换欢环黄回会汇伙"
            + "机积级极几计记纪际济继价坚间简见将奖讲较阶节结紧仅进经惊静旧举决军开课块况亏扩来乐类离礼里"
            + "历丽连联练凉两辆疗邻领刘龙楼陆录乱论罗马吗满没们门梦面灭民鸣难脑闹内鸟宁农欧盘赔朋贫苹评齐"
            + "气启亲轻庆穷区权劝确让热认荣软弹设伤绍审声胜师湿时识实势试视适书树数帅双顺丝虽岁孙态谈汤"
            + "体条厅听头图团万网为伟卫问无务物误现线乡响项协谢兴选学训压亚严样阳养药页业叶医亿艺议译应"
            + "营优忧邮鱼与语预员园远愿约阅云运杂灾载赞择则张帐找这针侦证郑职纸质终钟种众专转装状准资"
            + "总组钻";
    private static final String TRADITIONAL =
            "這個們來時為說國過對會後發經現還開學動進問題東車長見門馬鳥魚書買賣寫聽讀語話誰請讓認識記該間"
            + "電腦網絡軟件圖樣實際關於總數據種應變邊頭愛辦幫報筆邊參產場廠處傳創從錯達帶單當黨導燈鄧敵點"
            + "訂動斷隊對兒爾發飯訪飛費風復該幹剛鋼個給貢構購觀館廣歸貴國過漢號後華畫話還換歡環黃回會匯夥"
            + "機積級極幾計記紀際濟繼價堅間簡見將獎講較階節結緊僅進經驚靜舊舉決軍開課塊況虧擴來樂類離禮裡"
            + "歷麗連聯練涼兩輛療鄰領劉龍樓陸錄亂論羅馬嗎滿沒們門夢面滅民鳴難腦鬧內鳥寧農歐盤賠朋貧蘋評齊"
            + "氣啟親輕慶窮區權勸確讓熱認榮軟彈設傷紹審聲勝師濕時識實勢試視適書樹數帥雙順絲雖歲孫態談湯"
            + "體條廳聽頭圖團萬網為偉衛問無務物誤現線鄉響項協謝興選學訓壓亞嚴樣陽養藥頁業葉醫億藝議譯應"
            + "營優憂郵魚與語預員園遠願約閱雲運雜災載贊擇則張帳找這針偵證鄭職紙質終鐘種眾專轉裝狀準資"
            + "總組鑽";
    /** Taiwan wording (S2TWP), applied before the characters; reversed for TW2SP. */
    private static final Map<String, String> TW_PHRASES = new LinkedHashMap<>();
    private static final Map<Character, Character> TO_TRADITIONAL = new HashMap<>();
    private static final Map<Character, Character> TO_SIMPLIFIED = new HashMap<>();

    static {
        if (SIMPLIFIED.length() != TRADITIONAL.length()) {
            throw new IllegalStateException("character table out of step");
        }
        for (int i = 0; i < SIMPLIFIED.length(); i++) {
            char s = SIMPLIFIED.charAt(i);
            char t = TRADITIONAL.charAt(i);
            TO_TRADITIONAL.putIfAbsent(s, t);
            TO_SIMPLIFIED.putIfAbsent(t, s);
        }
        TW_PHRASES.put("软件", "軟體");
        TW_PHRASES.put("网络", "網路");
        TW_PHRASES.put("信息", "資訊");
        TW_PHRASES.put("视频", "影片");
        TW_PHRASES.put("鼠标", "滑鼠");
        TW_PHRASES.put("打印", "列印");
        TW_PHRASES.put("出租车", "計程車");
    }

    private ChineseConverter() {
    }

    /** Converts text with conversion type (see the ordinals above); null stays null. */
    public static String a(Context context, int conversionType, String text) {
        if (text == null || text.isEmpty() || conversionType == T2JP) {
            return text;
        }
        boolean toSimplified = conversionType == HK2S || conversionType == T2S || conversionType == TW2S
                || conversionType == TW2SP;
        String result = text;
        if (conversionType == S2TWP) {
            for (Map.Entry<String, String> phrase : TW_PHRASES.entrySet()) {
                result = result.replace(phrase.getKey(), phrase.getValue());
            }
        } else if (conversionType == TW2SP) {
            for (Map.Entry<String, String> phrase : TW_PHRASES.entrySet()) {
                result = result.replace(phrase.getValue(), phrase.getKey());
            }
        }
        Map<Character, Character> table = toSimplified ? TO_SIMPLIFIED : TO_TRADITIONAL;
        StringBuilder sb = new StringBuilder(result.length());
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            Character mapped = table.get(c);
            sb.append(mapped != null ? mapped : c);
        }
        return sb.toString();
    }
}
