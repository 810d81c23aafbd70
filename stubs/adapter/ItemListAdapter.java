// Stand-in for the list adapter that recyclerview-animators' AnimationAdapter wraps, used by AnimationAdapter
// (the delegate whose calls it forwards).
package adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
