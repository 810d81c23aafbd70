// Stand-in for zxing's Version.ECB (how many blocks hold how many data codewords), used by CallbackDispatcher (kind 11).
package app.qrdecode;

public final class BlockSpec {
    public final int count;
    public final int dataCodewords;

    public BlockSpec(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
