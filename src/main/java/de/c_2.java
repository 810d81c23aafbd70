package de;

import java.util.ArrayList;

/** The media picker's result listener under its minified name: A(result) gets the chosen media. */
public interface c_2 {
    void A(ArrayList result);

    // As VariantHolder drives the capture result (PictureSelector's selector fragment): y leaves the screen,
    // f builds the media of a captured uri, h adds it to the selection (0 when added), j hands the selection on.
    void y();

    com.luck.picture.lib.entity.LocalMedia f(String path);

    int h(com.luck.picture.lib.entity.LocalMedia media, boolean fromPreview);

    void j();
}
