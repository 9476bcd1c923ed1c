/*
 * Shim for Aria 3.8.16 (com.arialyy.aria.core.scheduler.NormalTaskListener): the older name of the
 * served AptNormalTaskListener, which the tree's hand-written listener proxy
 * (DownLoadService$$DownloadListenerProxy) extends. It adds nothing.
 */
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.task.ITask;

/**
 * Base of a task listener proxy, as AptNormalTaskListener.
 */
public class NormalTaskListener<TASK extends ITask> extends AptNormalTaskListener<TASK> {
}
