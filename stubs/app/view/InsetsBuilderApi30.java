// Stand-in for androidx.core's WindowInsetsCompat builder for API 30 and up, used by CallbackDispatcher (insets kind).
package app.view;

public class InsetsBuilderApi30 extends InsetsBuilderImpl {
    public InsetsBuilderApi30(InsetsCompat insets) {
        super(insets);
    }
}
