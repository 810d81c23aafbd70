// Stand-in for zxing's qrcode Version (size, codewords, alignment centres, error-correction blocks), used by
// CallbackDispatcher (kind 11). ecBlocks[level] holds the EC codewords per block in index and the BlockSpec[] in value.
package app.qrdecode;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

import app.player.PlayerHelper;

public final class QrVersion {
    public final int number;
    public final int totalCodewords;
    public final int[] alignmentCenters;
    /** In the order L, M, Q, H. */
    public final PlayerHelper[] ecBlocks;

    private QrVersion(Version version) {
        this.number = version.getVersionNumber();
        this.totalCodewords = version.getTotalCodewords();
        this.alignmentCenters = version.getAlignmentPatternCenters();
        ErrorCorrectionLevel[] levels = {ErrorCorrectionLevel.L, ErrorCorrectionLevel.M, ErrorCorrectionLevel.Q, ErrorCorrectionLevel.H};
        this.ecBlocks = new PlayerHelper[levels.length];
        for (int i = 0; i < levels.length; i++) {
            Version.ECBlocks blocks = version.getECBlocksForLevel(levels[i]);
            Version.ECB[] ecb = blocks.getECBlocks();
            BlockSpec[] specs = new BlockSpec[ecb.length];
            for (int k = 0; k < ecb.length; k++) {
                specs[k] = new BlockSpec(ecb[k].getCount(), ecb[k].getDataCodewords());
            }
            this.ecBlocks[i] = new PlayerHelper(blocks.getECCodewordsPerBlock(), specs);
        }
    }

    /** Version 1..40. */
    public static QrVersion forNumber(int number) {
        return new QrVersion(Version.getVersionForNumber(number));
    }
}
