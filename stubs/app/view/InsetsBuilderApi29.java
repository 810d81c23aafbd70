// Stand-in for androidx.core's WindowInsetsCompat builder for API 29 and up, used by CallbackDispatcher (insets kind).
package app.view;

public class InsetsBuilderApi29 extends InsetsBuilderImpl {
    public InsetsBuilderApi29(InsetsCompat insets) {
        super(insets);
    }
}
