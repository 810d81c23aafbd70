/*
 * Gson type token for List<SimulInterpListItem>, used when saveToDatabase serializes the whole
 * list.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class SimulInterpListTypeToken2 extends TypeToken<List<SimulInterpListItem>> {
    public SimulInterpListTypeToken2() {}
}
