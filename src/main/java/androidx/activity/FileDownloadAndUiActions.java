package androidx.activity;

import android.view.View;
import android.widget.Toast;

import app.ui.home.HomeFragment;

import brararel.DeleteHistoryCallback;

import com.fentedex.baselib.entities.FileDownParam;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.libaipicsing.widgets.CalnoVikModeUploadWidget;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.libpicdance.ui.CalleDorPlayActivity;
import com.fentedex.onetapaicameraplus.ui.AiPersonalCenterActivity;
import com.fentedex.onetapaicameraplus.ui.guide.SecondDrawGuideActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;
import com.fentedex.onetapaicameraplus.widgets.TalreViaHomeDataRecycler;

import java.io.IOException;

import lorvebex.ui.LorveBexFragment;
import mellazo.enhance.MellaZoEnhanceFragment;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Merged lambda Runnable of unrelated actions: a file download (case 7, run on the download
 * executor) and UI follow-ups of several screens. caseNo picks the action and target is its one
 * captured object, cast to the type that case expects.
 */
public final class FileDownloadAndUiActions implements Runnable {
    public final int caseNo;
    public final Object target;

    public FileDownloadAndUiActions(int caseNo, Object target) {
        this.caseNo = caseNo;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseNo) {
            case 7: {
                // Runs on the download executor: the file is fetched and written to its out path,
                // and the param's callback hears the result.
                FileDownParam param = (FileDownParam) this.target;
                try {
                    Response response = DataService.getOkHttpClient().newCall(new Request.Builder().url(param.getUrl()).build()).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        param.getOnFileWriteCallback().onError("HTTP " + response.code(), param);
                        return;
                    }
                    MediaFileUtils.writeStreamWithProgress(AppContextHolder.getCurrentActivity(), param, response.body().byteStream(), param.getOnFileWriteCallback());
                } catch (IOException e) {
                    param.getOnFileWriteCallback().onError(e.getMessage(), param);
                }
                return;
            }
            case 8:
                // WeChat is missing, so its customer service cannot open.
                Toast.makeText(((CustomerServiceHelper) this.target).context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                return;
            case 9: {
                // A picture is in place, so creating is possible again.
                LorveBexFragment fragment = (LorveBexFragment) this.target;
                fragment.bornTagView.setEnabled(true);
                fragment.binding.clickBornView.setTextColor(fragment.fragmentActivity.getColor(com.fentedex.libaimuscle.R.color.color_111111));
                fragment.pointsView.setPointsTextColor(fragment.fragmentActivity.getColor(com.fentedex.libaimuscle.R.color.color_111111));
                fragment.disabledClickView.setVisibility(View.GONE);
                return;
            }
            case 12:
                // The picture is copied; the analysis popup shown before the copy now follows the
                // audit.
                ((MellaZoEnhanceFragment) this.target).analysisPopup.analysisView.setText("图片审核中");
                return;
            case 13:
                // Playback restarted after a seek: the controls show and hide again on their own.
                ((CalnoVikPlayActivity) this.target).showControls(true);
                return;
            case 14: {
                // Reset state: only the upload entry shows.
                CalnoVikModeUploadWidget widget = (CalnoVikModeUploadWidget) this.target;
                widget.playWidget.setVisibility(View.GONE);
                widget.loadGroup.setVisibility(View.GONE);
                widget.uploadGroup.setVisibility(View.VISIBLE);
                return;
            }
            case 15: {
                AiMpBrinoBexActivity activity = (AiMpBrinoBexActivity) this.target;
                activity.historyRecycler.scrollToPosition(activity.historyAdapter.getItemCount() - 1);
                return;
            }
            case 18: {
                // The deletion went through: loading ends and the history is loaded again.
                DeleteHistoryCallback callback = (DeleteHistoryCallback) this.target;
                callback.viewModel.loadingState.setValue(Boolean.FALSE);
                callback.viewModel.refreshState.setValue(Boolean.TRUE);
                return;
            }
            case 19:
                ((CalleDorPlayActivity) this.target).showControlsAnimated(true);
                return;
            case 21:
                // The delete panel has slid out of sight.
                ((AiPersonalCenterActivity) this.target).binding.bottomDeletePanel.setVisibility(View.GONE);
                return;
            case 25:
                Toast.makeText((SecondDrawGuideActivity) this.target, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            case 26: {
                // Every home section is added: the hot-function list starts its visible videos.
                HomeFragment homeFragment = (HomeFragment) this.target;
                for (int i = 0; i < homeFragment.aiHomeData.getChildCount(); i++) {
                    View child = homeFragment.aiHomeData.getChildAt(i);
                    if (child instanceof TalreViaHomeDataRecycler) {
                        ((TalreViaHomeDataRecycler) child).pollVisibleViews();
                    }
                }
                return;
            }
            case 27: {
                // The requested tab has been read; the request is dropped so a later resume keeps
                // the user's own tab.
                PersonalCenterFragment fragment = (PersonalCenterFragment) this.target;
                fragment.getArguments().remove("KEY_PAGE_TO_TAB");
                return;
            }
            default:
                return;
        }
    }
}
