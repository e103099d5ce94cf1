package tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import androidx.media3.common.h;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.fentedex.baselib.entities.LocalAppBean;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.FunnelEventCallback;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libaimuscle.entities.LorveBexRecordEntity;
import com.fentedex.libaimuscle.viewmodel.UploadPictureCallback;
import com.fentedex.libaipicenhance.widgets.AiPictureUploadWidget;
import com.fentedex.libaipicsing.ui.CalnoVikRestoreActivity;
import com.fentedex.libmagicpaint.widgets.AiMpPictureUploadWidget;
import com.fentedex.libpicdance.viewmodel.CalleDorViewModel$2;

import datasource.DataSourceHolder;

import media.BitmapSaver;
import media.SessionManager;

import concurrent.CountdownRunner;

import com.fentedex.baselib.mgr.AppContextHolder;


import welrelor.RecordListener;

import mellazo.enhance.MellaZoEnhanceFragment;

import app.guide.AnimationHolder;

import org.json.JSONObject;

import pay.wechat.WechatPay;

import ui.picdance.VideoPathResolver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * type selects the branch in run, and data and data2 must have the classes that branch casts to,
 * or ClassCastException is thrown.
 */
public final class UiTask implements Runnable{
    public final int type;
    public final Object data;
    public final Object data2; //第二个参数

    /**
     * This form fixes data to a String; the other form takes any object.
     */
    public UiTask(int type, String data, Object data2){
        this.type=type;
        this.data2=data2;
        this.data=data;
    }

    public UiTask(Object data, int type, Object data2){
        this.type=type;
        this.data=data;
        this.data2=data2;
    }


    @Override
    public void run() {
        switch (type){
            case 0:
                String tag = (String)data;
                StrictModeViolation violation = (StrictModeViolation)data2;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
                // Rethrown after logging, so this task always ends by throwing.
                throw violation;
            case 1:
                DataSourceHolder.Entry entry = (DataSourceHolder.Entry)this.data;
                FunnelEventCallback callback = (FunnelEventCallback)this.data2;
                // lock is only taken and released, acting as a memory barrier
                synchronized (callback)
                {
                }
                DataSourceHolder holder = entry.holder;
                holder.dispatch(callback);
                break;
            case 2:
                SessionManager.PendingTask pendingTask = (SessionManager.PendingTask)this.data;
                h mediaSourceEventListener = (h)this.data2;
                SessionManager manager = pendingTask.this$0;
                // Acquires only while the manager is active and the task was not released;
                // otherwise nothing is queued.
                if (manager.activeCount != 0 && !pendingTask.released) {
                    Looper looper = manager.looper;
                    // Throws NullPointerException here if the manager has no looper, before
                    // acquire is called.
                    looper.getClass();
                    pendingTask.acquired = manager.acquire(looper, pendingTask.dispatcher, mediaSourceEventListener, false);
                    pendingTask.this$0.pendingTasks.add(pendingTask);
                    return;
                }
                break;
            case 3:
                BitmapSaver.Record record = (BitmapSaver.Record) data;
                BitmapSaver saver = (BitmapSaver) data2;
                saver.save(record.first,record.second);
                break;
            case 4:
                CountdownRunner runner = (CountdownRunner) data;
                Runnable pendingRunnable = (Runnable) data2;
                synchronized (runner.lock) {
                    if (runner.released) {
                        return;
                    }
                    // Decrement and checks run under runner.lock, so concurrent tasks cannot both
                    // see zero.
                    long remaining = runner.pendingCount - 1;
                    runner.pendingCount = remaining;
                    if (remaining > 0) {
                        return;
                    }
                    // Going below zero means more decrements than expected; the error is recorded
                    // instead of thrown.
                    if (remaining < 0) {
                        IllegalStateException illegalStateException = new IllegalStateException();
                        synchronized (runner.lock) {
                            runner.error = illegalStateException;
                            return;
                        }
                    }
                    // Only the call that brings the count to exactly zero reaches here and runs
                    // the runnable.
                    runner.finish();
                    try {
                        pendingRunnable.run();
                        return;
                    } catch (IllegalStateException e) {
                        synchronized (runner.lock) {
                            runner.error = e;
                            return;
                        }
                    } catch (Exception e2) {
                        // Non-IllegalStateException failures are wrapped so runner.error always
                        // holds an IllegalStateException.
                        IllegalStateException illegalStateException2 = new IllegalStateException(e2);
                        synchronized (runner.lock) {
                            runner.error = illegalStateException2;
                            return;
                        }
                    }
                }
            case 6:
                androidx.media3.common.util.Util.sneakyThrow((Throwable) data);
                // If fail returns normally, throw null raises NullPointerException, so this case
                // never falls through.
                throw null;
            case 7:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) data;
                SurfaceTexture surfaceTexture = (SurfaceTexture) data2;
                SurfaceTexture surfaceTexture2 = sphericalGLSurfaceView.surfaceTexture;
                Surface surface = sphericalGLSurfaceView.surface;
                Surface surface2 = new Surface(surfaceTexture);
                sphericalGLSurfaceView.surfaceTexture = surfaceTexture;
                sphericalGLSurfaceView.surface = surface2;
                // Listeners get the new surface before the old texture and surface are released.
                for (SphericalGLSurfaceView.VideoSurfaceListener listener : sphericalGLSurfaceView.videoSurfaceListeners) {
                    listener.onVideoSurfaceCreated(surface2);
                }
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                break;
            case 8:
                    Context context = (Context) data;
                    Handler handler = (Handler) data2;
                    List<ResolveInfo> resolveInfos;
                    List<LocalAppBean> mPkgList = AppInfo.pendingItems;
                    // The shared list is cleared and refilled under its own lock so other holders
                    // of that lock never see it half built.
                    synchronized (mPkgList) {
                        PackageManager pm = context.getPackageManager();
                        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        resolveInfos = pm.queryIntentActivities(mainIntent, 0);
                        mPkgList.clear();
                        AppLog.info("devtom getLocalAppList resolveInfos -》 "+resolveInfos.size());
                        for (ResolveInfo resolveInfo : resolveInfos) {
                            String pkgName = resolveInfo.activityInfo.packageName;
                            AppLog.info("devtom getLocalAppList packageName -> "+pkgName);
                            // A label that fails to load skips only that app; the rest are still
                            // listed.
                            try {
                                String appName = resolveInfo.loadLabel(pm).toString();
                                AppLog.info("devtom getLocalAppList retrievePkgList name -> "+appName);
                                LocalAppBean bean = new LocalAppBean(appName, pkgName, "");
                                AppInfo.pendingItems.add(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLog.error("devtom getLocalAppList error -> "+e.getMessage());
                            }
                        }
                    }

                    // LinkedHashSet drops duplicates by LocalAppBean equality and keeps first-seen
                    // order.
                    LinkedHashSet<LocalAppBean> set = new LinkedHashSet<>(AppInfo.pendingItems);
                    ArrayList<LocalAppBean> uniqueList = new ArrayList<>(set);
                    for (LocalAppBean bean : uniqueList) {
                        AppLog.info("devtom 获取应用列表数据 名称："+bean.appName);
                    }

                    AppLog.info("devtom getLocalAppList handler = "+handler);
                    // With a null handler the list is built and logged but not delivered.
                    if(handler != null) {
                        Message msg = Message.obtain();
                        msg.obj = uniqueList;
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }

                break;
            case 9:
                    WechatPay.PayResultHandler payResult = (WechatPay.PayResultHandler)data;
                    Activity activity  = (Activity)data2;
                    // resultHandled true shows the points-purchase toast; false shows the VIP
                    // toast.
                    if (payResult.resultHandled){
                        Toast.makeText(activity, "点数购买成功", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(activity, "恭喜您已成为尊贵的VIP用户", Toast.LENGTH_SHORT).show();
                    }
                break;
            case 10:
                RecordListener recordListener = (RecordListener) data;
                LorveBexRecordEntity.Item item = (LorveBexRecordEntity.Item) data2;
                recordListener.outer.recordHandler.handle(item.taskId);
                break;
            case 11:
                UploadPictureCallback uploadCallback = (UploadPictureCallback)data;
                JSONObject result = (JSONObject)data2;
                uploadCallback.viewModel.uploadResult.post(result);
                break;
            case 12:
                MellaZoEnhanceFragment mellaZoEnhanceFragment = (MellaZoEnhanceFragment) data2;
                String picturePath = (String) data;
                mellaZoEnhanceFragment.viewModel.reportEnhanceResult(picturePath, mellaZoEnhanceFragment.normalFilePath,
                        2, 70, "");
                break;
            case 13:
                AiPictureUploadWidget wd = (AiPictureUploadWidget) data;
                Bitmap bitmap = (Bitmap) data2;
                ImageLoadUtils.loadBitmap(wd.context, wd.uploadedImageView, bitmap);
                break;
            case 14:
                String originalPath = (String) data;
                CalnoVikRestoreActivity.UiCallback uiCallback = (CalnoVikRestoreActivity.UiCallback) data2;
                CalnoVikRestoreActivity host = uiCallback.activity;
                host.loadPicture(originalPath);
                break;
            case 15:
                AiMpPictureUploadWidget wd2 = (AiMpPictureUploadWidget) data;
                Bitmap bitmap2 = (Bitmap) data2;
                ImageLoadUtils.loadBitmap(wd2.context, wd2.uploadedImage, bitmap2);
                break;
            case 16:
                    // resolver is cast but not passed on; a new SaveResultCallback receives the
                    // save result.
                    VideoPathResolver resolver = (VideoPathResolver) data2;
                    String url = (String) data;
                    AppInfo.saveVideoToGallery((android.app.Activity) AppContextHolder.getContext(), url,
                            new VideoPathResolver.SaveResultCallback());
                break;
            case 17:
                CalleDorViewModel$2 viewModel = (CalleDorViewModel$2) data2;
                String response = (String) data;
                CalleDorViewModel$2.handleResponse(viewModel, response);
                break;
            // Every type without its own case, including 5 and anything above 17, falls into the
            // animation branch.
            default:
                AnimationHolder animationHolder = (AnimationHolder) data;
                AlphaAnimation alphaAnimation = (AlphaAnimation) data2;
                // The view is made visible before the animation starts, so the fade runs on a
                // shown view.
                animationHolder.host.outer.binding.animatedView.setVisibility(View.VISIBLE);
                animationHolder.host.outer.binding.animatedView.startAnimation(alphaAnimation);
                break;
        }
    }

}
