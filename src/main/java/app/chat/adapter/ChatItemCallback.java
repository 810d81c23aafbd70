/*
 * Callback contract with an item handler taking a ChatListItem, plus an onStop hook.
 */
package app.chat.adapter;

import com.selviro.ai.data.ChatListItem;

public interface ChatItemCallback {

    void onItemClick2(ChatListItem item);

    void onStop();
}
