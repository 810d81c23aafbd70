/*
 * LiveData observer for the card record list screen, with its role set by the type given at
 * construction. Type 0 receives the record list and switches between the list and the empty view.
 * Any other type receives a Boolean and toggles the active and inactive views.
 */
package app.callback2;

import com.selviro.ai.ui.CardRecordListActivity;

import java.util.List;

import databinding.CardRecordListBinding;

public final class CardRecordObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final CardRecordListActivity activity;

    public CardRecordObserver(CardRecordListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        CardRecordListActivity activity = this.activity;
        switch (type) {
            case 0:
                List list = (List) value;
                int code = CardRecordListActivity.CODE;
                // A null or empty list hides the list with INVISIBLE (4), so the list keeps its
                // layout space, and shows the empty view. A non-empty list is made visible and
                // handed to the adapter.
                if (list != null && !list.isEmpty()) {
                    activity.getClass();
                    ((CardRecordListBinding) activity.binding).recordList.setVisibility(0);
                    ((CardRecordListBinding) activity.binding).emptyView.setVisibility(4);
                    activity.adapter.submitList(list);
                    return;
                }
                ((CardRecordListBinding) activity.binding).recordList.setVisibility(4);
                ((CardRecordListBinding) activity.binding).emptyView.setVisibility(0);
                return;
            default:
                // A null Boolean would throw NullPointerException on unboxing. The hidden view
                // uses GONE (8), so it gives up its space: true shows activeView and removes
                // inactiveView, and false does the reverse.
                Boolean active = (Boolean) value;
                int code2 = CardRecordListActivity.CODE;
                activity.getClass();
                if (active.booleanValue()) {
                    ((CardRecordListBinding) activity.binding).activeView.setVisibility(0);
                    ((CardRecordListBinding) activity.binding).inactiveView.setVisibility(8);
                } else {
                    ((CardRecordListBinding) activity.binding).inactiveView.setVisibility(0);
                    ((CardRecordListBinding) activity.binding).activeView.setVisibility(8);
                }
                return;
        }
    }
}
