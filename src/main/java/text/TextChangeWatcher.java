// Stand-in for markwon-editor's MarkwonEditorTextWatcher (withProcess(editor)), used by CallTransSummaryActivity. The live markdown highlighting of the field is left out: the editor is only kept.
package text;

import android.text.Editable;
import android.text.TextWatcher;

public class TextChangeWatcher implements TextWatcher {
    public final Object editor;

    public TextChangeWatcher(media.MediaPlayerHolder editor) {
        this((Object) editor);
    }

    /** The same watcher of the other summary screens (textwatch.TextWatcherAdapter, tg.EditorTextWatcher), whose editors are other classes. */
    protected TextChangeWatcher(Object editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
