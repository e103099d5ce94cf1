/*
 * Opens a preview popup for one dance style when its row is clicked. The click stores the style as
 * the host activity's selected style and creates the activity's preview popup on first use,
 * reusing it afterwards. It then resizes the popup's video card, loads the style's cover and video
 * url, and registers the activity as the popup's make-same listener before showing it.
 */
package app.calledor;

import android.view.View;
import android.view.ViewGroup;

import com.fentedex.baselib.pop.PopCornerVideoSamePreview;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;
import com.fentedex.libpicdance.ui.CalleDorMoreTemplateActivity;

// 实现 View.OnClickListener 接口，并关联到 DanceStyleAdapter
public final
class MaterialClickListener implements View.OnClickListener {
	public final DanceStyleAdapter adapter;    // 持有适配器的引用
	public final DanceStyleConfigEntity entity; // 与当前点击事件相关的数据实体

	// 点击事件处理方法：弹出模版预览
	@Override
	public void onClick(View v) {
		// The host must be an CalleDorMoreTemplateActivity or the cast fails. A null host
		// ignores the click.
		if (adapter.host != null) {
			final DanceStyleConfigEntity item = entity;
			CalleDorMoreTemplateActivity activity =
				 ( CalleDorMoreTemplateActivity ) adapter.host;
			// Stored on the activity before the popup shows, so the activity holds the style being
			// previewed.
			activity.selectedStyle = item;
			// Created only once and kept on the activity, so later clicks reuse the same popup.
			if (activity.previewPop == null) {
				activity.previewPop = new PopCornerVideoSamePreview( activity );
			}
			PopCornerVideoSamePreview preview = activity.previewPop;
			// 视频区域按 9:16 调整高度
			ViewGroup.LayoutParams layoutParams = preview.dataCard.getLayoutParams();
			// Float math keeps the fraction until the final cast truncates: for a width of 360,
			// 360 / 9 * 16 = 640.
			layoutParams.height = (int) (layoutParams.width / 9.0F * 16.0F);
			preview.dataCard.setLayoutParams( layoutParams );
			activity.previewPop.audioToggle.setVisibility( View.VISIBLE );
			// Sets the action button's label to "Use template".
			activity.previewPop.makeSameText.setText( "使用模版" );
			activity.previewPop.setupVideo( item.videoCover, item.url );
			PopCornerVideoSamePreview shownPreview = activity.previewPop;
			shownPreview.makeSameListener = activity;
			shownPreview.showPopupWindow();
		}
		
	}
	
	// 构造函数，接收适配器实例和数据实体
	public MaterialClickListener(
		 DanceStyleAdapter
			 danceStyleAdapter,
		 DanceStyleConfigEntity item) {
		adapter = danceStyleAdapter;
		entity = item;
		
	}
}
