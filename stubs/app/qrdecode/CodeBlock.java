// Stand-in for zxing's DataBlock (one block's codewords, data first), used by CallbackDispatcher (kind 11).
package app.qrdecode;

public final class CodeBlock {
    public final int dataCount;
    public final byte[] codewords;

    public CodeBlock(int dataCount, byte[] codewords) {
        this.dataCount = dataCount;
        this.codewords = codewords;
    }
}
