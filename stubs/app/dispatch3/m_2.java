// Stand-in for transport-runtime's SchemaManager provider under its minified name (get = the schema), used by
// VariantHolder.
package app.dispatch3;

public interface m_2 {
    Object get();
}
