/*
 * Another Gson type token for ArrayList<Float>, identical to FloatArrayListToken.
 */
package com.selviro.ai.database;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FloatArrayListTokenAlt extends TypeToken<ArrayList<Float>> {
    public FloatArrayListTokenAlt() {}
}
