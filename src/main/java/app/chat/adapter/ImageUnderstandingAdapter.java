/*
 * ListAdapter for an image-understanding chat with two row kinds, AI replies and user messages,
 * each showing either text or an image file. getItemViewType picks the kind from the item role,
 * and onCreateViewHolder inflates and checks the matching layout. onBindViewHolder fills the row
 * and attaches ImageMessageClickListener instances that call back through the listener field.
 * onCurrentListChanged keeps sidPositions in step with the submitted list, so a sid can be turned
 * into a row index.
 */
package app.chat.adapter;

import android.net.Uri;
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

import com.airbnb.lottie.LottieAnimationView;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.audio.LogUtil;
import app.callbacks.CallbackDispatcher;
import app.click.ClickHandler;
import bindings.AiMessageBinding;
import app.picture.ViewFinder;
import app.view.ViewInflater;
import feature.usage.CallTransDao;

public final class ImageUnderstandingAdapter extends ListAdapter {
    /**
     * Callback used by the row click listeners; it is read at click time, so it can be set or
     * replaced after rows are bound.
     */
    public CallbackDispatcher listener;
    // Maps each item's sid to its position in the current list.
    public HashMap sidPositions;

    public ImageUnderstandingAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    // Role 1 items use the AI message layout (view type 2).
    @Override
    public int getItemViewType(final int n) {
        // Any role other than 1, including unexpected values, gets the user layout.
        return ((AIChatImageUnderstandingListItem) super.getItem(n)).getRole() != 1 ? 1 : 2;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // missingId starts at the content text ID, so in the AI branch a missing content text
        // throws with that ID without a separate assignment.
        int missingId = 2131231962;
        // Each branch looks up required children in a fixed order and stops at the first one
        // absent, recording its ID for the exception; only when all are present does it return the
        // typed binding and holder.
        if (viewType == 2) {
            View view = ViewInflater.inflate(parent, 2131427511, parent, false);
            int checkedId = 2131231014;
            // This FrameLayout is required but only checked, not stored in the binding; the same
            // holds for two later lookups in this branch.
            if ((FrameLayout) ViewFinder.findChildViewById(view, 2131231014) != null) {
                checkedId = 2131231147;
                ImageView actionIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231147);
                if (actionIcon != null) {
                    checkedId = 2131231153;
                    LottieAnimationView waveAnimation = (LottieAnimationView) ViewFinder.findChildViewById(view, 2131231153);
                    if (waveAnimation != null) {
                        if ((ImageView) ViewFinder.findChildViewById(view, 2131231159) == null) {
                            missingId = 2131231159;
                        } else {
                            ImageView contentImage = (ImageView) ViewFinder.findChildViewById(view, 2131231169);
                            if (contentImage == null) {
                                missingId = 2131231169;
                            } else {
                                checkedId = 2131231211;
                                if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131231211) != null) {
                                    TextView contentText = (TextView) ViewFinder.findChildViewById(view, 2131231962);
                                    if (contentText != null) {
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        AiMessageBinding aiMessageBinding = new AiMessageBinding(layout, actionIcon, waveAnimation, contentImage, contentText, 18);
                                        AiMessageViewHolder aiViewHolder = new AiMessageViewHolder(layout);
                                        aiViewHolder.binding = aiMessageBinding;
                                        return aiViewHolder;
                                    }
                                } else {
                                    missingId = checkedId;
                                }
                            }
                        }
                    } else {
                        missingId = checkedId;
                    }
                } else {
                    missingId = checkedId;
                }
            } else {
                missingId = checkedId;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            // Any view type other than 2 inflates the user layout.
            View view2 = ViewInflater.inflate(parent, 2131427510, parent, false);
            // Same ordered check as the AI branch; the first ImageView and the LinearLayout must
            // be present, but neither is stored in UserMessageBinding.
            if ((ImageView) ViewFinder.findChildViewById(view2, 2131231159) != null) {
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view2, 2131231169);
                if (imageView != null) {
                    if ((LinearLayout) ViewFinder.findChildViewById(view2, 2131231273) != null) {
                        TextView textView = (TextView) ViewFinder.findChildViewById(view2, 2131231962);
                        if (textView != null) {
                            ConstraintLayout layout = (ConstraintLayout) view2;
                            bindings.UserMessageBinding userBinding = new bindings.UserMessageBinding(13, layout, imageView, textView);
                            UserMessageViewHolder userViewHolder = new UserMessageViewHolder(layout);
                            userViewHolder.binding = userBinding;
                            return userViewHolder;
                        }
                    } else {
                        missingId = 2131231273;
                    }
                } else {
                    missingId = 2131231169;
                }
            } else {
                missingId = 2131231159;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final int itemViewType = this.getItemViewType(n);
        final AIChatImageUnderstandingListItem item = (AIChatImageUnderstandingListItem) super.getItem(n);
        if (itemViewType == 2) {
            final AiMessageViewHolder aChatViewHolder = (AiMessageViewHolder) holder;
            final String msg = item.getMsg();
            // Concatenating with "" turns a null path into the text "null" rather than throwing;
            // only the image branch uses it.
            final String filePath = "" + item.getFilePath();
            // Type 0 means text and any other type value is treated as an image file; both
            // visibilities are set every time because a recycled holder may carry the other state.
            if (item.getType() == 0) {
                TextView contentText = (TextView) aChatViewHolder.binding.contentText;
                contentText.setVisibility(View.VISIBLE);
                ImageView contentImage = (ImageView) aChatViewHolder.binding.contentImage;
                contentImage.setVisibility(View.GONE);
                contentText.setText(msg);
            } else {
                TextView contentText = (TextView) aChatViewHolder.binding.contentText;
                ImageView contentImage = (ImageView) aChatViewHolder.binding.contentImage;
                contentText.setVisibility(View.GONE);
                contentImage.setVisibility(View.VISIBLE);
                contentImage.setImageURI(Uri.fromFile(new File(filePath)));
            }
            LottieAnimationView contentImage2 = (LottieAnimationView) aChatViewHolder.binding.waveAnimation;
            // 0 is VISIBLE and 4 is INVISIBLE, so the hidden animation keeps its space; for
            // example, isPlaying true shows the wave and hides the action icon.
            contentImage2.setVisibility(item.isPlaying() ? 0 : 4);
            ImageView actionIcon = (ImageView) aChatViewHolder.binding.actionIcon;
            // The icon shows only when nothing is playing and status is 0; for example, status 1
            // with playback off leaves both the animation and the icon invisible.
            actionIcon.setVisibility(!item.isPlaying() && item.getStatus() == 0 ? 0 : 4);
            // Tapping the icon (type 0) starts TTS for this sid, and tapping the row root (type 1)
            // opens the item; creating listeners on each bind keeps recycled rows tied to their
            // current item.
            actionIcon.setOnClickListener(new ImageMessageClickListener(this, item, 0));
            contentImage2.setOnClickListener(new ClickHandler(this, item, 27));
            ((ConstraintLayout)aChatViewHolder.binding.root).setOnClickListener(new ImageMessageClickListener(this, item, 1));
        } else {
            // User rows have no playback controls; their root click uses type 2, which
            // ImageMessageClickListener handles like type 1 by opening the item.
            UserMessageViewHolder userViewHolder = (UserMessageViewHolder) holder;
            String msg = item.getMsg();
            String filePath = "" + item.getFilePath();
            if (item.getType() == 0 ) {
                ((TextView)userViewHolder.binding.textView).setVisibility(View.VISIBLE);
                ((ImageView)userViewHolder.binding.imageView).setVisibility(View.GONE);
                ((TextView)userViewHolder.binding.textView).setText(msg);
            } else {
                TextView textView = (TextView) userViewHolder.binding.textView;
                ImageView imageView = (ImageView) userViewHolder.binding.imageView;
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageURI(Uri.fromFile(new File(filePath)));
            }
            ((ConstraintLayout)userViewHolder.binding.root).setOnClickListener(new ImageMessageClickListener(this, item, 2));
        }
    }


    @Override
    public void onCurrentListChanged(final List previousList, final List list) {
        super.onCurrentListChanged(previousList, list);
        int i = 0;
        int previousSize;
        // Either list may be null, and null counts as size 0.
        if (previousList == null) {
            previousSize = 0;
        } else {
            previousSize = previousList.size();
        }
        int currentSize;
        if (list == null) {
            currentSize = 0;
        } else {
            currentSize = list.size();
        }
        LogUtil.logDebug("i", "onCurrentListChanged ----->previousSize:" + previousSize + "currentSize:" + currentSize);
        // The sid index is rebuilt only when the list size changes.
        if (previousSize != currentSize) {
            // sidPositions is not created in this adapter, so it must be assigned before the first
            // size change or clear() throws NullPointerException. Going from 3 to 4 items clears
            // the map and records each sid with index 0 to 3, and if two items share a sid the
            // later index wins. A same-size update, such as replacing one item, keeps the old
            // mapping.
            HashMap positions = this.sidPositions;
            positions.clear();
            // An empty new list leaves the map cleared.
            if (list != null && !list.isEmpty()) {
                for (; i < list.size(); i++) {
                    positions.put(((AIChatImageUnderstandingListItem) list.get(i)).getSid(), i);
                }
            }
        }
    }
}
