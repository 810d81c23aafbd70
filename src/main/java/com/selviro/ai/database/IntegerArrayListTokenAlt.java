/*
 * Second Gson type token for ArrayList<Integer>, identical to IntegerArrayListToken.
 */
package com.selviro.ai.database;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntegerArrayListTokenAlt extends TypeToken<ArrayList<Integer>> {
    public IntegerArrayListTokenAlt() {}
}
