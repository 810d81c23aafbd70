// Stand-in for Kotlin's KParameter (its getName), used by TypeDispatcher (collectFieldInfo).
package kreflect;

public interface KNamed extends kotlin.reflect.KParameter {
}
