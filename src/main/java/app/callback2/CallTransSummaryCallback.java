/*
 * Reacts to the template picker on the call-transcript summary screen and starts a summary request
 * for the chosen template. The text in the view model's audioPath field goes either to the
 * summaryModel as chat messages, when the overseas or feature flag is on, or to SummaryApi's
 * template summary service together with the template id. A CallTransSummaryDialogListener is
 * built for each request. It is stored as mindMapRequest on the first path and passed inside a
 * CallbackDispatcher on the second. Failure messages reach a message dialog through b and
 * showSummary.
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
import com.selviro.ai.manager.EntityFieldUpdater;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.dialog.TemplateSelectListener;
import com.selviro.ai.viewmodel.RecordDetailViewModel;
import com.selviro.ai.viewmodel.TaskState;
import app.aiapi.SummaryApi;
import app.picture.PromptTemplates;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.translate.CountingTypeMapper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class CallTransSummaryCallback implements TemplateSelectListener {
    public final CallTransSummaryActivity activity;
    /** The same screen under another name (viewmodel.CallTransSummaryCallback reads a.e). */
    public final CallTransSummaryActivity a;

    public CallTransSummaryCallback(CallTransSummaryActivity callTransSummaryActivity) {
        this.activity = callTransSummaryActivity;
        this.a = callTransSummaryActivity;
    }

    @Override // com.selviro.ai.ui.dialog.TemplateSelectListener
    public void onCancel() {
        CallTransSummaryActivity callTransSummaryActivity = activity;
        // Cancelling the picker switches to tab 1 only while summaryFlag is false, and otherwise
        // the current tab stays.
        if (!callTransSummaryActivity.viewModel.summaryFlag) {
            callTransSummaryActivity.selectTab(1);
        }
    }

    @Override // com.selviro.ai.ui.dialog.TemplateSelectListener
    public void onTemplateSelected(TemplateItem templateItem) {
        // The template id picks the system prompt on one path and is sent in the request on the
        // other.
        int templateId = templateItem.getTemplateId();
        CallTransSummaryActivity callTransSummaryActivity = activity;
        RecordDetailViewModel recordDetailViewModel = callTransSummaryActivity.viewModel;
        CallTransSummaryDialogListener summaryCallback = new CallTransSummaryDialogListener(callTransSummaryActivity);
        // When audioPath is empty nothing happens: there is no toast, no state reset and no
        // request.
        if (!StringUtils2.isEmpty(recordDetailViewModel.audioPath)) {
            // Before either request starts, the flag is cleared, the mind-map text is set to empty
            // and the stored record is updated with an empty string.
            recordDetailViewModel.summaryFlag = false;
            recordDetailViewModel.getMindMapText().i("");
            ExecutorService executorService = RecordManager.executor;
            RecordManager recordManager = RecordManagerHolder.recordManager;
            long recordId = recordDetailViewModel.recordId;
            recordManager.updateRecord(recordId, new EntityFieldUpdater(recordManager, "", 3));
            AppConfig appConfig = AppConfigHolder.appConfig;
            // Either flag selects the chat-completion path, and the template summary service is
            // called only when both are off.
            if (appConfig.isOverseas || appConfig.featureEnabled) {
                recordDetailViewModel.summaryFinished = true;
                ToastUtils2.show(callTransSummaryActivity, callTransSummaryActivity.getString(R.string.request_submitted));
                // This path sets summaryFinished and moves the status to PROCESSING before
                // sending, while the service path sets neither.
                recordDetailViewModel.getSummaryStatus().i(TaskState.PROCESSING);
                recordDetailViewModel.mindMapRequest = summaryCallback;
                ArrayList arrayList = new ArrayList();
                // Builds two messages. The first is a system prompt chosen by template id. The
                // second is a user message that asks for markdown output in the view model's
                // locale and then gives the text to summarize.
                ChatGptMessages chatGptMessages = new ChatGptMessages("system", PromptTemplates.getPromptTemplate(templateId));
                ChatGptMessages chatGptMessages2 = new ChatGptMessages("user", CountingTypeMapper.concat("To summarize the following(All output must return this language: ", recordDetailViewModel.locale, ", Must markdown format): ", recordDetailViewModel.audioPath));
                arrayList.add(chatGptMessages);
                arrayList.add(chatGptMessages2);
                // The request body only carries the list here, and summaryModel receives the
                // messages read back through getMessages.
                ChatCompletionsAzureRequestBody chatCompletionsAzureRequestBody = new ChatCompletionsAzureRequestBody();
                chatCompletionsAzureRequestBody.setMessages(arrayList);
                recordDetailViewModel.summaryModel.sendMessages(chatCompletionsAzureRequestBody.getMessages());
                return;
            }
            ToastUtils2.show(callTransSummaryActivity, callTransSummaryActivity.getString(R.string.request_submitted));
            ArrayList<ParagraphInfo> arrayList2 = new ArrayList<>();
            // The whole text goes into a single ParagraphInfo, so the service receives one
            // paragraph.
            ParagraphInfo paragraphInfo = new ParagraphInfo();
            paragraphInfo.setWs(recordDetailViewModel.audioPath);
            arrayList2.add(paragraphInfo);
            String locale = recordDetailViewModel.getLocale();
            // enqueue makes the call asynchronous, and the response reaches the view model through
            // a CallbackDispatcher with selector 21 and the dialog listener.
            SummaryApi.getSummaryService().createTemplateSummary(new IflyTextSummaryRequest(locale, arrayList2, templateId)).enqueue(new CallbackDispatcher(recordDetailViewModel, 21, summaryCallback));
        }
    }

    /** The mind-map / summary request failed (viewmodel.CallTransSummaryCallback): the message is shown. */
    public void b(String message) {
        showSummary(message);
    }

    /**
     * b also ends up here, so every message is shown through the activity's static message dialog.
     */
    public void showSummary(String str) {
        CallTransSummaryActivity.showMessageDialog(activity, str);
    }
}
