package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

/**
 * This subclass fixes the type argument to List<AIChatListItem> and adds no members.
 */
class SuccessCallback extends vb.a_2<List<AIChatListItem>> {
    public SuccessCallback() {
    }
}
