package a2;

import androidx.lifecycle.ViewModelProvider;

/** The view-model lookup under the name some screens declare it by (see app.dispatch.x_2). */
public class x_2 extends app.dispatch.x_2 {

    public x_2(ViewModelProvider provider) {
        super(provider);
    }
}
