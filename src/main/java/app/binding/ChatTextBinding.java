package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * A chat row holding one text. The adapters build it from a looked-up text view or inflate one of
 * three row layouts; tvText and tvMessage are the same view as text.
 */
public final class ChatTextBinding implements ViewBinding {
    public final View root;
    public final TextView text;
    public final TextView tvText;
    public final TextView tvMessage;
    public final int kind;

    public ChatTextBinding(View root, TextView text, int kind) {
        this.root = root;
        this.text = text;
        this.tvText = text;
        this.tvMessage = text;
        this.kind = kind;
    }

    /** The plain text row, item_chat_text. */
    @NonNull
    public static ChatTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, R.layout.item_chat_text, 0);
    }

    /** The AI message row of the chat-history list, item_chat_message. */
    @NonNull
    public static ChatTextBinding inflateMessage(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, R.layout.item_chat_message, 1);
    }

    /** The user message row of the AI chat, item_chat_ai_text. */
    @NonNull
    public static ChatTextBinding inflateChat(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, R.layout.item_chat_ai_text, 2);
    }

    private static ChatTextBinding inflate(LayoutInflater inflater, ViewGroup parent, int layout, int kind) {
        View root = inflater.inflate(layout, parent, false);
        TextView text = ViewBindings.findChildViewById(root, R.id.tv_text);
        if (text == null) {
            String missingId = root.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ChatTextBinding(root, text, kind);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
