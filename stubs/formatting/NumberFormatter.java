// Stand-in for a wheel picker's number formatter (the picker library's formatter interface), used by TypeDispatcher (kind 3 and others).
package formatting;

public interface NumberFormatter {
    String formatNumber(Object value);
}
