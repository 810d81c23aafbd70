// Stand-in for markwon-editor's MarkwonEditorTextWatcher (withProcess(editor)), used by CardRecordSummaryActivity. The live markdown highlighting of the field is left out: the editor is only kept.
package tg;

/** The same watcher as text.TextChangeWatcher, for the card record summary screen's editor. */
public class EditorTextWatcher extends text.TextChangeWatcher {
    public EditorTextWatcher(app.dispatch.ViewModelProvider editor) {
        super(editor);
    }
}
