// Stand-in for Luban's Builder under the names FeedbackActivity uses (setSelectionList = load, start = launch).
package builder;

import android.content.Context;

import java.util.List;

import imaging.CompressBuilder;

public class PictureSelectorBuilder extends CompressBuilder {
    public PictureSelectorBuilder(Context context) {
        super(context);
    }

    public PictureSelectorBuilder setSelectionList(List<?> list) {
        load(list);
        return this;
    }

    public void start() {
        launch();
    }
}
