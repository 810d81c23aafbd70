package app.barcode;

import hc.a_2;
import hc.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

/**
 * Hint maps built once in the static block. Every map gets the same three keys through
 * putCommonHints, and only the format list differs.
 */
public abstract class FormatHints {
    public static final EnumMap qrCodeHints;
    public static final EnumMap productHints;

    static {
        EnumMap allHints = new EnumMap(d_2.class);
        EnumMap code128Hints = new EnumMap(d_2.class);
        a_2 code128 = a_2.CODE_128;
        // The format constants read here are reused by the later lists, so each list shares the
        // same values.
        putCommonHints(code128Hints, Collections.singletonList(code128));
        EnumMap qrHints = new EnumMap(d_2.class);
        a_2 qrCode = a_2.QR_CODE;
        putCommonHints(qrHints, Collections.singletonList(qrCode));
        // qrCodeHints holds a singletonList as its format list, so that list cannot be changed in
        // place.
        qrCodeHints = qrHints;
        EnumMap oneDimensionalHints = new EnumMap(d_2.class);
        EnumMap twoDimensionalHints = new EnumMap(d_2.class);
        productHints = new EnumMap(d_2.class);
        ArrayList allFormats = new ArrayList();
        a_2 aztec = a_2.AZTEC;
        allFormats.add(aztec);
        a_2 codabar = a_2.CODABAR;
        allFormats.add(codabar);
        a_2 code39 = a_2.CODE_39;
        allFormats.add(code39);
        a_2 code93 = a_2.CODE_93;
        allFormats.add(code93);
        allFormats.add(code128);
        a_2 dataMatrix = a_2.DATA_MATRIX;
        allFormats.add(dataMatrix);
        a_2 ean8 = a_2.EAN_8;
        allFormats.add(ean8);
        a_2 ean13 = a_2.EAN_13;
        allFormats.add(ean13);
        a_2 itf = a_2.ITF;
        allFormats.add(itf);
        a_2 maxicode = a_2.MAXICODE;
        allFormats.add(maxicode);
        a_2 pdf417 = a_2.PDF_417;
        allFormats.add(pdf417);
        allFormats.add(qrCode);
        a_2 rss14 = a_2.RSS_14;
        allFormats.add(rss14);
        a_2 rssExpanded = a_2.RSS_EXPANDED;
        allFormats.add(rssExpanded);
        a_2 upcA = a_2.UPC_A;
        allFormats.add(upcA);
        a_2 upcE = a_2.UPC_E;
        allFormats.add(upcE);
        a_2 upcEanExtension = a_2.UPC_EAN_EXTENSION;
        allFormats.add(upcEanExtension);
        putCommonHints(allHints, allFormats);
        ArrayList oneDimensionalFormats = new ArrayList();
        oneDimensionalFormats.add(codabar);
        oneDimensionalFormats.add(code39);
        oneDimensionalFormats.add(code93);
        oneDimensionalFormats.add(code128);
        oneDimensionalFormats.add(ean8);
        oneDimensionalFormats.add(ean13);
        oneDimensionalFormats.add(itf);
        oneDimensionalFormats.add(rss14);
        oneDimensionalFormats.add(rssExpanded);
        oneDimensionalFormats.add(upcA);
        oneDimensionalFormats.add(upcE);
        oneDimensionalFormats.add(upcEanExtension);
        putCommonHints(oneDimensionalHints, oneDimensionalFormats);
        ArrayList twoDimensionalFormats = new ArrayList();
        twoDimensionalFormats.add(aztec);
        twoDimensionalFormats.add(dataMatrix);
        twoDimensionalFormats.add(maxicode);
        twoDimensionalFormats.add(pdf417);
        twoDimensionalFormats.add(qrCode);
        putCommonHints(twoDimensionalHints, twoDimensionalFormats);
        // productHints admits exactly four formats: QR_CODE, UPC_A, EAN_13 and CODE_128.
        ArrayList productFormats = new ArrayList();
        productFormats.add(qrCode);
        productFormats.add(upcA);
        productFormats.add(ean13);
        productFormats.add(code128);
        putCommonHints(productHints, productFormats);
    }

    /**
     * Puts the list into the map as given, not copied, so later changes to the list show through
     * the map. Also sets TRY_HARDER to true and the character set to UTF-8. Any earlier values
     * under these keys are replaced.
     */
    public static void putCommonHints(EnumMap enumMap, List list) {
        enumMap.put(d_2.POSSIBLE_FORMATS, list);
        enumMap.put(d_2.TRY_HARDER, Boolean.TRUE);
        enumMap.put(d_2.CHARACTER_SET, "UTF-8");
    }
}
