/*
 * Builds ZXing decode-hint maps once at class load. Each map receives the same three hints,
 * differing only in the list of allowed barcode formats. Two maps are kept in fields: qrCodeHints,
 * limited to QR codes, and productHints, limited to QR, UPC-A, EAN-13 and Code 128.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

public abstract class FormatHints {
    public static final EnumMap qrCodeHints;
    public static final EnumMap productHints;

    static {
        // Each map is an EnumMap keyed by DecodeHintType, so the hint keys are held in enum order.
        EnumMap allHints = new EnumMap(DecodeHintType.class);
        EnumMap code128Hints = new EnumMap(DecodeHintType.class);
        BarcodeFormat code128 = BarcodeFormat.CODE_128;
        putCommonHints(code128Hints, Collections.singletonList(code128));
        EnumMap qrHints = new EnumMap(DecodeHintType.class);
        BarcodeFormat qrCode = BarcodeFormat.QR_CODE;
        // The singleton list is immutable, so the format list stored for QR codes cannot be
        // changed later.
        putCommonHints(qrHints, Collections.singletonList(qrCode));
        qrCodeHints = qrHints;
        EnumMap oneDimensionalHints = new EnumMap(DecodeHintType.class);
        EnumMap twoDimensionalHints = new EnumMap(DecodeHintType.class);
        productHints = new EnumMap(DecodeHintType.class);
        // This list collects all 17 formats; the one-dimensional (12) and two-dimensional (5)
        // lists below split the same set with no overlap.
        ArrayList allFormats = new ArrayList();
        BarcodeFormat aztec = BarcodeFormat.AZTEC;
        allFormats.add(aztec);
        BarcodeFormat codabar = BarcodeFormat.CODABAR;
        allFormats.add(codabar);
        BarcodeFormat code39 = BarcodeFormat.CODE_39;
        allFormats.add(code39);
        BarcodeFormat code93 = BarcodeFormat.CODE_93;
        allFormats.add(code93);
        allFormats.add(code128);
        BarcodeFormat dataMatrix = BarcodeFormat.DATA_MATRIX;
        allFormats.add(dataMatrix);
        BarcodeFormat ean8 = BarcodeFormat.EAN_8;
        allFormats.add(ean8);
        BarcodeFormat ean13 = BarcodeFormat.EAN_13;
        allFormats.add(ean13);
        BarcodeFormat itf = BarcodeFormat.ITF;
        allFormats.add(itf);
        BarcodeFormat maxicode = BarcodeFormat.MAXICODE;
        allFormats.add(maxicode);
        BarcodeFormat pdf417 = BarcodeFormat.PDF_417;
        allFormats.add(pdf417);
        allFormats.add(qrCode);
        BarcodeFormat rss14 = BarcodeFormat.RSS_14;
        allFormats.add(rss14);
        BarcodeFormat rssExpanded = BarcodeFormat.RSS_EXPANDED;
        allFormats.add(rssExpanded);
        BarcodeFormat upcA = BarcodeFormat.UPC_A;
        allFormats.add(upcA);
        BarcodeFormat upcE = BarcodeFormat.UPC_E;
        allFormats.add(upcE);
        BarcodeFormat upcEanExtension = BarcodeFormat.UPC_EAN_EXTENSION;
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
        // Four formats: QR plus the three linear codes UPC-A, EAN-13 and Code 128.
        ArrayList productFormats = new ArrayList();
        productFormats.add(qrCode);
        productFormats.add(upcA);
        productFormats.add(ean13);
        productFormats.add(code128);
        putCommonHints(productHints, productFormats);
    }

    /**
     * Puts the three keys into the map, replacing any earlier values. The list is stored as given
     * rather than copied, so a later change to a mutable list also changes the hints. TRY_HARDER
     * trades decoding speed for accuracy, and text is decoded as UTF-8.
     */
    public static void putCommonHints(EnumMap enumMap, List list) {
        enumMap.put(DecodeHintType.POSSIBLE_FORMATS, list);
        enumMap.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        enumMap.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }
}
