/*
 * Gson type token capturing ArrayList<Integer> for parsing JSON arrays into lists.
 */
package com.selviro.ai.database;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntegerArrayListToken extends TypeToken<ArrayList<Integer>> {
    public IntegerArrayListToken() {}
}
