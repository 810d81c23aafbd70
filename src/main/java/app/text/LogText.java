package app.text;

/** Builds a token-usage log line: firstLabel + first + secondLabel + second + thirdLabel (the caller appends the third value). */
public final class LogText {
    private LogText() {
    }

    public static StringBuilder join(int first, int second, String firstLabel, String secondLabel, String thirdLabel) {
        return new StringBuilder(firstLabel).append(first).append(secondLabel).append(second).append(thirdLabel);
    }
}
