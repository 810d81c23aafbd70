// Stand-in for fastjson2's compiler options (JSONCompiler.CompilerOption), used by TypeDispatcher (bean info kinds).
package annotations;

public enum FeatureValue {
    LAMBDA
}
