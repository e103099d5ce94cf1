/*
 * Applies one task result on the UI thread: posts true to the loading state, updates the adapter
 * row for the task id with the code and message, then calls checkShowComment.
 */
package com.fentedex.libpicredraw.ui.fragment;

/**
 * AI换图历史页
 * See {@link TaskResultCallback#onResult(int, String, String)}
 */
public final class TaskResultRunnable implements Runnable {
    public final TaskResultCallback owner;
    public final String taskId;
    public final int code;
    public final String message;

    public TaskResultRunnable(TaskResultCallback owner, String taskId, int code, String message) {
        this.owner = owner;
        this.taskId = taskId;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        // postValue delivers later even on the main thread, so observers see true only after this
        // runnable returns.
        owner.fragment.taskViewModel.loadingState.postValue(true);
        owner.fragment.adapter.refreshItem(code, taskId, message);
        owner.fragment.checkShowComment();
    }
}
