/*
 * Routes a tap on a card record row to the ItemClickHandler kept in the adapter's payload, passing
 * along the row's item.
 */
package app.chat.adapter;

import android.view.View;

import action.ItemClickHandler;

import com.selviro.ai.data.CardRecordListItem;

/** Card record row: kind 0 (row) opens the record, kind 1 (delete icon) asks to delete it. */
public final class CardRecordClickListener implements View.OnClickListener {
    public final MultiTypeListAdapter owner;
    public final CardRecordListItem item;
    public final int kind;

    public CardRecordClickListener(MultiTypeListAdapter owner, CardRecordListItem item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The handler is read at tap time, so one set after binding is still used. A null payload
        // ignores the tap.
        ItemClickHandler handler = (ItemClickHandler) owner.payload;
        if (handler == null) {
            return;
        }
        // Any kind other than 0 is treated as the delete icon.
        if (kind == 0) {
            handler.onItemClick(item);
        } else {
            handler.onDeleteClick(item);
        }
    }
}
