package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

/**
 * 定义一个类型令牌来获取 List<AIChatListItem> 的类型
 */
class AiChatListTypeToken extends vb.a_2<List<AIChatListItem>> {
    /**
     * Needs no state; the type argument lives in the superclass declaration.
     */
    public AiChatListTypeToken() {}
}
