/*
 * Shows an AI chat transcript in a RecyclerView with two row kinds chosen by each item's role.
 * Role 1 rows carry a play button, a playing animation and span-rendered text; every other role
 * gets a text-only row. One CacheIndexStore renderer is built on the first onCreateViewHolder call
 * and reused by every bind to set message text. Play clicks reach the hosting activity through
 * activityHolder by way of DelayedChatClickTask, and each list submission may rebuild the
 * sid-to-position map.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.LogUtil;
import app.binding.ChatTextBinding;
import app.callback2.UiActionTask;
import app.callbacks.CallbackDispatcher;
import app.dispatch.ViewModelProvider;
import helper.ViewModelProviderHelper;
import app.picture.ViewFinder;
import app.plugin.RenderPlugin;
import app.render.RendererBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.manager.CacheIndexStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AiChatAdapter extends ListAdapter {
    /**
     * Read by DelayedChatClickTask when a play button is clicked; its target is cast to
     * AIChatActivity, and while this is null play clicks do nothing.
     */
    public CallbackDispatcher activityHolder;
    /**
     * Text renderer shared by every row; null until onCreateViewHolder first builds it.
     */
    public CacheIndexStore typewriter;
    /**
     * Maps an item's sid to its position in the current list; written only by
     * onCurrentListChanged.
     */
    public HashMap positionBySid = new HashMap();

    public AiChatAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final int getItemViewType(int position) {
        // Role 1 gives view type 2, the row with playback controls; any other role gives 1.
        return ((AIChatListItem) this.getItem(position)).getRole() != 1 ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        AIChatListItem item = (AIChatListItem) this.getItem(position);
        // The cast to LayoutViewHolder holds because onCreateViewHolder creates that holder for
        // view type 2.
        if (viewType == 2) {
            ViewModelProvider binding = ((LayoutViewHolder) holder).binding;
            CacheIndexStore typewriter = this.typewriter;
            TextView contentView = (TextView) binding.third;
            ImageView playButton = (ImageView) binding.first;
            typewriter.setTextWithSpans(contentView, item.getMsg());
            LottieAnimationView playingAnim = (LottieAnimationView) binding.second;
            // Exactly one of the animation and the play button is visible; invisible rather than
            // gone keeps both slots taking space, so the row does not shift when playback starts
            // or stops.
            playingAnim.setVisibility(item.isPlaying() ? 0 : 4);
            playButton.setVisibility(!item.isPlaying() ? 0 : 4);
            // The play button uses the throttled DelayedChatClickTask, which asks the activity to
            // play this item's sid; the animation gets its own UiActionTask listener.
            playButton.setOnClickListener(new DelayedChatClickTask(this, item));
            playingAnim.setOnClickListener(new UiActionTask(this, item, 14));
        } else {
            ChatTextBinding binding = ((ChatTextViewHolder) holder).binding;
            this.typewriter.setTextWithSpans(binding.tvText, item.getMsg());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built once, on the first holder creation, so it already exists by the time any row is
        // bound; the RenderPlugin is added to the builder's plugin list before build().
        if (this.typewriter == null) {
            RendererBuilder builder = CacheIndexStore.builder(parent.getContext());
            RenderPlugin plugin = new RenderPlugin();
            ((ArrayList) builder.plugins).add(plugin);
            this.typewriter = builder.build();
        }

        if (viewType == 2) {
            View view = ViewModelProviderHelper.inflate(parent, 2131427508, parent, false);
            // viewId always holds the id about to be checked, so when a lookup fails the exception
            // below names the exact missing view.
            int viewId = 2131231014;
            if ((FrameLayout) ViewFinder.findById(view, 2131231014) != null) {
                viewId = 2131231147;
                ImageView playButton = (ImageView) ViewFinder.findById(view, 2131231147);
                if (playButton != null) {
                    viewId = 2131231153;
                    LottieAnimationView playingAnim = (LottieAnimationView) ViewFinder.findById(view, 2131231153);
                    if (playingAnim != null) {
                        viewId = 2131231159;
                        if ((ImageView) ViewFinder.findById(view, 2131231159) != null) {
                            viewId = 2131231211;
                            if ((LinearLayout) ViewFinder.findById(view, 2131231211) != null) {
                                viewId = 2131231962;
                                TextView contentView = (TextView) ViewFinder.findById(view, 2131231962);
                                if (contentView != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    // Only the play button, animation and text view are passed to
                                    // the binding; the other looked-up views are checked for
                                    // presence only.
                                    ViewModelProvider binding = new ViewModelProvider(layout, playButton, playingAnim, contentView, 28);
                                    LayoutViewHolder holder = new LayoutViewHolder(layout);
                                    holder.binding = binding;
                                    return holder;
                                }
                            }
                        }
                    }
                }
            }

            String missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            ChatTextBinding textBinding = ChatTextBinding.inflateChat(LayoutInflater.from(parent.getContext()), parent);
            ChatTextViewHolder textHolder = new ChatTextViewHolder(textBinding.root);
            textHolder.binding = textBinding;
            return textHolder;
        }
    }

    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
        super.onCurrentListChanged(previousList, currentList);
        int previousSize = previousList == null ? 0 : previousList.size();
        int currentSize = currentList == null ? 0 : currentList.size();
        LogUtil.logDebug("m", "onCurrentListChanged ----->previousSize:" + previousSize + "currentSize:" + currentSize);
        // The map is rebuilt only when the item count changes: going from 3 to 4 items clears it
        // and refills sids at indexes 0 to 3, while a same-size update keeps the old map. A
        // repeated sid keeps its last index, and a null or empty list leaves the map empty.
        if (previousSize != currentSize) {
            HashMap sidMap = this.positionBySid;
            sidMap.clear();
            if (currentList != null && !currentList.isEmpty()) {
                for (int i = 0; i < currentList.size(); ++i) {
                    sidMap.put(((AIChatListItem) currentList.get(i)).getSid(), i);
                }
            }
        }
    }
}
