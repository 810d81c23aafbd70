// Stand-in for fastjson2's mixin for commons-lang Triple, used by TypeDispatcher (kind 8).
package reflection;

public abstract class TripleAlias {
}
