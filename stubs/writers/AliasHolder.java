// Stand-in for fastjson2's ObjectWriterBaseModule, used by TypeDispatcher (writing-side kinds, target).
package writers;

public class AliasHolder {
    public final AliasRegistry aliases;

    public AliasHolder(AliasRegistry aliases) {
        this.aliases = aliases;
    }
}
