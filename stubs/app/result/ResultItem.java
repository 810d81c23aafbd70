// Stand-in for a library's result item (only checked for non-null), used by StringFormatValidator (kind 1).
package app.result;

public class ResultItem {
}
