/*
 * Shows image-generation history, each row pairing the user's picture with the AI result or with
 * an in-progress, failed or rule-violation state. Pictures are looked for as local files under the
 * "ai_camera" directory, named from their URL; a found file is shown directly and sizes the frames
 * by its aspect ratio, and a missing one goes to loadImageAsync, which submits a CheckUrlTask to a
 * cached thread pool. In select mode each row shows a checkbox backed by checkedStates, keyed by
 * position. Items whose isBorn is true are left out of countEditable, and selectAll sets them
 * unchecked.
 */
package app.imagecheck;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.TaskManager;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.AiMpClipCornerImageView;
import com.fentedex.libimg2img.R;
import com.fentedex.libimg2img.entities.HistoryEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.lang.ref.WeakReference;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;
import files.FileCheck;

public final class DrawHistoryAdapter extends BaseRecyclerAdapter {

    /**
     * Maps an adapter position to its checked state, so an entry belongs to whatever item sits at
     * that position.
     */
    public final SparseBooleanArray checkedStates;
    /**
     * When false, bindItem hides the checkboxes and sets the entry of each row it binds to false.
     */
    public boolean selectMode;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on first use in loadImageAsync and created again if it has been shut down.
     */
    public ExecutorService executor;
    /**
     * True while a page of history is being put into the list, so the scroll listener does not
     * start another page load from the layout shift.
     */
    public boolean isUpdating;


    public DrawHistoryAdapter(Context context) {
        super(context);
        Context contextRef = new WeakReference<>(context).get();
        checkedStates = new SparseBooleanArray();
    }
    /**
     * Each call submits one CheckUrlTask carrying the URL, the "ai_camera" directory and the views
     * it works on; askPicFrameLayout receives the answer frame from bindItem. The task runs on a
     * pool thread, so any view change it makes has to reach the main thread.
     */
    public final void loadImageAsync(
            FrameLayout frameLayout,
            ConstraintLayout askPicFrameLayout,
            AiMpClipCornerImageView imageView,
            LinearLayoutCompat ivIllegalWrap,
            TextView tvIllegalDesc,
            String fileUrl) {

        TaskManager manager = TaskManager.getInstance();
        String path = MediaFileUtils.getTalreViaDir("ai_camera");

        if (executor == null || executor.isShutdown()) {
            executor = Executors.newCachedThreadPool();
        }

        executor.submit(new CheckUrlTask(this,manager,fileUrl,path,frameLayout,askPicFrameLayout,imageView,ivIllegalWrap,tvIllegalDesc));
    }

    /**
     * Returns the first item still in progress, or null when there is none.
     */
    public final HistoryEntity getBornEntity() {
        List<HistoryEntity> dataList = items;
        for (HistoryEntity entity : dataList) {
            if (entity.getIsBorn()) {
                return entity;
            }
        }
        return null;
    }


    /**
     * Counts items that are not in progress: 5 items with 1 in progress gives 4. The list copy is
     * used only for its size.
     */
    public final int countEditable() {
        List<HistoryEntity> newData = new ArrayList<>();
        List<HistoryEntity> dataList = items;
        for (HistoryEntity data : dataList) {
            if (!(data.getIsBorn())) {
                newData.add(data);
            }
        }
        int size = newData.size();
        AppLog.debug("编辑选中 集合总长 size = " + size);
        return size;
    }

    /**
     * Counts true entries in checkedStates and compares the count with countEditable: 4 editable
     * items with 4 checked gives true. An empty list with no entries gives 0 against 0, which is
     * true.
     */
    public final boolean isAllSelected() {
        int selectCount = 0;
        for (int i = 0; i < checkedStates.size(); i++) {
            int key = checkedStates.keyAt(i); // 获取key
            if (checkedStates.get(key))
                selectCount++;
        }
        AppLog.log("编辑选中 选中的个数 selectCount = " + selectCount);
        return countEditable() == selectCount;
    }

    /**
     * Calls refreshItem on the first item whose taskId equals the argument; with no match,
     * including a null argument, nothing happens.
     */
    public final void removeById(String taskId) {
        List<HistoryEntity> data = items;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).taskId.equals(taskId)){
                refreshItem(i);
                break;
            }
        }
    }

    /**
     * Sets every editable position to isSelect and every in-progress position to false, then
     * rebinds through notifyDataChanged.
     */
    public final void selectAll(boolean isSelect) {
        List<HistoryEntity> data = items;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIsBorn()) {
                checkedStates.put(i,false);
            } else {
                checkedStates.put(i,isSelect);
            }
        }
        notifyDataChanged();
    }


    /**
     * Sizes a frame from an image's aspect ratio; a missing file leaves the frame as it is.
     */
    public final void adjustLayoutSize(ViewGroup frameLayout,String photoFilePath) {
        if (!FileCheck.exists(photoFilePath)) {
            return;
        }
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read, so no pixels are decoded; if they cannot be read both are -1
        // and the square size is used.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFilePath, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        float ratio = (float) imageWidth / imageHeight;
        // A tall image of 1000 by 2000 gives ratio 0.5, so a 135dp width becomes a 270dp height; a
        // wide image starts from 210dp, and a square image gets dp_157 on both sides.
        if (imageWidth < imageHeight) {
            // 竖
            params.width = ImageLayoutUtils.dpToPx(135);
            params.height = (int) (params.width / ratio);
        } else if (imageWidth > imageHeight) {
            params.width = ImageLayoutUtils.dpToPx(210);
            params.height = (int) (params.width / ratio);
        } else {
            params.width = dimenPx(com.fentedex.baselib.R.dimen.dp_157);
            params.height = dimenPx(com.fentedex.baselib.R.dimen.dp_157);
        }
        frameLayout.setLayoutParams(params);
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_draw_img_history_layout;
    }


    @Override
    public final void bindItem(BaseViewHolder holder, Object dataObj, int position) {
        HistoryEntity bean = (HistoryEntity) dataObj;

        View viewCheck = holder.findView(R.id.view_check);
        CheckBox checkBox = holder.findView(R.id.cb_check);
        FrameLayout frameLayout = holder.findView(R.id.frame_ask_pic);
        TextView tvPicDesc = holder.findView(R.id.tv_pic_desc);
        AiMpClipCornerImageView imgUser = holder.findView(R.id.img_user_picture);
        LinearLayoutCompat ivIllegalWrap = holder.findView(R.id.linear_user_pic_illegal);
        TextView tvIllegalDesc = holder.findView(R.id.tv_user_illegal_pic);
        ConstraintLayout constraintLayout = holder.findView(R.id.container_answer);
        ConstraintLayout frameLayoutAi = holder.findView(R.id.frame_answer_pic);
        AiMpClipCornerImageView imagView = holder.findView(R.id.img_ai_answer_picture);
        LinearLayoutCompat linearLayout = holder.findView(R.id.linear_answer_born);
        LinearLayoutCompat ivIllegal = holder.findView(R.id.linear_answer_illegal);
        TextView tvIllegalAnswerDesc = holder.findView(R.id.tv_answer_illegal_pic);
        LinearLayoutCompat linearLayoutFailed = holder.findView(R.id.linear_answer_failed);
        TextView tvRetryBorn = holder.findView(R.id.tv_retry_born);
        TextView tipAIIllegal = holder.findView(R.id.tv_answer_illegal);


        //用户提问的图片
        String urlPathAsk = bean.userImgUrl;
        // The user's picture is expected in the "ai_camera" directory under a name built from its
        // URL.
        String picAskFileName = MediaFileUtils.buildFileNameFromUrl(urlPathAsk);
        String path = MediaFileUtils.getTalreViaDir("ai_camera");
        File fileAsk = new File(path,picAskFileName);

        //内容描述
        tvPicDesc.setText(bean.description);


       //图片回复加载成功
        boolean isSuccessReply = bean.getIsSuccess();


        //图片回复失败
        boolean isErrorDraw = bean.getIsFailed();
        // 内容是否违规
        boolean isIllegal = bean.getIsIllegal();
         //内容违反社区规范
        boolean isContentIllegal = bean.getIsContentIllegal();
         //用户提问图片是否违规
        boolean isUserPictureIllegal = bean.getIsUserPictureIllegal();
         //AI图片是否违规
        boolean isAnswerPictureIllegal = bean.getIsAnswerPictureIllegal();

        //是否诞生图片的 item
        boolean isBorn = bean.getIsBorn();

        // An in-progress row clears both images so a recycled view does not show the pictures of
        // the item it held before.
        if (isBorn){
            imgUser.setImageGlide(null);
            imagView.setImageGlide(null);
        }

        if (fileAsk.exists()) {
            //原图宽高自适应布局
            String fileAskPath = fileAsk.getPath();
            // Posted, so the resize and image load run on the main thread after this bind returns;
            // both frames are sized from the user's picture.
            mainHandler.post(() -> {
                adjustLayoutSize(frameLayout,fileAskPath);
                adjustLayoutSize(frameLayoutAi,fileAskPath);
                imgUser.setImageGlide(fileAskPath);
            });
        }else{
            loadImageAsync(frameLayout,frameLayoutAi,imgUser,ivIllegalWrap,tvIllegalDesc,urlPathAsk);
        }
        // Default visibilities are reset before the state branches, since a recycled view may
        // still show another item's state.
        frameLayoutAi.setVisibility(View.VISIBLE);
        linearLayoutFailed.setVisibility(View.GONE);
        tipAIIllegal.setVisibility(View.GONE);
        //AI绘画中
        if (isBorn){
            imagView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            ivIllegal.setVisibility(View.GONE);
            ivIllegalWrap.setVisibility(View.GONE);
        }else if(isSuccessReply){
            constraintLayout.setVisibility(View.VISIBLE);
            imagView.setVisibility(View.VISIBLE);
            imgUser.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            ivIllegalWrap.setVisibility(View.GONE);

            tipAIIllegal.setVisibility(View.GONE);
            ivIllegal.setVisibility(View.GONE);
            String urlReply = bean.resultImgUrl;
            String replyFileName = MediaFileUtils.buildFileNameFromUrl(urlReply);
            File fileReply = new File(path, replyFileName);

            // Cleared first so a recycled row does not show the previous result while this one
            // loads.
            imagView.setImageGlide(null);
            if (fileReply.exists()) {
                String fileReplyPath = fileReply.getPath();
                // This post runs after the one for the user's picture, so when both files exist
                // the frames end up sized from the result picture.
                mainHandler.post(() -> {
                    adjustLayoutSize(frameLayout,fileReplyPath);
                    adjustLayoutSize(frameLayoutAi,fileReplyPath);
                });
                imagView.setImageGlide(fileReplyPath);
            } else {
                loadImageAsync(frameLayout,frameLayoutAi,imagView,ivIllegal,tvIllegalAnswerDesc,urlReply);
            }

        }else if(isErrorDraw){

            imgUser.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            imagView.setVisibility(View.GONE);
            ivIllegal.setVisibility(View.GONE);
            linearLayoutFailed.setVisibility(View.VISIBLE);

            // The retry text gets the same click handling as the other clickable views of the row.
            bindClickListener(holder,tvRetryBorn,bean,position);
        }else if(isIllegal){
            imagView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            ivIllegalWrap.setVisibility(View.GONE);
            tipAIIllegal.setVisibility(View.GONE);
            if (isAnswerPictureIllegal||isUserPictureIllegal){
                frameLayoutAi.setVisibility(View.VISIBLE);
                ivIllegal.setVisibility(View.VISIBLE);
                // The user-picture flag is checked first, so when both picture flags are set the
                // user-picture text is shown.
                if (isUserPictureIllegal){
                    tvIllegalAnswerDesc.setText("内容违反社区规范"+"\n"
                            +"请重新上传");
                }else {
                    tvIllegalAnswerDesc.setText("图片违规"+"\n"
                            +"请重新上传");
                }
            }else if (isContentIllegal){
               // A violation of content alone hides the AI frame and shows the tip; with none of
               // the three violation flags set, every violation view stays hidden.
               frameLayoutAi.setVisibility(View.GONE);
               ivIllegal.setVisibility(View.GONE);

               tipAIIllegal.setVisibility(View.VISIBLE);
           }

        }
        // 底部 CheckBox 处理
        if (selectMode){
            viewCheck.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
            // Positions with no entry read as false.
            checkBox.setChecked(checkedStates.get(position));
        }else {
            viewCheck.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            checkedStates.put(position,false);
            checkBox.setChecked(false);
        }


        //长按事件
        bindLongClickListener(holder,tvPicDesc,bean,position);
        bindLongClickListener(holder,imagView,bean,position);
        bindLongClickListener(holder,imgUser,bean,position);

        //点击事件
        bindClickListener(holder, imgUser, bean, position);
        bindClickListener(holder, imagView, bean, position);
        bindClickListener(holder, viewCheck, bean, position);

        //问题占最后一条的时候底部弹窗底部多一些
        if (position == getItemCount()-1){
            //记录原来的布局参数
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // 创建一个新的 ViewGroup.MarginLayoutParams
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams.width, layoutParams.height);
            if (selectMode){
                marginLayoutParams.setMargins(0, ImageLayoutUtils.dpToPx(12), 0, ImageLayoutUtils.dpToPx(68));
            }else {
                marginLayoutParams.setMargins(0, ImageLayoutUtils.dpToPx(12), 0, ImageLayoutUtils.dpToPx(12));
            }

            // 将新的布局参数应用到 holder.itemView
            holder.itemView.setLayoutParams(marginLayoutParams);
        }

    }

    @Override
    public final int[] getItemMargins() {
        // Returns 1 followed by the dp_12 size in pixels twice.
        int px = dimenPx(com.fentedex.baselib.R.dimen.dp_12);
        return new int[]{1,px,px};
    }

}
