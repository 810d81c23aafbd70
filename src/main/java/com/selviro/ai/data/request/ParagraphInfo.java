/*
 * Holds five string fields read from a recognition result. Each has a plain getter and setter, and
 * toString prints them in declaration order.
 */
package com.selviro.ai.data.request;

/*
识别结果中的段落信息，字段名沿用接口返回的缩写
 */

public class ParagraphInfo {
    private String ws;
    private String pt;
    private String pb;
    private String pe;
    private String prl;

    public String getPb() {
        return pb;
    }

    public String getPe() {
        return pe;
    }

    public String getPrl() {
        return prl;
    }

    public String getPt() {
        return pt;
    }

    public String getWs() {
        return ws;
    }

    public void setPb(String pb) {
        this.pb = pb;
    }

    public void setPe(String pe) {
        this.pe = pe;
    }

    public void setPrl(String prl) {
        this.prl = prl;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public void setWs(String ws) {
        this.ws = ws;
    }

    /**
     * String concatenation turns a null field into the text null inside the quotes, so an unset
     * field cannot be told apart from the literal string "null".
     */
    @Override
    public String toString() {
        return "ParagraphInfo{" +
                "ws='" + ws + '\'' +
                ", pt='" + pt + '\'' +
                ", pb='" + pb + '\'' +
                ", pe='" + pe + '\'' +
                ", prl='" + prl + '\'' +
                '}';
    }
}
