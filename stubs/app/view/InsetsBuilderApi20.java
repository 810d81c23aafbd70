// Stand-in for androidx.core's WindowInsetsCompat builder for API 20 and up, used by CallbackDispatcher (insets kind).
package app.view;

public class InsetsBuilderApi20 extends InsetsBuilderImpl {
    public InsetsBuilderApi20(InsetsCompat insets) {
        super(insets);
    }
}
