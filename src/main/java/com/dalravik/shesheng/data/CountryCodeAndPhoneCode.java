/*
 * Holds one country's Chinese name, English name and phone dialling code as text; the class offers
 * only getters and no setters.
 */
package com.dalravik.shesheng.data;

public class CountryCodeAndPhoneCode {
    private String chineseName;
    private String englishName;
    private String phoneCode;

    public String getChineseName() {
        return chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
