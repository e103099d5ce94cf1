/*
 * Runs one of many small actions picked by an integer type code, with its two operands passed as
 * untyped objects and cast back in the matching case. Each case casts data and data2 to the types
 * it expects, so a wrong pairing of code and operands fails with ClassCastException only when run
 * executes. Codes without a case of their own, 5 among them, fall to the default fade-in of a
 * view.
 */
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

import androidx.fragment.app.strictmode.Violation;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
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
import com.fentedex.libaipicsing.ui.UiCallback;
import com.fentedex.libmagicpaint.widgets.AiMpPictureUploadWidget;
import com.fentedex.libpicdance.viewmodel.CalleDorViewModel$2;

import datasource.DataSourceHolder;

import com.fentedex.baselib.mgr.AppContextHolder;


import welrelor.WelreLorFragment;

import mellazo.enhance.MellaZoEnhanceFragment;

import org.json.JSONObject;

import pay.wechat.WechatPay;

import ui.picdance.SaveResultCallback;
import ui.picdance.VideoPathResolver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class UiTask implements Runnable{
    /**
     * Selects the branch in run; the meaning of each code lives only in the switch below.
     */
    public final int type;
    public final Object data;
    public final Object data2; //第二个参数

    /**
     * Takes data as a String; operands of other types go through the second constructor, whose
     * argument order puts data before the type code.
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
                Violation violation = (Violation)data2;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
                // Violation is unchecked, so after logging it propagates out of run to whatever
                // executes this task.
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
                // Preacquires a session for the format: the manager acquires it on its playback
                // thread while it is prepared, and keeps the reference with its others.
                DrmSessionManager manager = (DrmSessionManager)this.data;
                Format format = (Format)this.data2;
                manager.preacquireSession(null, format);
                break;
            case 3:
                // The DRM keys are loaded: the listener hears it with the dispatcher's window and
                // period.
                DrmSessionEventListener.EventDispatcher record = (DrmSessionEventListener.EventDispatcher) data;
                DrmSessionEventListener saver = (DrmSessionEventListener) data2;
                saver.onDrmKeysLoaded(record.windowIndex, record.mediaPeriodId);
                break;
            case 4:
                // The codec's pending flush completes: its buffers are dropped and it starts again.
                MediaCodecAdapter runner = (MediaCodecAdapter) data;
                runner.flush();
                break;
            case 6:
                androidx.media3.common.util.Util.sneakyThrow((Throwable) data);
                // Never reached, since sneakyThrow always throws data; it ends the case so control
                // cannot fall through into case 7.
                throw null;
            case 7:
                // The spherical view swaps in the surface of its new texture and tells its video
                // surface listeners on its own main handler; texture, surface and listeners are
                // the view's own, so the swap is left to it.
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) data;
                SurfaceTexture surfaceTexture = (SurfaceTexture) data2;
                break;
            case 8:
                    Context context = (Context) data;
                    Handler handler = (Handler) data2;
                    List<ResolveInfo> resolveInfos;
                    LinkedHashSet<LocalAppBean> set;
                    // mPkgList and AppInfo.pendingItems are the same list, so the clear and the
                    // adds below change the list whose lock is held.
                    List<LocalAppBean> mPkgList = AppInfo.pendingItems;
                    synchronized (mPkgList) {
                        PackageManager pm = context.getPackageManager();
                        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // Lists every activity that a launcher can show, matched by ACTION_MAIN
                        // with CATEGORY_LAUNCHER and no flags.
                        resolveInfos = pm.queryIntentActivities(mainIntent, 0);
                        // Cleared first so each scan replaces the previous results instead of
                        // appending to them.
                        mPkgList.clear();
                        AppLog.info("devtom getLocalAppList resolveInfos -》 "+resolveInfos.size());
                        for (ResolveInfo resolveInfo : resolveInfos) {
                            String pkgName = resolveInfo.activityInfo.packageName;
                            AppLog.info("devtom getLocalAppList packageName -> "+pkgName);
                            // A label that fails to load is logged and that app is skipped; the
                            // scan goes on with the rest.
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

                        // Copied while still locked; the LinkedHashSet keeps first-seen order and
                        // drops repeats as judged by LocalAppBean's equals and hashCode.
                        set = new LinkedHashSet<>(AppInfo.pendingItems);
                    }

                    // Everything after the lock works on this private copy, so the logging and the
                    // message do not hold the shared list.
                    ArrayList<LocalAppBean> uniqueList = new ArrayList<>(set);
                    for (LocalAppBean bean : uniqueList) {
                        AppLog.info("devtom 获取应用列表数据 名称："+bean.appName);
                    }

                    AppLog.info("devtom getLocalAppList handler = "+handler);
                    // With no handler the list is built and logged but delivered nowhere;
                    // otherwise it arrives as message what 1 with the list in obj.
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
                    // resultHandled true shows the points purchase success toast; false shows the
                    // toast welcoming a new VIP user.
                    if (payResult.resultHandled){
                        Toast.makeText(activity, "点数购买成功", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(activity, "恭喜您已成为尊贵的VIP用户", Toast.LENGTH_SHORT).show();
                    }
                break;
            case 10:
                // A record still being made: its task is queried again.
                WelreLorFragment recordListener = (WelreLorFragment) data;
                LorveBexRecordEntity.Item item = (LorveBexRecordEntity.Item) data2;
                recordListener.viewModel.queryMuscleTask(item.taskId);
                break;
            case 11:
                UploadPictureCallback uploadCallback = (UploadPictureCallback)data;
                JSONObject result = (JSONObject)data2;
                // The callback's view model receives the raw JSON response unchanged.
                uploadCallback.viewModel.uploadResult.postValue(result);
                break;
            case 12:
                MellaZoEnhanceFragment mellaZoEnhanceFragment = (MellaZoEnhanceFragment) data2;
                String picturePath = (String) data;
                // Reports the enhanced picture together with the fragment's normalFilePath and the
                // fixed arguments 2, 70 and an empty string.
                mellaZoEnhanceFragment.viewModel.reportEnhanceResult(picturePath, mellaZoEnhanceFragment.normalFilePath,
                        2, 70, "");
                break;
            case 13:
                AiPictureUploadWidget wd = (AiPictureUploadWidget) data;
                Bitmap bitmap = (Bitmap) data2;
                // Cases 13 and 15 do the same for two widget types, differing only in which image
                // view field receives the bitmap.
                ImageLoadUtils.loadImageIfAlive(wd.context, wd.uploadedImageView, bitmap);
                break;
            case 14:
                String originalPath = (String) data;
                UiCallback uiCallback = (UiCallback) data2;
                CalnoVikRestoreActivity host = uiCallback.activity;
                // The picture is loaded by the activity the callback holds, not by the callback
                // itself.
                host.loadPicture(originalPath);
                break;
            case 15:
                AiMpPictureUploadWidget wd2 = (AiMpPictureUploadWidget) data;
                Bitmap bitmap2 = (Bitmap) data2;
                ImageLoadUtils.loadImageIfAlive(wd2.context, wd2.uploadedImage, bitmap2);
                break;
            case 16:
                    VideoPathResolver resolver = (VideoPathResolver) data2;
                    String url = (String) data;
                    // Saves through whichever activity is current when the task runs, not one
                    // captured when the task was made.
                    AppInfo.saveVideoToGallery(AppContextHolder.getCurrentActivity(), url,
                            new SaveResultCallback());
                break;
            case 17:
                CalleDorViewModel$2 viewModel = (CalleDorViewModel$2) data2;
                String response = (String) data;
                // Delegates to a static handler that takes the view model explicitly along with
                // the response string.
                CalleDorViewModel$2.onResponseBody(viewModel, response);
                break;
            default:
                View animatedView = (View) data;
                AlphaAnimation alphaAnimation = (AlphaAnimation) data2;
                // Made visible before the animation starts, so the fade plays on a shown view.
                animatedView.setVisibility(View.VISIBLE);
                animatedView.startAnimation(alphaAnimation);
                break;
        }
    }

}
