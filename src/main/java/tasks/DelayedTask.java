package tasks;

import android.app.Activity;
import android.view.View;

import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.entities.VideoStyleEnum;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.ImageLoadUtils;

import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.baselib.widgets.LoadingPopView;
import com.fentedex.libaipicsing.ui.CalnoVikRestoreActivity;
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity;
import com.fentedex.libmagicpaint.ui.AiMpPictureDetailActivity;
import com.fentedex.libpicdance.ui.CalleDorRestoreActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

import java.io.File;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * One Runnable for many call sites: kind picks the branch, which casts target and argument to the
 * types it expects. Call sites name it under several packages; this is the one class.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DelayedTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                // Runs on a background thread: the remote picture is saved into the crop dir and
                // then shown on the UI thread.
                final CalnoVikRestoreActivity activity = (CalnoVikRestoreActivity) target;
                final String path = downloadPicture((String) argument);
                if (path != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            activity.loadPicture(path);
                        }
                    });
                }
                return;
            }
            case 10: {
                // Shows a loading popup on the activity and keeps it in the holder, so whoever
                // ends the work can close it.
                app.media2.LoadingHolder holder = (app.media2.LoadingHolder) target;
                Activity activity = (Activity) argument;
                holder.loadingView = new LoadingPopView(activity);
                holder.loadingView.showPopupWindow();
                return;
            }
            case 7: {
                // The styles arrived: the list shows them, with the style the user chose last
                // marked.
                WelnoTiaPicActivity activity = (WelnoTiaPicActivity) target;
                List<VideoStyleEnum> styles = (List<VideoStyleEnum>) argument;
                VideoStyleEnum saved = UserManage.getUserBean().pictureOldModel;
                for (int i = 0; i < styles.size(); i++) {
                    if (saved != null && saved.getVideoStyle().equals(styles.get(i).getVideoStyle())) {
                        activity.styleAdapter.selectedPosition = i;
                    }
                }
                activity.styleAdapter.updateItems(styles, true, styles.size(), false);
                return;
            }
            case 9: {
                // The original is copied to the given path: it shows in the picture view.
                AiMpPictureDetailActivity activity = (AiMpPictureDetailActivity) target;
                ImageLoadUtils.loadImageIfAlive(activity, activity.imgPicture, new File((String) argument));
                return;
            }
            case 11: {
                final CalleDorRestoreActivity activity = (CalleDorRestoreActivity) target;
                final String path = downloadPicture((String) argument);
                if (path != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            activity.loadLocalBitmap(path);
                        }
                    });
                }
                return;
            }
            case 12:
                // The first guide text starts printing once its wait is over.
                ((AiBoxPrinterEditText) argument).startPrint();
                return;
            case 13: {
                // The user info is stored: a signed-in user (user_state 0, which
                // UserManage.isLoggedOut reads) shows with the number signed in with, or the
                // nickname, and no sign-in entry; anyone else as a guest. A member's card is put
                // in place for the new days and points.
                PersonalCenterFragment fragment = (PersonalCenterFragment) target;
                UserInfoEntity info = (UserInfoEntity) argument;
                if (UserManage.isLoggedOut()) {
                    String phone = info.phoneNum == null ? "" : info.phoneNum;
                    fragment.nameView.setText(phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : info.nickName);
                    fragment.vipTagView.setVisibility(UserManage.isVip() ? View.VISIBLE : View.GONE);
                    fragment.loginArea.setEnabled(false);
                    fragment.binding.tvServiceUserAgreementRoot.setVisibility(View.GONE);
                } else {
                    fragment.binding.tvServiceUserAgreementRoot.setVisibility(View.VISIBLE);
                    fragment.refreshVipUi();
                }
                if (UserManage.isVip()) {
                    fragment.showVipCard((UserInfoEntity) argument);
                }
                return;
            }
            default:
        }
    }

    /**
     * Saves the picture at url into the crop dir and returns the local path, or null or "" when
     * it can't be read.
     */
    private static String downloadPicture(String url) {
        final String[] result = new String[1];
        try (InputStream inputStream = new URL(url).openStream()) {
            MediaFileUtils.writeStreamToFile(MediaFileUtils.getTalreViaDir("crop"), MediaFileUtils.buildFileNameFromUrl(url), inputStream, new MediaFileUtils.PathCallback() {
                @Override
                public void onPath(String path) {
                    result[0] = path;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result[0];
    }
}
