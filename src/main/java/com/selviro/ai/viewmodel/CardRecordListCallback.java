/*
 * Turns record-manager results into the record list screen's data. A callback built with type 0
 * takes a list of RecordInfoEntity and publishes one CardRecordListItem per entity to the view
 * model's recordList. Any other type takes a delete's Boolean and, when it is true, queues a
 * reload whose result comes back to a new type-0 callback. While listing, a .pcm recording with
 * content gets a background conversion to an .aac path, and one that is missing or empty has its
 * path cleared in the database.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.selviro.ai.data.CardRecordListItem;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.ResultCallback;
import com.selviro.ai.model.ModelTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.audio.LogUtil;
import constants.RecordModeConstants;
import app.picture.AppContext;
import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;

public final class CardRecordListCallback implements ResultCallback {
   public final int type;
   public final CardRecordListViewModel viewModel;

   public CardRecordListCallback(CardRecordListViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final void onResult(Object result) {
      int type = this.type;
      CardRecordListViewModel vm = this.viewModel;
      if (type != 0) {
         // The result must be a non-null Boolean here, because unboxing a null would throw.
         Boolean deleted = (Boolean) result;
         LogUtil.logDebug("CardRecordListViewModel", "deleteRecord result " + deleted);
         if (deleted) {
            // Reload the record list after a successful delete
            ExecutorService executor = RecordManager.executor;
            RecordManager manager = RecordManagerHolder.recordManager;
            CardRecordListCallback callback = new CardRecordListCallback(vm, 0);
            RecordManager.executor.execute(new androidx.appcompat.app.n_2(manager, 17, callback));
         }

      } else {
         List records = (List) result;
         ArrayList items = new ArrayList<>();
         for (RecordInfoEntity entity : (List<RecordInfoEntity>) records) {
            String filePath = entity.filePath;
            // Only paths ending in .pcm are touched; an .aac or any other path is kept as stored.
            if (!StringUtils2.isEmpty(filePath) && filePath.endsWith(".pcm")) {
               File pcmFile = new File(filePath);
               if (pcmFile.exists() && pcmFile.length() > 0L) {
                  String aacPath = AppContext.context.getFilesDir() + RecordModeConstants.recordDir + TimeFormatUtils.formatTime(entity.addTime) + ".aac";
                  File aacFile = new File(aacPath);
                  if (!aacFile.exists()) {
                     aacFile.getParentFile().mkdirs();
                  }

                  new Thread(new ModelTask(filePath, aacPath, entity, pcmFile)).start();
                  // The entity points at the .aac path as soon as the thread starts, before the
                  // conversion can have finished; the list item built below does not read
                  // filePath.
                  entity.filePath = aacPath;
               } else {
                  // A missing or zero-length .pcm file leaves the record with an empty path, which
                  // is written back through updateRecord.
                  entity.filePath = "";
                  ExecutorService executor = RecordManager.executor;
                  RecordManagerHolder.recordManager.updateRecord(entity, new com.google.gson.internal.b_2(16));
               }
            }

            CardRecordListItem item = new CardRecordListItem();
            item.setId(entity.recordId);
            item.setAddTime(entity.addTime);
            String title = entity.title;
            // Untitled records show their formatted add time instead.
            if (TextUtils.isEmpty(title)) {
               title = TimeFormatUtils.formatTime(entity.addTime);
            }

            item.setTitle(title);
            item.setTag(entity.tag);
            items.add(item);
         }

         // recordList is created on the first load and reused by every later load.
         if (vm.recordList == null) {
            vm.recordList = new c0_2();
         }

         vm.recordList.i(items);
      }
   }
}
