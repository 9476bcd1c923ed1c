/*
 * Bridges Aria task events to DownLoadService. setListener stores the service, and failures and
 * completions are forwarded to its onTaskFail and taskComplete. setListener must run before any
 * event, since obj starts null.
 */
package com.evnodex.banni.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 下载，下载监听代理
 * 该文件为系统自动生成
 * 注意不要手动修改该文件
 */
public final class DownLoadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownLoadService obj;

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.onTaskFail(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void setListener(Object obj) {
    this.obj = (DownLoadService) obj;
  }
}
