/*
 * Holds the body of a chat-completion request: the message history plus three sampling settings,
 * with top_p and max_tokens given snake_case JSON keys through Gson's @SerializedName. A caller
 * creates it, sets the messages and may override the defaults (temperature 0.7, top_p 0.95,
 * max_tokens 5000) before it is serialized.
 */
package com.selviro.ai.data.request;

import com.selviro.ai.data.ChatGptMessages;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChatCompletionsAzureRequestBody {
    /*
    消息历史
     */
    private List<ChatGptMessages> messages;
    /*
    采样温度，控制生成文本的随机性，温度值越高代表生成的文本多样性越高
     */
    private float temperature = 0.7f;
    /*
    Top P 采样（也称为 Nucleus 采样）的概率值，选择模型的标记中累积概率达到 p 的最小子集，以用于文本生成，该范围介于 0 和 1.0 之间。仅建议修改此参数或 temperature，但不要同时修改两者。
     */
    @SerializedName("top_p")
    private float topP = 0.95f;
    /*
    指定要在模型完成中生成的最大令牌数。输入词元和生成的词元的总数受模型的固有上下文长度的限制。
     */
    @SerializedName("max_tokens")
    private int maxTokens = 5000;

    public int getMaxTokens() {
        return maxTokens;
    }

    public List<ChatGptMessages> getMessages() {
        return messages;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getTopP() {
        return topP;
    }

    public void setMaxTokens(int maxTokens) {
        this.maxTokens = maxTokens;
    }

    /**
     * messages starts as null and stays null unless this is called. The list reference is stored
     * as passed, so later changes the caller makes to that list also show up in this body.
     */
    public void setMessages(List<ChatGptMessages> messages) {
        this.messages = messages;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTopP(float topP) {
        this.topP = topP;
    }
}
