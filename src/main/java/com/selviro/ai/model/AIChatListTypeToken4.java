/*
 * Gson type token that carries the generic type List<AIChatListItem> for deserialization.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class AIChatListTypeToken4 extends TypeToken<List<AIChatListItem>> 
{
    public AIChatListTypeToken4() {}
}
