// Stand-in for the wheel picker's item formatter under its minified name (A formats one item), used by VariantHolder.
package n6;

public interface b_2 {
    String A(Object item);
}
