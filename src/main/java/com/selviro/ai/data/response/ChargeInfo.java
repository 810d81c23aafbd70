/*
 * One purchasable charge option: id, title, prices, duration fields, status and a discount flag,
 * all held as strings. Callers therefore have to parse prices and flags themselves, and an unset
 * field is null. ChargeListResponse carries a list of these.
 */
package com.selviro.ai.data.response;

public class ChargeInfo {
    private String chargeId;
    private String title;
    private String salePrice;
    private String timeCount;
    private String status;
    /**
     * isDiscount is a String rather than a boolean, so code that tests it must compare text and
     * handle null when the field is unset.
     */
    private String isDiscount;
    private String oldPrice;

    public String getChargeId() {
        return chargeId;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeCount() {
        return timeCount;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getTitle() {
        return title;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
    }

    /**
     * timeType is declared here, after the methods that use it, but it is an ordinary instance
     * field. getTimeType above reads it, since the position of a field declaration in the source
     * does not limit where methods can use it.
     */
    private String timeType;
    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    public String toString() {
        return "ChargeInfo{" +
                "chargeId='" + chargeId + '\'' +
                ", title='" + title + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", timeCount='" + timeCount + '\'' +
                ", status='" + status + '\'' +
                ", isDiscount='" + isDiscount + '\'' +
                ", oldPrice='" + oldPrice + '\'' +
                '}';
    }
}
