// Stand-in for transport-runtime's EventStore under its minified name, used by VariantHolder.
package x6;

public interface c_2 {
}
