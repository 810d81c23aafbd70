// Stand-in for Kotlin's KProperty (the property a delegate serves), used by CallbackAdapter.getBooleanValue.
package app.reflect;

public interface PropertyInfo {
}
