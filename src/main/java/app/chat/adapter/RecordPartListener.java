/*
 * Receives the record part of a clicked row.
 */
package app.chat.adapter;

import com.selviro.ai.data.RecordPartListItem;

public interface RecordPartListener {
   void onItemClick(final RecordPartListItem item);
}
