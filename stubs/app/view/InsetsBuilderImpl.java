// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl (copies insets with new system window insets), used
// by CallbackDispatcher (insets kind).
package app.view;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderImpl {
    private final WindowInsetsCompat.Builder builder;

    public InsetsBuilderImpl(InsetsCompat insets) {
        this.builder = new WindowInsetsCompat.Builder(insets.insets);
    }

    public void setSystemWindowInsets(Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public InsetsCompat build() {
        return new InsetsCompat(builder.build());
    }
}
