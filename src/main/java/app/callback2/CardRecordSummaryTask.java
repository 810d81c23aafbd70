/*
 * Dispatches taps on the card record summary screen by actionId, through ThrottledClickListener's
 * onThrottledClick. Actions 0 and 1 switch to tabs 2 and 3, then either resume polling for an
 * existing summary or mind map task or start new work. Action 2 shows the default template dialog,
 * 3 toggles audio playback, and any other id toggles the note editor. Closing the editor saves the
 * note to the view model and to RecordManagerHolder. All state lives on the activity and its view
 * model, which this listener reads and writes.
 */
package app.callback2;

import android.media.MediaPlayer;
import android.view.View;

import binding.CardRecordSummaryBinding;
import app.audio.ThrottledClickListener;

import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.dialog.DefaultTemplateDialogFragment;
import com.selviro.ai.ui.dialog.TemplateDialogFragment;
import com.selviro.ai.viewmodel.ResultViewModel;

import app.picture.StringUtils2;
import app.picture.ToastUtils2;

public final class CardRecordSummaryTask extends ThrottledClickListener {
   public final int actionId;
   public final CardRecordSummaryActivity activity;

   /**
    * Builds the note-toggle listener: actionId 4 falls to the default branch, and 300L goes to the
    * ThrottledClickListener constructor in place of the no-argument one.
    */
   public CardRecordSummaryTask(CardRecordSummaryActivity activity) {
      super(300L);
      this.actionId = 4;
      this.activity = activity;
   }

   public CardRecordSummaryTask(CardRecordSummaryActivity activity, int actionId) {
      super();
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onThrottledClick() {
      ResultViewModel model;
      switch (this.actionId) {
         case 0:
            this.activity.selectTab(2);
            model = this.activity.viewModel;
            // While a summary poll is running, the tap only switches tabs, so no second poll or
            // dialog is started.
            if (model.summaryPolling) {
               break;
            }

            // A stored summary task id means polling resumes; only without one can a new summary
            // be requested.
            if (!StringUtils2.isEmpty(model.summaryTaskId)) {
               this.activity.viewModel.startSummaryPolling();
            } else {
               model = this.activity.viewModel;
               // A new summary needs the record's text; a reached limit shows a toast instead of
               // the template dialog.
               if (!StringUtils2.isEmpty(model.content)) {
                  if (this.activity.viewModel.limitReached) {
                     ToastUtils2.show(this.activity, this.activity.getString(2131821764));
                  } else {
                     TemplateDialogFragment templateDialog = this.activity.templateDialog;
                     // The dialog is skipped when it is already added; its listener is replaced
                     // with a fresh SummaryTemplateListener just before each show.
                     if (!templateDialog.isAdded()) {
                        templateDialog.listener = new SummaryTemplateListener(this.activity, 0);
                        templateDialog.show(
                           this.activity.getSupportFragmentManager(),
                           "CardRecordSummaryActivity"
                        );
                     }
                  }
               }
            }
            break;
         case 1:
            this.activity.selectTab(3);
            model = this.activity.viewModel;
            // Without a running mind map poll, a stored task id resumes polling, and with no id
            // summarize is called unless mindMapDisabled is set. During a poll, the loading
            // LiveData's value is cast to String and passed to renderMarkmap when not empty.
            if (!model.mindMapPolling) {
               if (!StringUtils2.isEmpty(model.mindMapTaskId)) {
                  this.activity.viewModel.startMindMapPolling();
               } else if (!this.activity.viewModel.mindMapDisabled) {
                  CardRecordSummaryActivity.summarize(this.activity);
               }
            } else {
               String markmap = (String)model.getLoadingLiveData().d();
               if (!StringUtils2.isEmpty(markmap)) {
                  this.activity.renderMarkmap(markmap);
               }
            }
            break;
         case 2:
            DefaultTemplateDialogFragment defaultDialog = this.activity.defaultTemplateDialog;
            // Same guard as the summary template dialog; the presenter is set to a new
            // MediaPlayerListener each time the dialog is shown.
            if (!defaultDialog.isAdded()) {
               defaultDialog.presenter = new MediaPlayerListener(this.activity);
               defaultDialog.show(
                  this.activity.getSupportFragmentManager(),
                  "CardRecordSummaryActivity"
               );
            }
            break;
         case 3:
            // A null player counts as not playing, so the tap calls play; a player that reports
            // isPlaying gets pause instead.
            MediaPlayer player = (MediaPlayer)this.activity.audioPlayer.mediaPlayer;
            boolean playing;
            if (player != null) {
               playing = player.isPlaying();
            } else {
               playing = false;
            }

            if (playing) {
               this.activity.audioPlayer.pause();
            } else {
               this.activity.audioPlayer.play();
            }
            break;
         default:
            // isEditing is the note edit toggle. When true, the tap saves the note and
            // closes the editor; when false, it opens the editor.
            if (this.activity.isEditing) {
               ((CardRecordSummaryBinding)this.activity.viewBinding)
                  .editIcon
                  .setImageResource(2131165361);
               ((CardRecordSummaryBinding)this.activity.viewBinding)
                  .noteView
                  .setVisibility(View.VISIBLE);
               ((CardRecordSummaryBinding)this.activity.viewBinding)
                  .noteEdit
                  .setVisibility(View.INVISIBLE);
               // On save, the edited text goes to the detail LiveData's i method and to
               // updateNote, keyed by the record's startTime. isEditing is cleared only after both
               // calls.
               model = this.activity.viewModel;
               String note = ((CardRecordSummaryBinding)this.activity
                  .viewBinding)
                  .noteEdit
                  .getText()
                  .toString();
               model.getDetailLiveData().i(note);
               RecordManagerHolder.INSTANCE.updateNote(model.startTime, note);
               this.activity.isEditing = false;
            } else {
               ((CardRecordSummaryBinding)this.activity.viewBinding)
                  .editIcon
                  .setImageResource(2131165382);
               ((CardRecordSummaryBinding)this.activity.viewBinding)
                  .noteView
                  .setVisibility(View.INVISIBLE);
               ((CardRecordSummaryBinding)this.activity.viewBinding)
                  .noteEdit
                  .setVisibility(View.VISIBLE);
               // Opening the editor leaves noteEdit's current text in place; nothing is stored
               // until the next tap closes it.
               this.activity.isEditing = true;
            }
      }
   }
}
