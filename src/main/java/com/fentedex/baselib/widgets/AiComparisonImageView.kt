/*
 * Draws a before/after comparison: a "normal" image fills the view, and an "effect" image covers
 * only the part to the right of a vertical split line at width × splitRatio, with a thin line
 * drawable and a bar icon on that line. Two ImageViews are used only as drawing helpers: onLayout
 * gives them this view's bounds and onDraw paints them straight onto its canvas. loadImage sends
 * http(s) strings through Glide and decodes anything else as a file on a worker thread; both paths
 * end in BitmapTarget, which sets the bitmap and asks for layout and redraw. For touches,
 * dispatchTouchEvent stops the parent from intercepting when the finger lands near the line, and
 * onTouchEvent then drags splitRatio or reports a tap.
 */
package com.fentedex.baselib.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.fentedex.baselib.mgr.AppContextHolder
import com.fentedex.baselib.R
import com.fentedex.baselib.mgr.AppLog
import com.fentedex.baselib.utils.compyDpToPx
import java.util.concurrent.Executors
import kotlin.math.abs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class AiComparisonImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dp44 by lazy { 44.compyDpToPx().toFloat() }
    private val dp54 by lazy { 54.compyDpToPx().toFloat() }
    private val dp55 by lazy { 55.compyDpToPx().toFloat() }
    /**
     * Holds 114 dp in pixels; it only seeds touchRange, which init overwrites.
     */
    private val dp74 by lazy { 114.compyDpToPx().toFloat() }
    private var compareMode = DEFAULT_MODE // 是否显示单张图片
    private val lineHalfWidth by lazy { 1.compyDpToPx().toFloat() } // 分割线厚度
    /**
     * These ImageViews are never added to a parent here; they are only drawn manually in onDraw.
     */
    private val effectImageLazy = lazy { ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } } // 效果图
    private val normalImageLazy = lazy { ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } } // 原图
    private val imgEffectView by effectImageLazy
    private val imgNormalView by normalImageLazy
    /**
     * getDrawable can return null, which is why onDraw uses safe calls on both drawables.
     */
    private val barDrawableLazy = lazy { ContextCompat.getDrawable(context, R.mipmap.compare_img) } // 滑动图标
    private val barDrawable by barDrawableLazy
    private val lineDrawableLazy = lazy { ContextCompat.getDrawable(context, R.drawable.solid_img_contrast_line) } // 分割线
    private val lineDrawable by lineDrawableLazy
    private var barSize: Int = dp55.toInt()              //  尺寸
    private var barMarginBottom = dp44.toInt()    //  底部边距
    /**
     * 0 puts the line at the left edge, so the effect image covers everything; 1 puts it at the
     * right edge, so only the normal image shows. With width 1000 and 0.5 the line sits at x =
     * 500.
     */
    var splitRatio: Float = 0.5f     // 分割线比例
    /**
     * Recomputed on every read from the current width and truncated to Int.
     */
    private val lineValue get() = (width * splitRatio).toInt() // 分割线坐标
    private var lastX = 0f
    private var downX = 0f
    private var currentX = 0f
    /**
     * Written by BitmapTarget; in this class they are only logged in onMeasure.
     */
    var bitmapWidth = 0
    var bitmapHeight = 0
    private val handler = Handler(Looper.getMainLooper())
    private var enabled = true
    var onComparisonImageClickListener: OnComparisonImageClickListener? = null
    /**
     * Half-width of the band around the line where a down counts as grabbing it.
     */
    private var touchRange = dp74 // 滑动游标占据半径

    init {
        // 获取控件的宽高
        val widths = width
        val heights = height
        // 解析XML中的属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AiComparisonImageView)
        // Falls back to the 55 dp and 44 dp defaults when the XML leaves these attributes unset.
        barSize = typedArray.getDimensionPixelSize(R.styleable.AiComparisonImageView_barSize, barSize)
        barMarginBottom = typedArray.getDimensionPixelSize(R.styleable.AiComparisonImageView_barMarginBottom, barMarginBottom)
        // Makes the grab band the bar size plus 8 dp on each side of the line, so it tracks a
        // custom barSize.
        touchRange = (barSize + 8.compyDpToPx()).toFloat()
        typedArray.recycle()
    }

    fun setEnable(enable: Boolean) {
        enabled = enable
    }

    fun setCompareMode(mode: Int) {

        // Skips the redraw when the mode is unchanged; postInvalidate lets callers switch modes
        // from any thread.
        if (compareMode == mode) {
            return
        }
        compareMode = mode
        postInvalidate()
    }

    /**
     * Runs before onTouchEvent; only ACTION_DOWN is inspected, and every event still goes on to
     * the normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!enabled) {
            return super.dispatchTouchEvent(event)
        }
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                val lineCenterX = (lineValue).toFloat()
                // Open interval around the line: with the line at 500 and touchRange 150, downs at
                // x in (350, 650) keep the parent from taking the gesture.
                if (lastX > (lineCenterX - touchRange) && lastX < (lineCenterX + touchRange)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Mode 1 shows only the normal image; any other value draws the full comparison.
        if (compareMode == 1) {
            imgNormalView.draw(canvas)
            return
        }
        imgNormalView.draw(canvas)
        //绘制效果图
        canvas.save()
        // The effect image is clipped to the strip from the line to the right edge, so the normal
        // image shows on the left.
        canvas.clipRect(lineValue, 0, width, height)
        imgEffectView.draw(canvas)
        canvas.restore()
        //绘制分割线
        canvas.save()
        // The line drawable is sized to the whole view, but this clip narrows it to a strip 2 ×
        // lineHalfWidth wide, centred on the line.
        canvas.clipRect(lineValue - lineHalfWidth, 0f, lineValue + lineHalfWidth, height.toFloat())
        lineDrawable?.setBounds(0, 0, width, height)
        lineDrawable?.draw(canvas)
        canvas.restore()
        //绘制滑动标识按钮
        canvas.save()
        // Centres the bar on the line horizontally and places its bottom barMarginBottom above the
        // view's bottom edge.
        canvas.translate(lineValue - barSize / 2f, height - barMarginBottom - barSize.toFloat())
        barDrawable?.setBounds(0, 0, barSize, barSize)
        barDrawable?.draw(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The helper views get the size that this view receives, so their CENTER_CROP fills the
        // same area.
        imgEffectView.layout(left, top, right, bottom)
        imgNormalView.layout(left, top, right, bottom)
    }

    /**
     * Uses the spec sizes as given, whatever the bitmap sizes; those are only logged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var defaultWidth = MeasureSpec.getSize(widthMeasureSpec);
        val defaultHeight = MeasureSpec.getSize(heightMeasureSpec);
        AppLog.info("bitmap 位图宽度 = $bitmapWidth")
        AppLog.info("bitmap 位图高度 = $bitmapHeight")
        val screenHeight = resources.displayMetrics.heightPixels
        setMeasuredDimension(defaultWidth, defaultHeight)
    }

    /**
     * A down inside the grab band is consumed. Any other down goes to View.onTouchEvent, and if
     * that does not consume it, no later MOVE or UP reaches this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!enabled) {
            return super.onTouchEvent(event)
        }
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
                currentX = event.x
                val y = event.y
                val lineCenterX = (lineValue).toFloat()
                if (lastX > (lineCenterX - touchRange) && lastX < (lineCenterX + touchRange)) {
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                //滑动分割线
                currentX = event.x
                val offset = currentX - lastX
                // Moves the line by the finger's delta since the last event: width 1000, line at
                // 500, delta +30 gives 530 / 1000 = 0.53.
                splitRatio = ((lineValue + offset) / width)
                if (splitRatio < 0) {
                    splitRatio = 0f
                } else if (splitRatio >= 1) {
                    splitRatio = 1f
                }
                // Advancing lastX makes each MOVE apply only its own increment.
                lastX = currentX
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP -> {
                // A drag of at most 2 px between down and up counts as a tap and fires the
                // listener.
                if (abs(downX - currentX) <= 2) {
                    onComparisonImageClickListener?.onComparisonImageClick()
                }
                return false
            }
            else -> {
                // Other actions, such as cancel, are consumed without changing the split.
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 设置效果图
     * @param imgChange 网络地址 / 文本路径
     */
    fun setEffectImage(imgChange: String) {
        loadImage(imgEffectView, imgChange)
    }

    /**
     * 设置正常图
     * @param imgNormal 网络地址 / 文本路径
     */
    fun setNormalImage(imgNormal: String) {
        loadImage(imgNormalView, imgNormal)
    }

    /**
     * 设置缩放类型
     */
    fun setImageScaleType(imgScaleType: ImageView.ScaleType) {
        imgNormalView.scaleType = imgScaleType
        imgEffectView.scaleType = imgScaleType
    }

    /**
     * 设置两张图
     * @param imgNormal 网络地址 / 文本路径
     * @param imgChange 网络地址 / 文本路径
     */
    fun setImages(
        imgNormal: String,
        imgChange: String,
    ) {
        loadImage(imgNormalView, imgNormal)
        loadImage(imgEffectView, imgChange)
    }

    /**
     * 设置两张图
     * @param imgNormal 资源文件
     * @param imgChange 资源文件
     */
    fun setImageResources(
        @DrawableRes imgNormal: Int,
        @DrawableRes imgChange: Int,
    ) {
        // Reading the delegate here creates the ImageView on the calling thread if needed; the
        // posted block only sets the resource.
        val imgNormalView = imgNormalView
        // Posts to the UI thread of the activity from AppContextHolder, so this can be called from
        // a background thread.
        AppContextHolder.getCurrentActivity().runOnUiThread {
            imgNormalView.setImageResource(imgNormal)
            postInvalidate()
        }
        val imgEffectView = imgEffectView
        AppContextHolder.getCurrentActivity().runOnUiThread {
            imgEffectView.setImageResource(imgChange)
            postInvalidate()
        }
    }

    /**
     * 设置图片
     */
    fun loadImage(
        view: ImageView,
        s: String,
    ) {
        AppLog.info("图片资源 = $s")
        val activity = AppContextHolder.getCurrentActivity()
        // 网络资源
        if (s.startsWith("https") || s.startsWith("http")) {
            activity.runOnUiThread {
                // Glide delivers the decoded bitmap to BitmapTarget.
                Glide.with(context).asBitmap().load(s).into(BitmapTarget(this, view))
            }
        }else{
            // 本地资源
            Executors.newCachedThreadPool().submit(Runnable {
                val bitmap = BitmapFactory.decodeFile(s)
                // If the file is missing or cannot be decoded, decodeFile yields null and the view
                // keeps its old image, with no error reported.
                if (bitmap != null) {
                    // Hands the bitmap back to the UI thread and reuses BitmapTarget, so file and
                    // network loads update the view the same way.
                    post { BitmapTarget(this, view).onResourceReady(bitmap, null) }
                }
            })
        }
    }

    companion object {
        /**
         * Mode 0 draws the split comparison.
         */
        const val DEFAULT_MODE = 0

    }

    /**
     * 设置对比图监听器
     */
    interface OnComparisonImageClickListener {
        fun onComparisonImageClick()
    }

    /**
     * Glide target shared by both load paths: it records the bitmap size on the comparison view,
     * sets the bitmap on one helper ImageView, then requests layout so the helpers are laid out
     * again and posts a redraw.
     */
    class BitmapTarget(private val view: AiComparisonImageView, private val imageView: ImageView) :
        CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            view.bitmapWidth = resource.width
            view.bitmapHeight = resource.height
            imageView.setImageBitmap(resource)
            view.requestLayout()
            view.postInvalidate()
        }

        /**
         * When Glide clears the load, its placeholder replaces the bitmap.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            imageView.setImageDrawable(placeholder)
        }
    }
}
