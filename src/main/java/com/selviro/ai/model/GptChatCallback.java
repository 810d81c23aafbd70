/*
 * Handles the Retrofit result of a chat request for its owning AzureGptLlmModel. Every path first
 * clears the owner's running flag. A cancelled call ends there, silently. Failures, unsuccessful
 * HTTP codes and a missing body, choice, message or content are reported through notifyError. A
 * usable reply is wrapped in an LLMData with the total token count and passed to the owner's
 * result callback.
 */
package com.selviro.ai.model;

import app.audio.LogUtil;

import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.LLMData;
import com.selviro.ai.data.response.ChatGptCompletionsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GptChatCallback implements Callback {
	public final AzureGptLlmModel owner;
	public GptChatCallback(AzureGptLlmModel azureGptLlmModel) {
		this.owner = azureGptLlmModel;
	}
	
	@Override
    public final void onFailure(Call call, Throwable e) {
		com.umeng.analytics.pro.a0_2.v(e, new StringBuilder("chat onFailure: "), "LLMModelImplGptAzure");
        this.owner.running = false;
        AzureGptLlmModel.notifyError(this.owner, e.getMessage());
    }

	@Override
    public final void onResponse(Call call, Response rsp) {
		// When call.isCanceled() is true, only the flag is reset and nothing is reported.
		if (call.isCanceled()) {
			owner.running = false;
			return;
		}

		owner.running = false;
		// Any status outside 200 to 299, for example 429, is reported with its code and handling
		// stops here.
		if (!rsp.isSuccessful()) {
			LogUtil.logError("LLMModelImplGptAzure", "chat response failed: " + rsp.code());
			AzureGptLlmModel.notifyError(owner, "response failed: " + rsp.code());
			return;
		}

		ChatGptCompletionsResponse body = (ChatGptCompletionsResponse) rsp.body();
		LogUtil.logDebug("LLMModelImplGptAzure", "chat response: " + body);

		if (body == null) {
			AzureGptLlmModel.notifyError(owner, "response body is null");
			return;
		}

		List<ChatGptCompletionsResponse.Choices> choicesList = body.getChoices();
		if (choicesList == null || choicesList.isEmpty()) {
			AzureGptLlmModel.notifyError(owner, "choices is empty");
			return;
		}

		// Only the first choice is read; any later choices are ignored.
		ChatGptMessages message = choicesList.get(0).getMessage();
		if (message == null) {
			AzureGptLlmModel.notifyError(owner, "message is null");
			return;
		}

		String content = message.getContent();
		LogUtil.logDebug("LLMModelImplGptAzure", "chat response content: " + content);

		// Stays 0 when the response carries no usage section.
		int totalTokens = 0;
		ChatGptCompletionsResponse.Usage usage = body.getUsage();
		if (usage != null) {
			totalTokens = usage.getTotalTokens();
		}

		if (content != null) {
			AzureGptLlmModel azureGptLlmModel = owner;
			LLMData llmData = new LLMData(2, content, totalTokens);
			// With no result callback set, the reply is dropped and no error is reported.
			ResultCallback2 callback = azureGptLlmModel.resultCallback;
			if (callback != null) {
				callback.onResult(llmData);
			}
		} else {
			AzureGptLlmModel.notifyError(owner, "content is empty");
		}
	}
}
