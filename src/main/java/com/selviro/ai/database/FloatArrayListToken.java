/*
 * Gson type token capturing ArrayList<Float>, whose element type erasure would otherwise lose.
 */
package com.selviro.ai.database;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FloatArrayListToken extends TypeToken<ArrayList<Float>> {
    public FloatArrayListToken() {}
}
