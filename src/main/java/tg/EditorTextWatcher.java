// Stand-in for markwon-editor's MarkwonEditorTextWatcher (withProcess(editor)), used by CardRecordSummaryActivity. The live markdown highlighting of the field is left out: the editor is only kept.
package tg;

import android.text.Editable;
import android.text.TextWatcher;

public class EditorTextWatcher implements TextWatcher {
    public final app.dispatch.ViewModelProvider editor;

    public EditorTextWatcher(app.dispatch.ViewModelProvider editor) {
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
