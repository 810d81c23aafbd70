/*
 * Turns results given to a ChatListViewModel into list updates, with the branch chosen by kind.
 * Kind 0 takes RTASRData, folds its source and translation fragments into the owner's ChatListItem
 * for that sentence id, may speak a finished translation, and records the data. Any other kind
 * forwards a Double level to loadingLiveData. Fragments of one id are kept per pid, so a repeated
 * pid replaces its earlier text.
 */
package com.selviro.ai.viewmodel;

import android.text.TextUtils;

import app.audio.LogUtil;
import recorder.DataRecorder;
import app.picture.StringUtils2;
import app.callback2.ChatItemStatusCallback;

import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.ResultCallback;
import com.selviro.ai.model.TtsManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/*
 * 单回调复合类
 */
public final class ConvTransResultCallback implements ResultCallback {

	public final int kind;
	public final ChatListViewModel owner;

	public ConvTransResultCallback(ChatListViewModel target, int disambiguator) {
		this.kind = disambiguator;
		this.owner = target;
	}

	@Override
	public final void onResult(Object value) {
		switch (kind) {
		case 0: {
			ChatListViewModel vm = owner;
			RTASRData item = (RTASRData) value;
			String id = item.getSid();
			String pid = item.getPid();
			String data = item.getData();
			String srcLang = item.getSrcLang();
			String trans = item.getTransData();
			String transLang = item.getTransLang();
			Role role = Role.valueOf(item.getTag());
			int state = item.getDataState();
			int dstState = item.getTranState();
			// Map edits and list snapshots run under the owner's monitor, so concurrent results
			// cannot interleave.
			synchronized (vm) {
				// A fragment needs a sentence id, a pid and a role. It also needs some source or
				// translated text, unless its state is 3, which only the autoplay step uses.
				if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(pid) && role != null
						&& (!TextUtils.isEmpty(data) || !TextUtils.isEmpty(trans) || state == 3)) {
					// 原文流
					if ((state == 0 || state == 1 || state == 2)
							&& !StringUtils2.isBlank(StringUtils2.normalize(data))) {
						Map map = (Map) vm.translatedMap.computeIfAbsent(id,
								new com.alibaba.fastjson2.t_2(12));
						map.put(pid, data);
						StringBuilder sb = new StringBuilder();
						// The shown text is rebuilt from every pid of the id. Example: p1 to "Hi "
						// and p2 to "there" give "Hi there" when the map iterates p1 first.
						for (String part : (Collection<String>) map.values()) {
							sb.append(part);
						}
						String newMsg = sb.toString();
						ChatListItem item0 = (ChatListItem) vm.conversationMap.get(id);
						if (item0 != null) {
							item0.setSrc(newMsg);
						} else {
							item0 = new ChatListItem(id, newMsg, srcLang, "", transLang, role,
									System.currentTimeMillis());
						}
						vm.conversationMap.put(id, item0);
						LogUtil.logDebug("ConvTransViewModel", "addNewMsg chatListItem: " + item0);
						vm.conversationLiveData.i(new ArrayList<>(vm.conversationMap.values()));
					}
					// 译文流
					if (dstState == 2) {
						// Only translation state 2 is shown; other translation states are ignored.
						Map map0 = (Map) vm.pendingMap.computeIfAbsent(id,
								new com.alibaba.fastjson2.t_2(13));
						map0.put(pid, trans);
						StringBuilder sb0 = new StringBuilder();
						for (String part0 : (Collection<String>) map0.values()) {
							sb0.append(part0);
						}
						String newMsg1 = sb0.toString();
						ChatListItem item1 = (ChatListItem) vm.conversationMap.get(id);
						if (item1 != null) {
							item1.setTrans(newMsg1);
						} else {
							// When a translation arrives before any source fragment, the item
							// starts with an empty source.
							item1 = new ChatListItem(id, "", srcLang, newMsg1, transLang, role,
									System.currentTimeMillis());
						}
						vm.conversationMap.put(id, item1);
						vm.conversationLiveData.i(new ArrayList<>(vm.conversationMap.values()));
					}
					// 自动播放
					if (state == 3 && AppConfigHolder.config.autoLogin) {
						// 取整条对话
						ChatListItem item2 = TextUtils.isEmpty(id) ? null
								: (ChatListItem) vm.conversationMap.get(id);
						// Blank translations are skipped. Otherwise a ChatItemStatusCallback for
						// this item is registered before playIfIdle is asked to speak the
						// translation in its language.
						if (item2 != null) {
							String temp2 = item2.getTrans();
							if (!StringUtils2.isBlank(temp2)) {
								TtsManager localTtsManager = TtsManagerHolder.manager;
								localTtsManager
										.addTagListener(new ChatItemStatusCallback(vm, item2, 1));
								localTtsManager.playIfIdle("ConvTransViewModel", temp2, item2.getTransLang());
							}
						}
					}
				}
			}
			// Runs for every kind 0 result, including ones rejected by the checks above.
			DataRecorder.record(item).setRole(Role.valueOf(item.getTag()).ordinal());
			return;
		}
		default: {
			ChatListViewModel vm = owner;
			Double loading = (Double) value;
			// loadingLiveData and the level listener are set up together on the first level value,
			// and later values reuse them.
			if (vm.loadingLiveData == null) {
				vm.loadingLiveData = new androidx.lifecycle.c0_2();
				vm.repository.setLevelListener(new ConvTransResultCallback(vm, 1));
			}
			vm.loadingLiveData.i(loading);
			return;
		}
		}
	}
}
