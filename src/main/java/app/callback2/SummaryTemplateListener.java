/*
 * Starts a summary of the card record's text using the chosen template, and handles the buttons of
 * its dialog. On selection it resets the view model's summary state and the stored note. When
 * isOverseas or featureEnabled is set, it sends a chat-completion request with a system prompt for
 * the template and a user message holding the text. Otherwise it posts the text as one paragraph
 * to the template summary service. Results are routed through a CardRecordSummaryDialogListener.
 */
package app.callback2;

import app.aiapi.SummaryApi;
import app.picture.PromptTemplates;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.text.StringConcat;
import com.selviro.ai.R;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.TemplateItem;
import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;
import com.selviro.ai.data.request.IflyTextSummaryRequest;
import com.selviro.ai.data.request.ParagraphInfo;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.TemplateSelectListener;
import com.selviro.ai.viewmodel.ResultViewModel;
import com.selviro.ai.viewmodel.TaskState;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class SummaryTemplateListener implements TemplateSelectListener, DialogCallback {
    public final int action;
    public final CardRecordSummaryActivity activity;

    public SummaryTemplateListener(CardRecordSummaryActivity cardRecordSummaryActivity, int i) {
        this.action = i;
        this.activity = cardRecordSummaryActivity;
    }

    private final void noop() {
    }

    @Override // com.selviro.ai.ui.dialog.TemplateSelectListener
    public final void onTemplateSelected(final TemplateItem templateItem) {
        final int templateId = templateItem.getTemplateId();
        CardRecordSummaryActivity cardRecordSummaryActivity = this.activity;
        final ResultViewModel resultViewModel = cardRecordSummaryActivity.viewModel;
        final CardRecordSummaryDialogListener cardRecordSummaryDialogListener = new CardRecordSummaryDialogListener(cardRecordSummaryActivity);
        // With no text in content, nothing is cleared and no request is made.
        if (StringUtils2.isEmpty(resultViewModel.content)) {
            return;
        }
        // The old state is cleared before the new request: loading is reset and the note stored
        // under this record's startTime is overwritten with an empty string.
        resultViewModel.loading = false;
        resultViewModel.getDetailLiveData().i("");
        ExecutorService executorService = RecordManager.executor;
        long str = resultViewModel.startTime;
        RecordManagerHolder.recordManager.updateNote(str, "");
        AppConfig appConfig = AppConfigHolder.appConfig;
        // The chat path marks useChatGpt, sets the status to PROCESSING and keeps the dialog
        // listener on the view model for the response.
        if (appConfig.isOverseas || appConfig.featureEnabled) {
            resultViewModel.useChatGpt = true;
            ToastUtils2.show(cardRecordSummaryActivity, cardRecordSummaryActivity.getString(R.string.tip_text_generating));
            resultViewModel.getStatusLiveData().i(TaskState.PROCESSING);
            resultViewModel.cardSummaryDialogListener = cardRecordSummaryDialogListener;
            ArrayList<ChatGptMessages> objects = new ArrayList<>();
            ChatGptMessages chatGptMessages = new ChatGptMessages("system", PromptTemplates.getPromptTemplate(templateId));
            // The user message embeds the view model's language and the full content. With
            // language "fr" it reads "...this language: fr, Must markdown format): " followed by
            // the content.
            ChatGptMessages chatGptMessages2 = new ChatGptMessages("user",
                    StringConcat.concat("To summarize the following(All output must return this language: ",
                            resultViewModel.language, ", Must markdown format): ", resultViewModel.content));
            objects.add(chatGptMessages);
            objects.add(chatGptMessages2);
            ChatCompletionsAzureRequestBody chatCompletionsAzureRequestBody = new ChatCompletionsAzureRequestBody();
            chatCompletionsAzureRequestBody.setMessages(objects);
            resultViewModel.primaryModel.requestCompletion(chatCompletionsAzureRequestBody.getMessages());
            return;
        }
        ToastUtils2.show(cardRecordSummaryActivity, cardRecordSummaryActivity.getString(R.string.tip_text_generating));
        // The other path sends the whole content as a single ParagraphInfo, together with the
        // language from getLanguage() and the template id. The reply goes to a CallbackDispatcher
        // with code 23.
        final ArrayList<ParagraphInfo> arrayList = new ArrayList<>();
        ParagraphInfo paragraphInfo = new ParagraphInfo();
        paragraphInfo.setWs(resultViewModel.content);
        arrayList.add(paragraphInfo);
        final String str3 = resultViewModel.getLanguage();
        SummaryApi.getSummaryService().createTemplateSummary(new IflyTextSummaryRequest(str3, arrayList, templateId)).enqueue(new CallbackDispatcher(resultViewModel, 23, cardRecordSummaryDialogListener));
    }

    /**
     * Passes false and the text to the activity's static showMessageDialog.
     */
    public final void onSummaryResult(String str) {
        CardRecordSummaryActivity.showMessageDialog(this.activity, false, str);
    }

    /** The same message dialog under the name the summary callbacks call. */
    public final void showSummary(String str) {
        onSummaryResult(str);
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public final void onCancel() {
        // Only action 0 reacts to cancel, switching to tab 1 when no summary is loading. While
        // loading, or for any other action, nothing happens.
        switch (this.action) {
            case 0:
                CardRecordSummaryActivity cardRecordSummaryActivity = this.activity;
                if (cardRecordSummaryActivity.viewModel.loading) {
                    return;
                }
                cardRecordSummaryActivity.selectTab(1);
                return;
            default:
                return;
        }
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public final void onConfirm() {
        // Confirm always calls summarize on the activity, whatever the action code.
        CardRecordSummaryActivity.summarize(this.activity);
    }
}
