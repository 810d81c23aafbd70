/*
 * Receives upload and fetch callbacks for a recorded-audio transcription job and moves the job
 * forward on RaasrModelImpl2. The tag sent with each request selects the step. An UPLOAD result
 * schedules one follow-up after 10 seconds. FETCH results keep a single fixed-delay OrderPollTask
 * alive until the order status reaches 4. At status 4 the lattice JSON is flattened into full text
 * plus timed parts and passed to resultListener. Failures and the final result clear running and
 * report to statusListener; the endings handled in onResult also cancel the shared pollFuture.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.raasr.RAASR;
import com.iflytek.sparkchain.core.raasr.RAASRCallbacks;
import com.selviro.ai.data.RAASRData;
import com.galvozo.fota.DispatchRunnable;

import app.audio.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final
class RaasrResultCallback
        implements RAASRCallbacks {

    public final RaasrModelImpl2 owner;

    @SuppressWarnings("FieldCanBeLocal")
    public final String audioFilePath;

    public RaasrResultCallback(RaasrModelImpl2 owner, String audioFilePath) {
        this.owner = owner;
        this.audioFilePath = audioFilePath;
    }

    @Override
    public final void onError(RAASR.RaAsrError aidError, Object usrData) {
        LogUtil.logDebug(
                "RAASRModelImplIf",
                "errorcode:" + aidError.getCode());
        LogUtil.logDebug("RAASRModelImplIf", "orderId:" + aidError.getOrderId());
        LogUtil.logDebug("RAASRModelImplIf", "errortag:" + (String) usrData);

        // The order id is stored on the model even when the job fails.
        this.owner.taskId = aidError.getOrderId();

        final int failType = aidError.getFailType();

        // 停止运行
        this.owner.running = false;

        // 通知失败
        if (this.owner.statusListener != null) {

            // Listeners receive the fail type as a decimal string, not the error code.
            final String s = String.valueOf(failType);

            this.owner.statusListener.onError(s);
        }
    }

    @Override
    public final void onProcess(
            double uploadPercent,
            double taskId,
            double taskEstimateTime,
            double taskPrivateInfo,
            Object usrData) {
        // nothing to do
    }

    @Override
    public final void onResult(RAASR.RaAsrResult result, Object tag) {

        final int code = result.getCode();
        final String orderResult = result.getOrderResult();
        final String status = result.getOstTaskStatus();
        final String orderId = result.getOstTaskId();
        final String ostSid = result.getOstSid();
        final String ostTaskType = result.getOstTaskType();
        final String usrData = (String) tag;
        final long originalDuration = result.getOriginalDuration();
        final long realDuration = result.getRealDuration();
        final int taskEstimateTime = result.getTaskEstimateTime();
        LogUtil.logDebug("RAASRModelImplIf", "code:" + code);
        LogUtil.logDebug("RAASRModelImplIf", "OrderId:" + orderId);
        LogUtil.logDebug("RAASRModelImplIf", "orderResult:" + orderResult);
        LogUtil.logDebug("RAASRModelImplIf", "status:" + status);
        LogUtil.logDebug("RAASRModelImplIf", "sid:" + ostSid);
        LogUtil.logDebug("RAASRModelImplIf", "taskType:" + ostTaskType);
        LogUtil.logDebug("RAASRModelImplIf", "tag:" + usrData);
        LogUtil.logDebug("RAASRModelImplIf", "originalDuration:" + originalDuration);
        LogUtil.logDebug("RAASRModelImplIf", "realDuration:" + realDuration);
        LogUtil.logDebug("RAASRModelImplIf", "taskEstimateTime:" + taskEstimateTime);
        /**
         * 上传阶段根据返回taskId执行查询操作
         */

        this.owner.taskId = orderId;

        // ost stays 0 when the status is not a number. That includes null, which parseInt rejects
        // with NumberFormatException. In that case the finished branch is not entered.
        int ost = 0;
        try {
            ost = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            // 忽略
        }

        // A negative code ends the job at once, whichever step produced it.
        if (code < 0) {
            // 停止运行
            this.owner.running = false;

            // 失败
            if (this.owner.statusListener != null) {

                final int anInt = result.getCode();

                final String s = String.valueOf(anInt);

                this.owner.statusListener.onError(s);
            }

            // 停止任务执行
            if (this.owner.pollFuture != null) {
                this.owner.pollFuture.cancel(true);
                this.owner.pollFuture = null;
            }
            return;
        }

        // Only the tags UPLOAD and FETCH lead to any action; any other tag ends after the checks
        // above.
        switch (usrData) {

            // One-shot follow-up after 10000 ms. It is not stored in pollFuture, so the cancels in
            // this class do not reach it.
            case "UPLOAD":

                // 启动轮询
                this.owner.executor.schedule(
                        new DispatchRunnable(13, this),
                        10000,
                        TimeUnit.MILLISECONDS);
                break;
            case "FETCH":

                // 启动轮询
                if (this.owner.pollFuture == null
                        || this.owner.pollFuture.isCancelled()
                        || this.owner.pollFuture.isDone()) {
                    // A poll is started only when none is active, so repeated FETCH results do not
                    // add more pollers. The first run comes after 10 s, and each later run comes
                    // 10 s after the previous one ends.
                    this.owner.pollFuture = this.owner.executor.scheduleWithFixedDelay(
                            new OrderPollTask(this),
                            10000,
                            10000,
                            TimeUnit.MILLISECONDS);
                }

                // 4 is the only status treated as finished. Any other status leaves the poll
                // running.
                if (ost == 4) {

                    final String orderId2 = this.owner.taskId;

                    final String filePath = this.audioFilePath;

                    final String orderResult2 = result.getOrderResult();

                    String parseError = null;

                    try {

                        // 原文
                        final StringBuilder text = new StringBuilder();

                        final JSONObject obj = new JSONObject(orderResult2);

                        // Each lattice entry holds a json_1best string, which is parsed again as a
                        // JSON object of its own.
                        final JSONArray latticeList = obj.getJSONArray("lattice");

                        final List<RAASRData.RAASRPartData> partDataList = new ArrayList<>();

                        long startTime = 0;

                        long endTime = 0;

                        for (int k = 0; k < latticeList.length(); k++) {

                            final JSONObject o = latticeList.getJSONObject(k);

                            final String jsonRes = o.getString("json_1best");

                            final JSONObject obj2 = new JSONObject(jsonRes);

                            final JSONObject st = obj2.getJSONObject("st");

                            final JSONArray rt = st.getJSONArray("rt");

                            final long bg = st.getLong("bg");

                            // Overwritten for each entry, so after the loop endTime holds the last
                            // entry's ed. That value becomes the total duration, or 0 for an empty
                            // lattice.
                            startTime = bg;

                            final long ed = st.getLong("ed");

                            endTime = ed;

                            final List<String> wordList = new ArrayList<>();

                            // Words are collected from rt, then ws, then cw, then w, and joined
                            // without separators. Example: entry 1 with words "Hel" and "lo", bg
                            // 0, ed 800, and entry 2 with "world", bg 900, ed 1500, give parts
                            // ("Hello", 0, 800) and ("world", 900, 1500), text "Helloworld" and
                            // duration 1500.
                            for (int x = 0; x < rt.length(); x++) {

                                final JSONObject rt0 = rt.getJSONObject(x);

                                final JSONArray ws = rt0.getJSONArray("ws");

                                for (int y = 0; y < ws.length(); y++) {

                                    final JSONObject ws0 = ws.getJSONObject(y);
                                    final JSONArray cw = ws0.getJSONArray("cw");

                                    for (int z = 0; z < cw.length(); z++) {
                                        final JSONObject cw0 = cw.getJSONObject(z);

                                        final String w = cw0.getString("w");

                                        wordList.add(w);
                                    }
                                }
                            }

                            final StringBuilder s = new StringBuilder();

                            for (String o2 : wordList) {
                                s.append(o2);
                            }

                            text.append(s.toString());

                            // 一一对应，保存的语音识别次序和语音识别字节的开始和结束时间
                            partDataList.add(new RAASRData.RAASRPartData(s.toString(), startTime, endTime));
                        }

                        final RAASRData data
                                = new RAASRData(orderId2, endTime, text.toString(), partDataList);

                        data.setAudioFilePath(filePath);

                        if (this.owner.resultListener != null) {
                            LogUtil.logDebug("RAASRModelImplIf", "notifyRAASRData:" + data);
                            this.owner.resultListener.onRaasrData(data);
                        }

                    } catch (Exception e) {
                        // A parse failure is logged, the job still finishes and onError is called
                        // instead of onSuccess.
                        LogUtil.logDebug("RAASRModelImplIf", "dealRAASRResult:" + e.getMessage());
                        parseError = String.valueOf(e.getMessage());
                    }

                    // 停止运行
                    this.owner.running = false;

                    if (this.owner.statusListener != null) {
                        if (parseError == null) {
                            this.owner.statusListener.onSuccess();
                        } else {
                            this.owner.statusListener.onError(parseError);
                        }
                    }

                    // Cancelling with interruption stops the fixed-delay poll that the FETCH
                    // branch started, and clearing the field lets a later FETCH start a new one.
                    if (this.owner.pollFuture != null) {
                        this.owner.pollFuture.cancel(true);
                        this.owner.pollFuture = null;
                    }
                }

                break;
        }
    }
}
