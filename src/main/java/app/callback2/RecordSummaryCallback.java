/*
 * Callbacks for the record summary screen's dialogs and its template picker. Confirming asks the
 * record manager for the record and then closes the screen. Cancelling, for any kind except 0,
 * moves to tab 1 when no summary is ready yet. Choosing a template clears the current summary and
 * its stored note. It then requests a new summary either as a template summary call or as a
 * two-message chat prompt, depending on the overseas and featureEnabled flags.
 */
package app.callback2;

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
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.TemplateSelectListener;
import com.selviro.ai.viewmodel.RecordSummaryViewModel;
import com.selviro.ai.viewmodel.SummaryResultHandler;
import com.selviro.ai.viewmodel.TaskState3;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import app.aiapi.SummaryApi;
import app.picture.PromptTemplates;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;

public final class RecordSummaryCallback implements DialogCallback, TemplateSelectListener {
    public final int kind;
    public final RecordSummaryActivity activity;

    public RecordSummaryCallback(RecordSummaryActivity host, int type) {
        this.kind = type;
        this.activity = host;
    }


    private final void reset() {
    }


    @Override
    public void onConfirm() {
        RecordSummaryActivity recordSummaryActivity = activity;
        RecordSummaryViewModel recordSummaryViewModel2 = recordSummaryActivity.viewModel;
        ExecutorService executorService = RecordManager.executor;
        long recordId = recordSummaryViewModel2.recordId;
        RecordManager recordManager = RecordManagerHolder.instance;
        // The handler is built with the view model and code 5 and receives the record; finish runs
        // right after the query call.
        recordManager.queryRecordById(recordId, new SummaryResultHandler(recordSummaryViewModel2, 5));


        activity.finish();
    }


    @Override
    public final void onCancel() {
        switch (kind) {

            default:
                RecordSummaryActivity host = activity;
                final RecordSummaryActivity summaryActivity = host;

                boolean summaryReady = summaryActivity.viewModel.summaryReady;
                if (!summaryReady) {
                    summaryActivity.selectTab(1);
                }
                break;
                
            case 0:
                break;
        }
    }


    @Override
    public void onTemplateSelected(TemplateItem templateItem) {
        RecordSummaryActivity activity = this.activity;
        RecordSummaryViewModel viewModel = activity.viewModel;
        int templateId = templateItem.getTemplateId();
        final RecordSummaryDialogCallback callback = new RecordSummaryDialogCallback(activity);
        String summaryPrompt = viewModel.summaryPrompt;
        // With an empty summary prompt the selection does nothing, leaving the current summary and
        // note unchanged.
        if (!StringUtils2.isEmpty(summaryPrompt)) {
            // The ready flag is cleared before the request, so onCancel sees the summary as not
            // ready while the request runs.
            viewModel.summaryReady = false;
            viewModel.getSummaryText().i("");
            ExecutorService executorService = RecordManager.executor;
            RecordManagerHolder.instance.updateNote(viewModel.recordId, "");
            AppConfig config = AppConfigHolder.instance;
            if (!config.isOverseas && !config.featureEnabled) {
                ToastUtils2.show(activity, activity.getString(R.string.summarizing));
                // The whole prompt travels as a single paragraph, sent with the view model's
                // locale and the template id; the dispatcher gets code 25 and the dialog callback.
                ArrayList<ParagraphInfo> list = new ArrayList<>();
                ParagraphInfo paragraphInfo = new ParagraphInfo();
                paragraphInfo.setWs(viewModel.summaryPrompt);
                list.add(paragraphInfo);
                IflyTextSummaryRequest request = new IflyTextSummaryRequest(viewModel.getLocale(), list, templateId);
                SummaryApi.getSummaryService().createTemplateSummary(request).enqueue(new CallbackDispatcher(
                    viewModel,
                    25,
                    callback
                ));
            } else {
                // summaryRequesting, the PROCESSING status and summaryRequest are all set before
                // submission, and summaryRequest holds the same callback object that the other
                // branch passes to the dispatcher.
                viewModel.summaryRequesting = true;
                ToastUtils2.show(activity, activity.getString(R.string.summarizing));
                viewModel.getSummaryStatus().i(TaskState3.PROCESSING);
                viewModel.summaryRequest = callback;
                String language = viewModel.locale;
                ArrayList<ChatGptMessages> messages = new ArrayList<>();
                // The template id selects the system prompt, and the user message asks for
                // markdown in the view model's locale; for example, locale en yields "language:
                // en, Must markdown format): " followed by the prompt.
                String prompt = PromptTemplates.getPromptTemplate(templateId);
                ChatGptMessages systemMsg = new ChatGptMessages("system", prompt);
                String userPrompt = "To summarize the following(All output must return this language: " + language + ", Must markdown format): " + viewModel.summaryPrompt;
                ChatGptMessages userMsg = new ChatGptMessages("user", userPrompt);
                messages.add(systemMsg);
                messages.add(userMsg);
                // The request body only gathers the messages, and its message list is what gets
                // submitted.
                ChatCompletionsAzureRequestBody requestBody = new ChatCompletionsAzureRequestBody();
                requestBody.setMessages(messages);
                viewModel.summaryModel.submit(requestBody.getMessages());
            }
        }
    }
}
