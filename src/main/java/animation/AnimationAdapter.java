/*
 * Wraps an item list adapter and forwards item counts, ids, view types, holder creation, binding,
 * and every lifecycle and observer call to it, adding an entrance animation when an item is bound.
 * Because animateOnce is set true, a bind animates only when its position is above lastPosition,
 * the highest position animated so far. Every other bind resets the item view's transform, so a
 * recycled view shows at rest. Animation type 0 fades alpha in, and any other type slides the view
 * up from its own measured height.
 */
package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;

import anim.ViewAnimation;

import adapter.ItemListAdapter;

public final class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A value of 0 selects the alpha fade; any other value selects the vertical slide.
     */
    public final int animationType;
    /**
     * Length in milliseconds given to each animator.
     */
    public final int duration = 250;
    /**
     * When true, positions at or below lastPosition are never animated again, so scrolling back
     * shows those items without motion.
     */
    public final boolean animateOnce;
    public final LinearInterpolator interpolator;
    /**
     * Starts at -1 so that position 0 counts as a new position on its first bind.
     */
    public int lastPosition;
    /**
     * Receives every adapter call; this class keeps no item data of its own.
     */
    public final ItemListAdapter delegate;

    public AnimationAdapter(ItemListAdapter delegateAdapter, int animationType) {
        this.animationType = animationType;
        this.interpolator = new LinearInterpolator();
        this.lastPosition = -1;
        this.animateOnce = true;
        this.delegate = delegateAdapter;
    }

    @Override
    public int getItemCount() {
        return this.delegate.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return this.delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return this.delegate.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Forwarding lets the wrapped adapter see the RecyclerView as though it were attached
        // directly.
        this.delegate.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The delegate binds the content first, so the animation starts on a fully bound view.
        this.delegate.onBindViewHolder(holder, position);
        // This can be RecyclerView.NO_POSITION (-1), which is never greater than lastPosition, so
        // such a bind takes the reset branch.
        int adapterPosition = holder.getAdapterPosition();

        // Example: after positions 0 to 5 are bound, lastPosition is 5. Binding 6 animates and
        // raises it to 6, while rebinding 3 after a scroll back resets the view instead.
        if (!this.animateOnce || adapterPosition > this.lastPosition) {
            View view = holder.itemView;
            Animator[] animators;

            switch (this.animationType) {
                case 0:
                    animators = new Animator[]{
                            ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F})
                    };
                    break;
                default:
                    // The slide starts one item height below the resting spot; an unmeasured view
                    // has height 0 and shows no movement.
                    animators = new Animator[]{
                            ObjectAnimator.ofFloat(view, "translationY",
                                    new float[]{view.getMeasuredHeight(), 0.0F})
                    };
            }

            for (Animator animator : animators) {
                animator.setDuration(this.duration).start();
                animator.setInterpolator(this.interpolator);
            }

            // Recording the position here is what stops the same item from animating twice.
            this.lastPosition = adapterPosition;
        } else {
            // Already animated: reset the item view to its resting state
            View view = holder.itemView;
            view.setAlpha(1.0F);
            view.setScaleY(1.0F);
            view.setScaleX(1.0F);
            view.setTranslationY(0.0F);
            view.setTranslationX(0.0F);
            view.setRotation(0.0F);
            view.setRotationY(0.0F);
            view.setRotationX(0.0F);
            // Pivots return to the centre; integer division drops the half pixel, so a 101-pixel
            // height gives a pivot of 50.
            view.setPivotY((float) (view.getMeasuredHeight() / 2));
            view.setPivotX((float) (view.getMeasuredWidth() / 2));

            // The handler holds the view through a Reference, so each get() result is checked for
            // null before use.
            ViewAnimation animationHandler = ViewAnimation.of(view);
            Reference<View> viewRef = animationHandler.viewRef;
            View viewAnim = viewRef.get();

            if (viewAnim != null) {
                // Clears the interpolator and start delay that earlier animation may have left on
                // this recycled view's property animator.
                viewAnim.animate().setInterpolator(null);
            }

            View viewStartDelay = viewRef.get();
            if (viewStartDelay != null) {
                viewStartDelay.animate().setStartDelay(0L);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.delegate.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        this.delegate.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        this.delegate.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Unlike the other forwarded hooks, here the delegate runs before super.
        this.delegate.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Observers are registered on both this adapter and the delegate, so change notifications
        // the delegate raises also reach the RecyclerView.
        super.registerAdapterDataObserver(observer);
        this.delegate.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        this.delegate.unregisterAdapterDataObserver(observer);
    }
}
