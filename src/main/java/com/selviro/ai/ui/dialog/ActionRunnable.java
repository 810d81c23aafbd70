package com.selviro.ai.ui.dialog;

import android.media.MediaPlayer;
import android.os.Handler;

import app.audio.LogUtil;
import app.audio.MediaCallback;
import app.dispatch.ViewModelProvider;
import app.ui.FolderPopupWindow;
import com.lzx.starrysky.service.MusicService;
import com.microsoft.cognitiveservices.speech.Recognizer;
import com.microsoft.cognitiveservices.speech.transcription.Conversation;
import com.microsoft.cognitiveservices.speech.transcription.ConversationTranscriber;
import com.microsoft.cognitiveservices.speech.transcription.ConversationTranslator;
import com.microsoft.cognitiveservices.speech.transcription.Meeting;
import com.microsoft.cognitiveservices.speech.util.Contracts;
import com.microsoft.cognitiveservices.speech.util.SafeHandle;

import timer.DelayedTask;
import timer.MainThreadHolder;
import player.Controllable;
import player.TimerControl;
import controller.ControllerHolder;
import reference.ResourceRef;
import speech.ConversationHolder;
import speech.ConversationUserHolder;
import speech.ConversationWithArg;
import speech.MeetingHolder;
import speech.ParticipantHolder;
import speech.RecognizerHolder;
import speech.TranslatorHolder;
import speech.TranslatorParams;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Runs one of many actions picked by an action code. The payload must be the exact type its case
 * casts to, or run() throws ClassCastException. Codes map to cases by position, so renumbering
 * breaks every caller that builds one.
 */
public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object payload;

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ((ProgressDialogFragment) obj).dismiss();
                return;
            case 1:
                MusicService musicService = (MusicService) obj;
                // Each run subtracts 1000 from d. Starting at 2500, the block below fires on the
                // third run (1500, 500, then -500).
                musicService.d -= 1000;
                long j = musicService.d;
                if (j <= 0) {
                    // The delayed task runs before playback is stopped or paused. A null task is
                    // skipped.
                    DelayedTask delayedTask = musicService.c;
                    if (delayedTask != null) {
                        delayedTask.execute();
                    }
                    // e chooses stop over pause. Either call is skipped when there is no holder or
                    // no controller.
                    if (musicService.e) {
                        ControllerHolder controllerHolder = musicService.a;
                        if (controllerHolder != null) {
                            Controllable controllable = controllerHolder.controller;
                            if (controllable != null) {
                                ((TimerControl) controllable).stop();
                            }
                        }
                    } else {
                        ControllerHolder controllerHolder = musicService.a;
                        if (controllerHolder != null) {
                            Controllable controllable = controllerHolder.controller;
                            if (controllable != null) {
                                ((TimerControl) controllable).pause();
                            }
                        }
                    }
                    musicService.d = -1L;
                }
                return;
            case 2:
                Runnable runnable = ((DelayedTask) obj).task;
                // A null task is ignored. Otherwise it is posted through MainThreadHolder rather
                // than run on the current thread.
                if (runnable != null) {
                    MainThreadHolder mainThreadHolder = MainThreadHolder.instance;
                    MainThreadHolder.instance.post(runnable);
                    return;
                }
                return;
            case 3:
                ViewModelProvider viewModelProvider = (ViewModelProvider) obj;
                // getClass() here only forces a NullPointerException when the payload is null.
                viewModelProvider.getClass();
                // Never returns. It blocks on the reference queue and hands each dequeued
                // reference on, so it must run on a thread of its own.
                while (true) {
                    try {
                        viewModelProvider.processReference((ResourceRef) ((ReferenceQueue) viewModelProvider.extra).remove());
                    } catch (InterruptedException unused) {
                        // Interruption restores the flag but does not leave the loop.
                        Thread.currentThread().interrupt();
                    }
                }
            case 4:
                FolderPopupWindow folderPopupWindow = (FolderPopupWindow) obj;
                // The dismissing flag is cleared only after the content has been dismissed.
                FolderPopupWindow.dismissContent(folderPopupWindow);
                folderPopupWindow.dismissing = false;
                return;
            case 5:
                ViewModelProvider viewModelProvider2 = (ViewModelProvider) obj;
                // Polls only while a player exists and is playing. Once playback stops, nothing is
                // reposted and polling ends.
                if (((MediaPlayer) viewModelProvider2.mediaPlayer) != null && ((MediaPlayer) viewModelProvider2.mediaPlayer).isPlaying()) {
                    int duration = ((MediaPlayer) viewModelProvider2.mediaPlayer).getDuration();
                    int currentPosition = ((MediaPlayer) viewModelProvider2.mediaPlayer).getCurrentPosition();
                    // A zero duration also ends polling, and it avoids a division by zero.
                    if (duration != 0) {
                        LogUtil.logDebug("MediaPlayerUtil", " " + currentPosition + " " + duration);
                        MediaCallback mediaCallback = (MediaCallback) viewModelProvider2.callback;
                        if (mediaCallback != null) {
                            // Integer percentage, truncated. For example, 45000 of 180000 ms gives
                            // 25.
                            mediaCallback.onProgress((currentPosition * 100) / duration);
                        }
                        ((Handler) viewModelProvider2.extra).postDelayed(this, 1000L);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                // Cases 6 to 19 pass the conversation and its field a to one native call.
                // throwIfFail turns a failing result into an exception on whichever thread runs
                // this.
                ConversationHolder conversationHolder = (ConversationHolder) obj;
                Conversation conversation = conversationHolder.conversation;
                Contracts.throwIfFail(Conversation.k0(conversation, conversation.a));
                return;
            case 7:
                ConversationHolder conversationHolder2 = (ConversationHolder) obj;
                Conversation conversation2 = conversationHolder2.conversation;
                Contracts.throwIfFail(Conversation.d(conversation2, conversation2.a));
                return;
            case 8:
                ConversationHolder conversationHolder3 = (ConversationHolder) obj;
                Conversation conversation3 = conversationHolder3.conversation;
                Contracts.throwIfFail(Conversation.z(conversation3, conversation3.a));
                return;
            case 9:
                ConversationHolder conversationHolder4 = (ConversationHolder) obj;
                Conversation conversation4 = conversationHolder4.conversation;
                Contracts.throwIfFail(Conversation.K(conversation4, conversation4.a));
                return;
            case 10:
                ConversationHolder conversationHolder5 = (ConversationHolder) obj;
                Conversation conversation5 = conversationHolder5.conversation;
                Contracts.throwIfFail(Conversation.R(conversation5, conversation5.a));
                return;
            case 11:
                ConversationHolder conversationHolder6 = (ConversationHolder) obj;
                Conversation conversation6 = conversationHolder6.conversation;
                Contracts.throwIfFail(Conversation.S(conversation6, conversation6.a));
                return;
            case 12:
                // Cases 12, 13 and 18 also pass the holder's arg.
                ConversationWithArg conversationWithArg = (ConversationWithArg) obj;
                Conversation conversation7 = conversationWithArg.conversation;
                Contracts.throwIfFail(Conversation.T(conversation7, conversation7.a, conversationWithArg.arg));
                return;
            case 13:
                ConversationWithArg conversationWithArg2 = (ConversationWithArg) obj;
                Conversation conversation8 = conversationWithArg2.conversation;
                Contracts.throwIfFail(Conversation.V(conversation8, conversation8.a, conversationWithArg2.arg));
                return;
            case 14:
                // Cases 14 and 17 pass the participant's impl, and cases 15 and 16 pass the
                // user's.
                ParticipantHolder participantHolder = (ParticipantHolder) obj;
                Conversation conversation9 = participantHolder.conversation;
                Contracts.throwIfFail(Conversation.Y(conversation9, conversation9.a, participantHolder.participant.getImpl()));
                return;
            case 15:
                ConversationUserHolder conversationUserHolder = (ConversationUserHolder) obj;
                Conversation conversation10 = conversationUserHolder.conversation;
                Contracts.throwIfFail(Conversation.a0(conversation10, conversation10.a, conversationUserHolder.user.getImpl()));
                return;
            case 16:
                ConversationUserHolder conversationUserHolder2 = (ConversationUserHolder) obj;
                Conversation conversation11 = conversationUserHolder2.conversation;
                Contracts.throwIfFail(Conversation.d0(conversation11, conversation11.a, conversationUserHolder2.user.getImpl()));
                return;
            case 17:
                ParticipantHolder participantHolder2 = (ParticipantHolder) obj;
                Conversation conversation12 = participantHolder2.conversation;
                Contracts.throwIfFail(Conversation.f0(conversation12, conversation12.a, participantHolder2.participant.getImpl()));
                return;
            case 18:
                ConversationWithArg conversationWithArg3 = (ConversationWithArg) obj;
                Conversation conversation13 = conversationWithArg3.conversation;
                Contracts.throwIfFail(Conversation.h0(conversation13, conversation13.a, conversationWithArg3.arg));
                return;
            case 19:
                ConversationHolder conversationHolder7 = (ConversationHolder) obj;
                Conversation conversation14 = conversationHolder7.conversation;
                Contracts.throwIfFail(Conversation.j0(conversation14, conversation14.a));
                return;
            case 20:
                RecognizerHolder recognizerHolder = (RecognizerHolder) obj;
                Recognizer recognizer = recognizerHolder.recognizer;
                SafeHandle impl = recognizerHolder.session.getImpl();
                Set set = ConversationTranscriber.e;
                recognizer.startContinuousRecognition(impl);
                return;
            case 21:
                RecognizerHolder recognizerHolder2 = (RecognizerHolder) obj;
                Recognizer recognizer2 = recognizerHolder2.recognizer;
                SafeHandle impl2 = recognizerHolder2.session.getImpl();
                Set set2 = ConversationTranscriber.e;
                recognizer2.stopContinuousRecognition(impl2);
                return;
            case 22:
                // Cases 22 to 27 work on a ConversationTranslator, and each result also goes
                // through throwIfFail.
                com.microsoft.cognitiveservices.speech.b_2 translationCall = (com.microsoft.cognitiveservices.speech.b_2) obj;
                Contracts.throwIfFail(ConversationTranslator.a((ConversationTranslator) translationCall.c, ((ConversationTranslator) translationCall.e).a, ((Conversation) translationCall.d).getImpl(), translationCall.b));
                return;
            case 23:
                TranslatorParams translatorParams = (TranslatorParams) obj;
                Contracts.throwIfFail(ConversationTranslator.Y(translatorParams.translator, translatorParams.session.a, translatorParams.firstParam, translatorParams.secondParam, translatorParams.thirdParam));
                return;
            case 24:
                TranslatorHolder translatorHolder = (TranslatorHolder) obj;
                Contracts.throwIfFail(ConversationTranslator.Z(translatorHolder.translator, translatorHolder.session.a));
                return;
            case 25:
                com.microsoft.cognitiveservices.speech.a_2 translationText = (com.microsoft.cognitiveservices.speech.a_2) obj;
                Contracts.throwIfFail(ConversationTranslator.a0((ConversationTranslator) translationText.b, ((ConversationTranslator) translationText.c).a, (String) translationText.d));
                return;
            case 26:
                TranslatorHolder translatorHolder2 = (TranslatorHolder) obj;
                Contracts.throwIfFail(ConversationTranslator.d0(translatorHolder2.translator, translatorHolder2.session.a));
                return;
            case 27:
                TranslatorHolder translatorHolder3 = (TranslatorHolder) obj;
                Contracts.throwIfFail(ConversationTranslator.f0(translatorHolder3.translator, translatorHolder3.session.a));
                return;
            case 28:
                Meeting meeting = ((MeetingHolder) obj).meeting;
                Contracts.throwIfFail(Meeting.k0(meeting, meeting.a));
                return;
            // Every code not listed above, including negative ones, lands here and needs a
            // MeetingHolder payload.
            default:
                Meeting meeting2 = ((MeetingHolder) obj).meeting;
                Contracts.throwIfFail(Meeting.d(meeting2, meeting2.a));
                return;
        }
    }

    public ActionRunnable(int i, Object obj) {
        this.action = i;
        this.payload = obj;
    }
}
