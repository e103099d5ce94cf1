/*
 * Applies the slider value to the effect being tuned on the camera screen. It also copies the
 * value into the beauty panel's selected options, so the engine and the panel hold the same
 * strength.
 */
package app.activity.listeners;

import androidx.fragment.app.Fragment;

import app.camera.filter.BeautyItem.BeautyOption;
import app.home.adapters.BeautyOptionAdapter;
import app.ui.home.ChatTypeFragment;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;
import com.fentedex.onetapaicameraplus.widgets.MagicProgress;

/**
 * 美颜强度监听器
 */
public final class BeautyIntensityListener extends MagicProgress.ProgressListener {
    public final CameraActivity activity;

    public BeautyIntensityListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int progress) {
        // Divides the progress by 100 as a float: 75 becomes 0.75 and 100 becomes 1.0.
        float value = progress * 1.0f / 100;
        // Nothing happens unless both the effect engine and a pending effect are set.
        if (activity.beautyFx != null) {
            if (activity.pendingEffect != null) {
                // The effect named 滤镜 writes to the fixed "Lut Intensity" key instead of its
                // params, and skips the panel sync below.
                if (activity.pendingEffect.name.equals("滤镜")) {
                    activity.beautyFx.setFloatVal("Lut Intensity", value);
                } else {
                    // params must hold at least one entry; the value goes to the key of the last
                    // one.
                    int size = activity.pendingEffect.params.size();
                    activity.beautyFx.setFloatVal(
                            activity.pendingEffect.params.get(size - 1).key,
                            value);
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(
                            "fragment_beauty_tag");
                    // The sync runs only when a ChatTypeFragment is present under the beauty tag.
                    if (fragment instanceof ChatTypeFragment) {
                        ChatTypeFragment beautyFragment = (ChatTypeFragment) fragment;
                        BeautyOption option = activity.pendingEffect;
                        BeautyOptionAdapter beautyOptionAdapter = beautyFragment.adapter;
                        for (int i = 0; i < beautyOptionAdapter.selectedOptions.size(); i++) {
                            BeautyOption o2 = (BeautyOption) beautyOptionAdapter.selectedOptions
                                    .get(i);
                            // Matching is by name, so every selected option sharing the pending
                            // effect's name gets the new value in its last param.
                            if (o2.name.equals(option.name)) {
                                int size1 = o2.params.size();
                                o2.params.get(size1 - 1).value = value;
                            }
                        }
                    }
                }
            }
        }
    }
}
