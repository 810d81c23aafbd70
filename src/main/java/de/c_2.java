package de;

import java.util.ArrayList;

/** The media picker's result listener under its minified name: A(result) gets the chosen media. */
public interface c_2 {
    void A(ArrayList result);
}
