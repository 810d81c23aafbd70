package app.picker;

import java.util.ArrayList;

/**
 * The media picker's answer: the chosen media (PictureSelector's LocalMedia). It is handed to the
 * picker as its result callback (TaggedHolder.startSelector).
 */
public interface MediaResultListener extends com.selviro.ai.model.ResultCallback {

    void onResult(ArrayList medias);

    @Override
    default void onResult(Object result) {
        onResult((ArrayList) result);
    }
}
