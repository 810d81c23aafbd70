/*
 * Handles callbacks from the iFlytek file transcription SDK for one audio file and keeps the
 * owning RaasrModelImpl's shared state in step: its taskId, its started flag, its scheduler and
 * its pollingTask future. A result tagged UPLOAD schedules a delayed runnable on the task's
 * scheduler. A result tagged FETCH reports the estimate, then either finishes the order or makes
 * sure a fixed-delay StartTaskRunnable keeps polling. Status 4 parses the transcript into
 * RAASRData for stateCallback, then reports success or the parse error to resultCallback and
 * cancels polling. A negative status, or a call to onError, clears started and reports a code
 * instead.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.raasr.RAASR;
import com.iflytek.sparkchain.core.raasr.RAASRCallbacks;
import com.selviro.ai.data.RAASRData;

import util.Logger2;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 基于迅飞ASR实现音频转录结果处理
 */
public final class RaasrResultHandler implements RAASRCallbacks {
    /**
     * Copied into every RAASRData built from a finished transcript, so data listeners can link the
     * text back to its file.
     */
    public final String audioFilePath;      // 音频文件路径
    /**
     * Shared and mutable: the handler writes taskId, started and pollingTask on it, schedules on
     * its scheduler, and calls its resultCallback and stateCallback.
     */
    public final RaasrModelImpl task;       // RaasrModel的具体实现类

    public RaasrResultHandler(RaasrModelImpl task, String audioFilePath) {
        this.task = task;
        this.audioFilePath = audioFilePath;
    }

    /**
     * The failure reaches the listener as the fail type in decimal text, not as the error code.
     * started is cleared before the callback runs, so the listener already sees the task as
     * stopped.
     */
    @Override
    public void onError(RAASR.RaAsrError error, Object usr_tag) {
        Logger2.log("RAASRModelImplIf", "errorcode:" + error.getCode());
        Logger2.log("RAASRModelImplIf", "orderId:" + error.getOrderId());
        // The cast requires the tag given with the request to be a String or null; any other type
        // throws ClassCastException here.
        Logger2.log("RAASRModelImplIf", "errortag:" + (String) usr_tag);
        task.taskId = error.getOrderId();
        int failType = error.getFailType();
        task.started = false;
        if (task.resultCallback != null) {
            task.resultCallback.onError(String.valueOf(failType));
        }
    }

    /**
     * A negative status always ends the order. Otherwise the String tag picks the branch, and tags
     * other than UPLOAD and FETCH do nothing after logging.
     */
    @Override
    public void onResult(RAASR.RaAsrResult result, Object usr_tag) {
        int status = result.getStatus();
        String orderId = result.getOrderId();
        String orderResult = result.getOrderResult();
        long originalDuration = result.getOriginalDuration();
        long realDuration = result.getRealDuration();
        int taskEstimateTime = result.getTaskEstimateTime();
        Logger2.log("RAASRModelImplIf", "OrderId:" + orderId);
        Logger2.log("RAASRModelImplIf", "orderResult:" + orderResult);
        Logger2.log("RAASRModelImplIf", "status:" + status);
        Logger2.log("RAASRModelImplIf", "tag:" + usr_tag);
        Logger2.log("RAASRModelImplIf", "originalDuration:" + originalDuration);
        Logger2.log("RAASRModelImplIf", "realDuration:" + realDuration);
        Logger2.log("RAASRModelImplIf", "taskEstimateTime:" + taskEstimateTime);

        // Stored before any branch, so a failed order also leaves taskId set to its id.
        task.taskId = orderId;
        String tag = (String) usr_tag;
        if (status < 0) {
            // 转写失败
            task.started = false;
            // The failure is reported with the result's code, not the status value that triggered
            // it.
            if (task.resultCallback != null) {
                int code = result.getCode();
                task.resultCallback.onError(String.valueOf(code));
            }
            // 停止轮询
            if (task.pollingTask != null) {
                // Cancelling with interrupt and then nulling the field lets a later unfinished
                // FETCH create a fresh poller in the check below.
                task.pollingTask.cancel(true);
                task.pollingTask = null;
            }
            return;
        }
        // A switch on a String throws NullPointerException when the tag is null, so the tag must
        // be set for every non-failing result.
        switch (tag) {
            case "UPLOAD":
                // 上传成功，延时查询转写结果
                task.scheduler.schedule(new com.galvozo.fota.DispatchRunnable(12, this), 10 * 1000, TimeUnit.MILLISECONDS);
                break;

            case "FETCH":
                // 转写结果
                if (task.resultCallback != null) {
                    // Sent on every FETCH, including the final one, before the completion check.
                    task.resultCallback.onStatus(taskEstimateTime);
                }
                // The parsed data goes to stateCallback before onSuccess, so listeners see the
                // transcript first. A parse failure is logged, and onError fires instead.
                if (status == 4) {
                    // 转写完成
                    String parseError = dealRAASRResult(audioFilePath, orderId, orderResult);
                    // Cleared whether or not parsing succeeded, so a parse error also ends the
                    // task.
                    task.started = false;
                    if (task.resultCallback != null) {
                        if (parseError == null) {
                            task.resultCallback.onSuccess();
                        } else {
                            task.resultCallback.onError(parseError);
                        }
                    }
                    // 停止轮询
                    if (task.pollingTask != null) {
                        task.pollingTask.cancel(true);
                        task.pollingTask = null;
                    }
                    return;
                }
                // 未完成时，若没有进行中的轮询任务则每 10 秒查询一次
                if (task.pollingTask == null || task.pollingTask.isCancelled() || task.pollingTask.isDone()) {
                    Logger2.log("RAASRModelImplIf", "scheduledTask");
                    // With a fixed delay, the first poll runs 10 s from now and each later poll
                    // runs 10 s after the previous one ends, so slow polls never overlap.
                    task.pollingTask = task.scheduler.scheduleWithFixedDelay(
                            new StartTaskRunnable(this), 10 * 1000, 10 * 1000, TimeUnit.MILLISECONDS);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProcess(double v, double v1, double v2, double v3, Object usr_tag) {
    }

    /**
     * 处理语音转文本的结果，并通知给数据回调。
     *
     * @param audioFilePath 音频文件路径
     * @param orderId       订单 ID
     * @param result        语音转文本的结果
     * @return null, or the parse failure's message
     */
    private String dealRAASRResult(String audioFilePath, String orderId, String result) {
        // The path is lattice, then json_1best, which is a JSON string parsed a second time.
        // Inside it, st holds the bg/ed times and rt, ws and cw lead to the words in w. Words are
        // joined without a separator, so w values "今" and "天" give the segment "今天". Bad JSON or a
        // missing key aborts the whole result: it is logged and returned, and onData is not called.
        try {
            // 解析语音转文本的结果
            JSONObject jsonObject = new JSONObject(result);
            // getJSONArray throws when lattice is absent, so that case is returned as an error
            // rather than treated as an empty transcript.
            JSONArray jsonArray = jsonObject.getJSONArray("lattice");

            // 用于累计最终的转写结果
            StringBuilder wholeTranscript = new StringBuilder();

            // 每一段识别结果的列表
            ArrayList<RAASRData.RAASRPartData> partList = new ArrayList<>();

            // Declared outside the loop so that, after it, endTimeMs holds the ed of the last
            // segment. For example, segments ending at 1200 and 3400 give 3400. An empty lattice
            // leaves 0.
            long startTimeMs = 0L;
            long endTimeMs = 0L;
            // 遍历数组中的每个元素
            for (int i = 0; i < jsonArray.length(); i++) {
                // 获取json_1best字段的值
                JSONObject arrayElement = jsonArray.getJSONObject(i);
                // The value is a string containing JSON, not a nested object, so it is parsed
                // again on the next step.
                String json1best = arrayElement.getString("json_1best");

                // 解析json_1best的值
                JSONObject json1bestObject = new JSONObject(json1best);

                // 获取st字段的值
                JSONObject stObject = json1bestObject.getJSONObject("st");

                // 获取rt数组
                JSONArray rtArray = stObject.getJSONArray("rt");
                // 这一段识别结果的起止时间
                startTimeMs = stObject.getLong("bg");
                // Times are taken as given. No check is made that ed is at least bg.
                endTimeMs = stObject.getLong("ed");

                // 用于存储每个文本片段
                ArrayList<String> textParts = new ArrayList<>();

                // 遍历rt数组中的每个对象
                for (int j = 0; j < rtArray.length(); j++) {
                    // 获取ws数组
                    JSONArray wsArray = rtArray.getJSONObject(j).getJSONArray("ws");

                    // 遍历ws数组中的每个对象
                    for (int k = 0; k < wsArray.length(); k++) {
                        // 获取cw数组
                        JSONArray cwArray = wsArray.getJSONObject(k).getJSONArray("cw");

                        // 遍历cw数组中的每个对象
                        for (int l = 0; l < cwArray.length(); l++) {
                            // (识别结果)获取w字段的值, 把w字段的值添加到文本片段列表
                            String wValue = cwArray.getJSONObject(l).getString("w");
                            // The w values are collected in rt, ws, cw order, which is the order
                            // in which they are joined below.
                            textParts.add(wValue);
                        }
                    }
                }
                // 一段识别结果
                StringBuilder partTranscript = new StringBuilder();
                for (String s : textParts) {
                    partTranscript.append(s);
                }
                // 将这一段的文本拼接到累计字符串变量中
                wholeTranscript.append(partTranscript);
                // 把这一段识别结果加入列表
                partList.add(new RAASRData.RAASRPartData(partTranscript.toString(), startTimeMs, endTimeMs));
            }

            // The whole transcript is the concatenation of all segments with no separator, and its
            // duration argument is the last segment's end time.
            RAASRData raasrData = new RAASRData(orderId, endTimeMs, wholeTranscript.toString(), partList);
            raasrData.setAudioFilePath(audioFilePath);
            // With no stateCallback, the parsed data is dropped, but the method still returns
            // null, so onSuccess fires.
            if (task.stateCallback != null) {
                Logger2.log("RAASRModelImplIf", "notifyRAASRData:" + raasrData);
                task.stateCallback.onRaasrData(raasrData);
            }
        } catch (Exception e) {
            Logger2.log("RAASRModelImplIf", "dealRAASRResult:" + e.getMessage());
            // String.valueOf turns a null message into the text "null", so the caller's null check
            // still treats the result as a failure.
            return String.valueOf(e.getMessage());
        }
        return null;
    }
}
