/*
 * Supplies Gson with the full generic type List<AIChatListItem>, which erasure would otherwise
 * lose.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class AIChatListTypeToken2 extends TypeToken<List<AIChatListItem>> {
}
