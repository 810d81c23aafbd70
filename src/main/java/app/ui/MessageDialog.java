/*
 * Centred dialog that shows the given message and closes when its confirm button is tapped.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.selviro.ai.R;

public final class MessageDialog extends Dialog implements View.OnClickListener {

    public MessageDialog(Context context, String content) {
        super(context, R.style.Widget_Dialog);
        setContentView(R.layout.dialog_message);

        TextView confirmTv = findViewById(R.id.dialog_confirm_tv);
        TextView messageView = findViewById(R.id.message_view);

        messageView.setText(content);

        confirmTv.setOnClickListener(this);
        // The window attributes are edited and then written back with setAttributes, so the window
        // sizes to its content and sits in the centre.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        getWindow().setWindowAnimations(R.style.CheckoutPageAnimation);
        getWindow().setAttributes(params);
    }

    // 点击事件
    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // Only the confirm button's id dismisses; any other view routed here is ignored.
        if (id == R.id.dialog_confirm_tv) {
            dismiss();
        }
    }
}
