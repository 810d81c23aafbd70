// Stand-in for Material's TabLayoutMediator.PagerAdapterObserver, used by com.selviro.ai.ui.dialog.TemplatePickerDialog.
package tabs;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rebuilds the mediator's tabs on every kind of adapter change, whatever range is given, as
 * Material's observer does.
 */
public class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final TabMediator mediator;

    public PagerAdapterObserver(TabMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        mediator.populateTabs();
    }
}
