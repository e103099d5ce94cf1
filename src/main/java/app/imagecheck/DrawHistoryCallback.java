/*
 * Holds, for one image URL, the adapter, a directory path and one history row's views: the
 * user-picture frame, a second frame, the target image view and the violation wrapper and text.
 * Every field is set once in the constructor and is final.
 */
package app.imagecheck;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.mgr.TaskManager;
import com.fentedex.baselib.widgets.AiMpClipCornerImageView;

public final class DrawHistoryCallback implements TaskManager.Listener {

    public final DrawHistoryAdapter adapter;
    /**
     * url is the image address and path the directory passed along with it.
     */
    public final String url, path;
    public final FrameLayout frameLayout;
    public final ConstraintLayout askPicFrameLayout;
    public final AiMpClipCornerImageView imageView;
    public final LinearLayoutCompat ivIllegalWrap;
    public final TextView tvIllegalDesc;

    public DrawHistoryCallback(DrawHistoryAdapter adapter, String url, String path,
                               FrameLayout frameLayout,
                               ConstraintLayout askPicFrameLayout,
                               AiMpClipCornerImageView imageView,
                               LinearLayoutCompat ivIllegalWrap,
                               TextView tvIllegalDesc) {
        this.adapter = adapter;
        this.url = url;
        this.path = path;
        this.frameLayout = frameLayout;
        this.askPicFrameLayout = askPicFrameLayout;
        this.imageView = imageView;
        this.ivIllegalWrap = ivIllegalWrap;
        this.tvIllegalDesc = tvIllegalDesc;
    }
}
