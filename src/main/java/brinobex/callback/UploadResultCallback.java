/*
 * Receives the result of the image upload started by ServiceCheckObserver and reaches the activity
 * through that observer; on success it starts the drawing task with the current input text and the
 * returned picture URL.
 */
package brinobex.callback;

import android.widget.Toast;

import app.picture.callback.LoadCallback;

/**
 * 上传结果回调
 */
public final class UploadResultCallback implements LoadCallback {

    public final ServiceCheckObserver owner;

    public UploadResultCallback(ServiceCheckObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadStart() {
        owner.activity.hideLoading();
        owner.activity.runOnUiThread(() -> Toast.makeText(owner.activity, "上传失败请重试", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onSuccess(String pictureUrl) {
        final String descriptionText = owner.activity.getInputText();
        owner.activity.taskViewModel.startBrinoBexTask(descriptionText, pictureUrl);
    }

}
