// Stand-in for markwon-editor's MarkwonEditorTextWatcher (withProcess(editor)), used by RecordSummaryActivity. The live markdown highlighting of the field is left out: the editor is only kept.
package textwatch;

/** The same watcher as text.TextChangeWatcher, for the record summary screen's editor. */
public class TextWatcherAdapter extends text.TextChangeWatcher {
    public TextWatcherAdapter(dispatch.ComponentDelegate editor) {
        super(editor);
    }
}
