/*
 * Shows a stream of comment bubbles that slide from right to left across a FrameLayout, and holds
 * canned comment lists grouped by feature name in commentsByCategory. A Handler drives playback:
 * CODE_START leads to CODE_INSERT, which, while running is true, spawns the comment at
 * displayIndex, advances the index and reschedules itself after a random delay. When the list is
 * used up or running is false it posts CODE_END, which restarts from index zero if repeat is set.
 * spawnBarrage inflates each bubble through the host activity, places it on a lane from
 * getItemRandomY and animates it leftward. viewWidth and viewHeight are only filled in by
 * onLayout; before that, bubbles start at x 0 and every lane sits at y 0.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.entities.CommentEntity;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

import app.activity.listeners.BarrageCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listeners.BarrageRemoveListener;

import app.feature.AiFeature;

/**
 * Fields are public and read directly by the static spawnBarrage and by the handler. animationTime
 * takes effect on the next spawned bubble, and the interval bounds take effect on the next
 * scheduled delay.
 */
public class AiBoxBarrageWidget extends FrameLayout {

    /**
     * 弹幕的持续时间，时间越小播放速度越快
     */
    public long animationTime = 6000;

    /**
     * 弹幕的最小间隔时间，单位为毫秒
     */
    public long minIntervalTime = 1000;

    /**
     * 弹幕的最大间隔时间，单位为毫秒
     */
    public long maxIntervalTime = 3000;

    /**
     * 弹幕是否重复播放
     */
    public boolean repeat = true;

    /**
     * 控件的宽度
     */
    public int viewWidth;

    /**
     * 控件的高度
     */
    public int viewHeight;
    /**
     * 弹幕展示的行数
     */
    public int displayLines = 10;

    /**
     * 弹幕展示的List对象
     */
    public List<CommentEntity> comments;

    /**
     * 弹幕展示的下标
     */
    public int displayIndex;

    public final String tag = "AiBoxBarrageWidget";

    /**
     * Last lane chosen, 1-based. It starts at -1, which no draw can produce, so the first draw is
     * accepted without a retry.
     */
    public int lastRandomLine = -1;

    /**
     * Created on the first spawn and then shared by every bubble animator of this widget.
     */
    public LinearInterpolator interpolator;

    /**
     * 弹幕是否正在运行
     */
    public boolean running;

    /**
     * spawnBarrage casts the host to BarrageCallback to reach its activity, so any host stored
     * here must be of that type.
     */
    public interface BarrageHost {

    }

    /**
     * Must be set before playback starts. spawnBarrage dereferences it for every bubble and throws
     * if it is null or of another type.
     */
    public BarrageHost host;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the widget. Because handleMessage adds views, that thread must be the one that
     * owns the view hierarchy.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                // Starting only forwards to CODE_INSERT at once, so the first bubble appears
                // without any delay.
                case CODE_START:
                    handler.sendEmptyMessage(CODE_INSERT);
                    break;
                case CODE_INSERT:
                    // Both checks guard spawnBarrage, which calls comments.get(displayIndex)
                    // without any bounds check of its own.
                    if (running) {
                        if (comments != null && (displayIndex < comments.size())) {
                            spawnBarrage(AiBoxBarrageWidget.this);
                            // 增加下标
                            displayIndex++;
                            //下一条弹幕的延迟时间
                            long delayTime = minIntervalTime + (long) (maxIntervalTime - minIntervalTime > 0 ? (Math.random() * (maxIntervalTime - minIntervalTime)) : 0.0);
                            // Example: with the defaults 1000 and 3000 the delay is uniform in
                            // [1000, 3000) ms. If max is not above min, for example min 1000 and
                            // max 500, the random part is skipped and the delay is exactly 1000.
                            handler.sendEmptyMessageDelayed(CODE_INSERT, delayTime);
                            // Breaking here skips the CODE_END post below. Only the stopped or
                            // exhausted path falls through to it.
                            break;
                        }
                    }
                    //未在运行或已添加完最后一条消息时，将执行CODE_END分支的代码
                    handler.sendEmptyMessage(CODE_END);
                    break;
                case CODE_END:
                    Log.d(tag, "CODE_END");
                    //判断是否重复播放，当repeat=true时，重头重复播放，当repeat=false时，播放结束
                    if (repeat && displayIndex != 0) {
                        // Example: with three comments, after index 2 is shown displayIndex is 3;
                        // CODE_END resets it to 0 and the list replays. A displayIndex of 0 means
                        // nothing was shown since the last reset, as with an empty list or a stop
                        // right after a reset. In that case no restart is posted, which ends the
                        // CODE_INSERT/CODE_END exchange when running is false.
                        displayIndex = 0;
                        handler.sendEmptyMessage(CODE_INSERT);
                    }
                    break;
            }
        }
    };

    /**
     * 设置弹幕的最大间隔时间，单位为毫秒
     */
    public void setMaxIntervalTime(long maxTime) {
        // Zero or negative values are ignored and the old value is kept. A max at or below min is
        // accepted and yields a fixed delay equal to min.
        if (maxTime <= 0) {
            return;
        }
        this.maxIntervalTime = maxTime;
    }

    /**
     * 获取弹幕的最大间隔时间，单位为毫秒
     */
    public long getMaxIntervalTime() {
        return this.maxIntervalTime;
    }

    /**
     * 设置弹幕的最小间隔时间，单位为毫秒
     */
    public void setMinIntervalTime(long minTime) {
        // Same rule as the max setter: values at or below zero leave the current minimum in place.
        if (minTime <= 0) {
            return;
        }
        this.minIntervalTime = minTime;
    }

    /**
     * 获取弹幕的最小间隔时间，单位为毫秒
     */
    public long getMinIntervalTime() {
        return this.minIntervalTime;
    }

    /**
     * 设置弹幕是否重复播放
     */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;

    }

    /**
     * Message codes for the handler's three branches; only their distinctness matters.
     */
    private static final int CODE_START = 1000;
    private static final int CODE_INSERT = 1001;
    private static final int CODE_END = 1002;

    // 设置弹幕播放行数
    public void setDisplayLines(int count) {
        // Counts at or below zero are ignored, which keeps the lane height in getItemRandomY
        // finite.
        if (count <= 0) {
            return;
        }
        displayLines = count;
    }

    public int getDisplayLines() {
        return displayLines;
    }

    public void setAnimationTime(long time) {
        // Unlike the other setters there is no range check. The value is applied only to bubbles
        // spawned after the call.
        this.animationTime = time;
    }

    /**
     * Comment lists keyed by AiFeature name. Keys left out in the constructor are absent, so a
     * lookup for them returns null.
     */
    public HashMap<String, List<CommentEntity>> commentsByCategory = new HashMap<>();

    /**
     * The only constructor is the two-argument form used when inflating from XML. It fills every
     * category list before publishing it in the map.
     */
    public AiBoxBarrageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        ArrayList<CommentEntity> aiImgVideoList = new ArrayList<>();
        ArrayList<CommentEntity> aiDrawingList = new ArrayList<>();
        ArrayList<CommentEntity> aiNorteMexList = new ArrayList<>();
        ArrayList<CommentEntity> lorveBexList = new ArrayList<>();
        ArrayList<CommentEntity> mellaZoEnhanceList = new ArrayList<>();
        ArrayList<CommentEntity> mellaZoRedrawList = new ArrayList<>();
        ArrayList<CommentEntity> calleDorList = new ArrayList<>();
        ArrayList<CommentEntity> calnoVikList = new ArrayList<>();
        ArrayList<CommentEntity> passportPicList = new ArrayList<>();

        aiImgVideoList.add(new CommentEntity("https://avatar.example/u01.jpg", "星河漫步", "图生视频功能超赞，轻松让图片动起来，给我的回忆注入全新活力。"));
        aiImgVideoList.add(new CommentEntity("https://avatar.example/u02.jpg", "晚风轻拂", "爱了爱了，一张图瞬间变成灵动视频。App的图生视频功能太惊艳。"));
        aiImgVideoList.add(new CommentEntity("https://avatar.example/u03.jpg", "青柠汽水", "不得不夸这个App的新功能，图生视频简直神奇。让静态图片有了动态美，功能实用且充满趣味，太值得推荐。"));
        aiImgVideoList.add(new CommentEntity("https://avatar.example/u04.jpg", "云朵棉花", "超喜欢这个App新的图生视频功能，简单操作就能让图片动起来，生成的视频质量很高，创意满满超有趣。"));
        aiImgVideoList.add(new CommentEntity("https://avatar.example/u05.jpg", "山间清泉", "喜于App的图生视频功能，图片动起来的那一刻很惊艳。功能强大又便捷。"));
        aiImgVideoList.add(new CommentEntity("https://avatar.example/u06.jpg", "海边拾贝", "App新增图生视频功能很棒，轻松把图片转化为动态影像。画面流畅，细节保留好，不错。"));


        aiDrawingList.add(new CommentEntity("https://avatar.example/u07.jpg", "月下听雨", "成了会员以后，文生图可以无限用。生成速度也不慢，图片质量也不错。"));
        aiDrawingList.add(new CommentEntity("https://avatar.example/u08.jpg", "橘子味夏天", "AI相机Plus的文字生图功能不仅简单易用，生成的图片还特别精美"));
        aiDrawingList.add(new CommentEntity("https://avatar.example/u09.jpg", "追光者88", "再也不用为找不到合适的图片而烦恼了。这款APP生成图片速度快质量还好"));
        aiDrawingList.add(new CommentEntity("https://avatar.example/u10.jpg", "林间小径", "文生图里能选的风格真不少，漫画、人像、风景等等，应有尽有。"));
        aiDrawingList.add(new CommentEntity("https://avatar.example/u11.jpg", "春日暖阳", "AI相机Plus绝对值得冲！文生图功能操作简单，效果还非常惊艳！"));
        aiDrawingList.add(new CommentEntity("https://avatar.example/u12.jpg", "蓝莓芝士", "简直不敢相信这么简单的操作能生成这么漂亮的图片！"));


        aiNorteMexList.add(new CommentEntity("https://avatar.example/u13.jpg", "咖啡不加糖", "魔法写真的效果太惊艳了！每一张照片都像是专业摄影师拍摄的，完全超出了我的期待！"));
        aiNorteMexList.add(new CommentEntity("https://avatar.example/u13.jpg", "咖啡不加糖", "自从用了魔法写真，我再也不用担心拍照技术了，App自动帮我优化，每次都能获得高质量的照片。"));
        aiNorteMexList.add(new CommentEntity("https://avatar.example/u14.jpg", "星空画布", "魔法写真的滤镜选择多样，每一种都能带来不同的视觉效果，真是太喜欢了！"));
        aiNorteMexList.add(new CommentEntity("https://avatar.example/u15.jpg", "糯米团子", "AI相机Plus的魔法写真功能让我的照片更具个性，每次都能展现出不同的我。"));
        aiNorteMexList.add(new CommentEntity("https://avatar.example/u16.jpg", "纸飞机", "魔法写真的背景替换功能太棒了，让我可以轻松实现旅行照的梦想，即使不出门也能拍出大片感。"));
        aiNorteMexList.add(new CommentEntity("https://avatar.example/u17.jpg", "北极熊宝宝", "魔法写真的智能优化和美化功能真的很出色，让我的照片在朋友圈中脱颖而出。"));


        lorveBexList.add(new CommentEntity("https://avatar.example/u07.jpg", "月下听雨", "太神奇了！一键增肌让我的照片瞬间变得更有力量感，看起来就像真的健身了一样！"));
        lorveBexList.add(new CommentEntity("https://avatar.example/u08.jpg", "橘子味夏天", "效果太逼真了，连我自己都差点信了！肤色和光影处理得恰到好处，完全看不出是后期处理的。"));
        lorveBexList.add(new CommentEntity("https://avatar.example/u09.jpg", "追光者88", "现在我可以轻松地分享我的“健身成果“到朋友圈了，而不用真的去健身房。"));
        lorveBexList.add(new CommentEntity("https://avatar.example/u10.jpg", "林间小径", "太神奇了，上传照片后，AI技术自动添加的肌肉效果让我看起来像是刚从健身房出来一样"));
        lorveBexList.add(new CommentEntity("https://avatar.example/u11.jpg", "春日暖阳", "一键增肌功能让照片看起来更有力量感，而且操作非常简单，只需要上传照片就行。真的很方便！"));
        lorveBexList.add(new CommentEntity("https://avatar.example/u12.jpg", "蓝莓芝士", "这App的功能真的很棒，它让我的照片看起来更有肌肉感，肤色和光线处理得很自然。"));


        mellaZoEnhanceList.add(new CommentEntity("https://avatar.example/u07.jpg", "月下听雨", "图像增强功能真的很棒，它让我的照片看起来更加锐利，色彩也更加丰富。"));
        mellaZoEnhanceList.add(new CommentEntity("https://avatar.example/u08.jpg", "橘子味夏天", "使用图像增强功能后，我的老照片质量有了质的飞跃，更加清晰了。"));
        mellaZoEnhanceList.add(new CommentEntity("https://avatar.example/u09.jpg", "追光者88", "这个功能简直是魔法！我上传了一张模糊的照片，AI竟然能清晰地还原出每一个细节。"));
        mellaZoEnhanceList.add(new CommentEntity("https://avatar.example/u10.jpg", "林间小径", "这个功能太神奇了，我的旧照片看起来就像新的一样，细节清晰，色彩鲜活！"));
        mellaZoEnhanceList.add(new CommentEntity("https://avatar.example/u11.jpg", "春日暖阳", "使用图像增强功能后，我的照片质量有了显著的提升，老照片细节也能清晰可见。"));
        mellaZoEnhanceList.add(new CommentEntity("https://avatar.example/u12.jpg", "蓝莓芝士", "这款App的图像增强功能真的很神奇，它让我的照片看起来更加清晰，细节也更加丰富。"));


        mellaZoRedrawList.add(new CommentEntity("https://avatar.example/u07.jpg", "月下听雨", "我上传了一张旧照片，AI竟然能根据它生成一张全新的艺术作品，色彩和细节都处理得恰到好处。"));
        mellaZoRedrawList.add(new CommentEntity("https://avatar.example/u08.jpg", "橘子味夏天", "我对图生图功能非常满意，它让我的旧照片焕然一新，现在看起来就像专业摄影师的作品一样。"));
        mellaZoRedrawList.add(new CommentEntity("https://avatar.example/u09.jpg", "追光者88", "图生图功能让我的旅行照片更加生动，现在我可以随时重温那些美好的瞬间。"));
        mellaZoRedrawList.add(new CommentEntity("https://avatar.example/u10.jpg", "林间小径", "图生图功能让我的照片编辑工作变得更加简单，我可以快速生成多种风格的照片，满足不同的需求。"));
        mellaZoRedrawList.add(new CommentEntity("https://avatar.example/u11.jpg", "春日暖阳", "这个功能太有创意了！我尝试用一张普通的家庭照片，结果AI生成了一张充满艺术感的家庭肖像画。"));
        mellaZoRedrawList.add(new CommentEntity("https://avatar.example/u12.jpg", "蓝莓芝士", "这个功能太棒了！我上传了一张风景照片，AI不仅保留了原有的美景，还增添了梦幻般的色彩效果。"));


        calleDorList.add(new CommentEntity("https://avatar.example/u02.jpg", "晚风轻拂", "这是我用过最神奇的AI，照片跳舞毫无违和感。"));
        calleDorList.add(new CommentEntity("https://avatar.example/u01.jpg", "星河漫步", "让老照片动起来，效果感人，仿佛回到了过去。"));
        calleDorList.add(new CommentEntity("https://avatar.example/u05.jpg", "山间清泉", "生成又快效果又好，分享到朋友圈直接被赞爆！"));
        calleDorList.add(new CommentEntity("https://avatar.example/u04.jpg", "云朵棉花", "操作简单，效果却这么棒，朋友都问怎么弄的！"));
        calleDorList.add(new CommentEntity("https://avatar.example/u03.jpg", "青柠汽水", "生成速度超快，模板超多，每天都能玩新花样。"));


        calnoVikList.add(new CommentEntity("https://avatar.example/u01.jpg", "星河漫步", "上传照片就能生成视频，而且AI对口型和表情处理得这么好，太厉害了！"));
        calnoVikList.add(new CommentEntity("https://avatar.example/u02.jpg", "晚风轻拂", "这个AI对口型和表情功能太厉害了！我它竟然能按照视频里的样子把照片变成视频，仿佛照片里的人真的在说话一样"));
        calnoVikList.add(new CommentEntity("https://avatar.example/u03.jpg", "青柠汽水", "试了试这个新功能，太惊喜了！上传照片后，生成的视频里，照片上的人物对口型、做表情都超逼真，太有创意了！"));
        calnoVikList.add(new CommentEntity("https://avatar.example/u04.jpg", "云朵棉花", "这个功能效果出乎意料的好。AI对口型精准，表情也很丰富，让原本静态的照片瞬间有了生命力！"));
        calnoVikList.add(new CommentEntity("https://avatar.example/u05.jpg", "山间清泉", "这个AI对口型表情功能真是黑科技！上传照片后，生成的视频里，人物的口型和表情竟能完美契合"));


        passportPicList.add(new CommentEntity("https://avatar.example/u07.jpg", "月下听雨", "刚体验AI相机Plus一键生成证件照，效果超惊艳，好评。"));
        passportPicList.add(new CommentEntity("https://avatar.example/u09.jpg", "追光者88", "刚试了一键证件照这个功能，精美没得说，爱了。"));
        passportPicList.add(new CommentEntity("https://avatar.example/u10.jpg", "林间小径", "太棒了吧，AI相机Plus使证件照一键生成且精美，赞呀。"));
        passportPicList.add(new CommentEntity("https://avatar.example/u12.jpg", "蓝莓芝士", "好喜欢AI相机Plus这功能，证件照一键生成还精美，超带感。"));
        passportPicList.add(new CommentEntity("https://avatar.example/u11.jpg", "春日暖阳", "AI相机Plus这功能挺好用，一键就能搞定精美证件照。"));
        passportPicList.add(new CommentEntity("https://avatar.example/u08.jpg", "橘子味夏天", "一键生成证件照，精美又便捷！这个功能太赞了"));


        commentsByCategory.put(AiFeature.AI_IMG_VIDEO.name, aiImgVideoList);
        commentsByCategory.put(AiFeature.AI_DRAWING.name, aiDrawingList);
        UserBean userBean = UserManage.cachedUser;
        // The AI_MAGIC_PAINT and AI_PASSPORT_PIC lists are added only when AppInfo's channel check
        // returns false. On that channel those two feature names have no entry in the map.
        if (!AppInfo.isHuaweiChannel()) {
            commentsByCategory.put(AiFeature.AI_MAGIC_PAINT.name, aiNorteMexList);
        }
        commentsByCategory.put(AiFeature.AI_MUSCLE.name, lorveBexList);
        commentsByCategory.put(AiFeature.AI_PIC_ENHANCE.name, mellaZoEnhanceList);
        commentsByCategory.put(AiFeature.AI_PIC_REDRAW.name, mellaZoRedrawList);
        commentsByCategory.put(AiFeature.AI_PIC_DANCE.name, calleDorList);
        commentsByCategory.put(AiFeature.AI_PIC_SING.name, calnoVikList);

        if (!AppInfo.isHuaweiChannel()) {
            commentsByCategory.put(AiFeature.AI_PASSPORT_PIC.name, passportPicList);
        }
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recorded on every layout pass. spawnBarrage uses viewWidth as each bubble's starting x,
        // and getItemRandomY uses viewHeight to size the lanes.
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
    }

    /**
     * 产生弹幕
     */
    public static void spawnBarrage(AiBoxBarrageWidget widget) {
        BarrageHost host = widget.host;
        Context context = widget.getContext();
        List<CommentEntity> commentEntities = widget.comments;
        int displayIndex = widget.displayIndex;
        // Callers must make sure comments is non-null and displayIndex is below its size, as the
        // handler's CODE_INSERT branch does.
        CommentEntity commentEntity = commentEntities.get(displayIndex);

        // The host must be a BarrageCallback whose activity field is set; a null host or a host of
        // another type throws here.
        PayVipActivity activity = ((BarrageCallback) host).activity;
        ViewGroup container = activity.binding.barrageContainer;
        boolean big = PayVipActivity.isBig;
        LayoutInflater inflater = activity.getLayoutInflater();
        int layout = 2131558574;
        // The activity's barrage container is passed only to supply layout parameters
        // (attachToRoot is false). The view is then added to this widget, not to that container.
        View view = inflater.inflate(layout, container, false);

        ImageView ivHead = view.findViewById(2131362398);

        int color = activity.getColor(2131099985);

        TextView textView = view.findViewById(2131363240);
        textView.setTextColor(color);
        ImageLoadUtils.loadImageWithPlaceholder(activity, ivHead, commentEntity.avatarUrl);
        textView.setText(commentEntity.content);
        widget.addView(view);

        // When more than one lane exists, each bubble takes a lane different from the previous
        // bubble's.
        float randomY = widget.getItemRandomY();
        view.setY(randomY);
        // measure(0, 0) passes UNSPECIFIED specs, so the bubble measures to its natural size.
        view.measure(0, 0);
        int barrageViewWidth = view.getMeasuredWidth();
        int screenWidth = widget.getResources().getDisplayMetrics().widthPixels;
        float start = widget.viewWidth;
        // Example: with a 1080-pixel-wide screen the target translationX is -2160. The same target
        // is used for every bubble regardless of the bubble's own width.
        int end = -screenWidth * 2;
        // A freshly added view has left 0, so setX sets translationX to viewWidth and the bubble
        // starts at the widget's right edge.
        view.setX(start);

        if (widget.interpolator == null) {
            widget.interpolator = new LinearInterpolator();
        }

        // Given a single value, ObjectAnimator animates from the property's current value, here
        // viewWidth, to end. With the defaults, the linear move of viewWidth plus twice the screen
        // width takes 6000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", end);
        animator.setDuration(widget.animationTime);
        animator.setInterpolator(widget.interpolator);
        animator.addListener(new BarrageRemoveListener(widget, animator, view));
        animator.start();
    }

    /**
     * Returns the top y of a chosen lane. The height is split into displayLines equal bands, and
     * lane y (1-based) starts (y - 1) bands down.
     */
    private float getItemRandomY() {
        int y = lastRandomLine;
        if (displayLines > 1) {
            //防止每次随机到同一行
            while (y == lastRandomLine) {
                // Math.random() times n lies in [0, n), so y ranges over 1 to n. Example: with n
                // 10 and random 0.37 the value is 4.7, which casts to 4. The loop redraws while y
                // matches the last lane.
                y = (int) (1.0 + Math.random() * displayLines);
            }
        } else {
            // 只有一行时固定在第一行
            y = 1;
        }
        lastRandomLine = y;
        // Example: viewHeight 1000, displayLines 10 and lane 3 give 100.0 × 2 = 200.0. The 1.0
        // factor forces double division, so heights not divisible by the lane count keep their
        // fraction.
        return (float) ((1.0 * viewHeight / displayLines) * (y - 1));
    }

    public long getAnimationTime() {
        return animationTime;
    }
}
