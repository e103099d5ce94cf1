/*
 * Builds a vertically scrolling list of fixed user comments, each row showing an avatar, a name
 * and a text. The three-argument constructor inflates the layout, looks up two required child
 * views and wraps them in a binding. It then fills a CommentAdapter with 22 hard-coded entries and
 * attaches the inflated root to this frame. The adapter uses one row layout for every item and
 * binds each CommentEntity to its row's image and two text views. If either required child view is
 * absent, construction ends with a NullPointerException naming that view's resource.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.entities.CommentEntity;
import com.fentedex.baselib.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.lang.ref.WeakReference;

import views.ViewFinder;

import databinding.CommentListBinding;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

/**
 * Frame container whose single added child is the inflated comment list; all setup happens inside
 * the constructor.
 */
public class AiBoxCommentList extends FrameLayout {
    /**
     * Assigned only after both child lookups succeed; a failed lookup throws before assignment, so
     * a constructed instance always holds a non-null binding.
     */
    public CommentListBinding binding;

    /**
     * Both shorter constructors delegate to the three-argument one, passing null attributes and a
     * zero default style.
     */
    public AiBoxCommentList(Context context) {
        this(context, null);
    }

    public AiBoxCommentList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiBoxCommentList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Context context2 = new WeakReference<>(context).get();

        // Inflated with attachToRoot false, so the root comes back detached; it is added to this
        // frame explicitly once the list is set up.
        View root = LayoutInflater.from(context2).inflate(2131558848, this, false);
        // Id reported if a required child view is missing
        int missingId = 2131362633;
        // missingId tracks which lookup is pending. It holds the first ID during this lookup and
        // is switched to the second ID before the RecyclerView lookup, so the exception below
        // always names the view that was not found.
        LinearLayoutCompat compat = (LinearLayoutCompat) ViewFinder.findChildViewById(2131362633, root);
        if (compat != null) {
            missingId = 2131362885;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131362885, root);
            if (recyclerView != null) {
                binding = new CommentListBinding((ConstraintLayout) root, compat, recyclerView, 4);
                // Fixed sample reviews shown in the list
                List<CommentEntity> commentEntities = new ArrayList<>();
                commentEntities.add(new CommentEntity("https://avatars.example/01.jpg","示例用户01","爆款视频生成功能太赞了，每次都能精准抓住热点，轻松打造出吸引人眼球的视频内容，让我的账号迅速走红！"));
                commentEntities.add(new CommentEntity("https://avatars.example/02.jpg","示例用户02","它的视频配乐和特效选择总能恰到好处，让视频内容更加生动有趣，每次发布都能收获大量点赞。"));
                commentEntities.add(new CommentEntity("https://avatars.example/03.jpg","示例用户03","AI相机Plus真是我的工作小助手，撰写方案和年终报告得心应手，效率翻倍！聊天功能也很有趣，AI的见解总是让我受益匪浅。"));
                commentEntities.add(new CommentEntity("https://avatars.example/04.jpg","示例用户04","这款App太神奇了，不仅能帮我写小红书笔记，还能生成爆款标题，让我轻松成为社交达人！"));
                commentEntities.add(new CommentEntity("https://avatars.example/05.jpg","示例用户05","AI相机Plus的穿搭文案写得真好，每次都能给我新的搭配灵感，让我每天都美美哒！"));
                commentEntities.add(new CommentEntity("https://avatars.example/06.jpg","示例用户06","有了这个App，我再也不用为美食探店文案发愁了，它总能精准捕捉食物的特色，吸引大批粉丝。"));
                commentEntities.add(new CommentEntity("https://avatars.example/07.jpg","示例用户07","AI相机Plus的聊天功能太赞了，无论是天文地理还是科学常识，它都能和我聊得不亦乐乎。"));
                commentEntities.add(new CommentEntity("https://avatars.example/08.jpg","示例用户08","这款App的年终报告功能真是省时省力，内容全面，逻辑清晰，让我轻松应对工作总结。"));
                commentEntities.add(new CommentEntity("https://avatars.example/09.jpg","示例用户09","自从用了AI相机Plus，我的工作效率大大提高，再也不用熬夜赶稿了，强烈推荐！"));
                commentEntities.add(new CommentEntity("https://avatars.example/10.jpg","示例用户10","它的爆款视频生成功能太棒了，让我轻松成为短视频达人，收获了大量点赞和关注。"));
                commentEntities.add(new CommentEntity("https://avatars.example/11.jpg","示例用户11","AI相机Plus的文案风格多变，总能满足我的不同需求，是我工作生活中的好帮手。"));
                commentEntities.add(new CommentEntity("https://avatars.example/12.jpg","示例用户12","这款App的智能化程度真高，不仅能帮我写文案，还能提供创意建议，让我受益匪浅。"));
                commentEntities.add(new CommentEntity("https://avatars.example/13.jpg","示例用户13","AI相机Plus真是太神奇了，每次使用都能给我新的惊喜，让我对写作充满了热情。"));
                commentEntities.add(new CommentEntity("https://avatars.example/14.jpg","示例用户14","它的穿搭建议总是那么实用，让我每天都能穿出新鲜感，成为朋友们的时尚榜样。"));
                commentEntities.add(new CommentEntity("https://avatars.example/15.jpg","示例用户15","有了AI相机Plus，我再也不用担心文案质量问题了，它总能帮我写出高水平的作品。"));
                commentEntities.add(new CommentEntity("https://avatars.example/16.jpg","示例用户16","这款App的聊天功能让我感受到了AI的智慧和温度，它就像我的一个贴心朋友。"));
                commentEntities.add(new CommentEntity("https://avatars.example/17.jpg","示例用户17","AI相机Plus的视频生成功能真的很强大，让我轻松制作出专业水准的短视频。"));
                commentEntities.add(new CommentEntity("https://avatars.example/18.jpg","示例用户18","无论是工作总结还是爆款标题，它都能轻松应对，让我在工作中更加得心应手。"));
                commentEntities.add(new CommentEntity("https://avatars.example/19.jpg","示例用户19","AI相机Plus的文案风格独特，总能给人耳目一新的感觉，让我爱不释手。"));
                commentEntities.add(new CommentEntity("https://avatars.example/20.jpg","示例用户20","它的美食探店文案总能抓住重点，吸引读者的眼球，让我收获了不少粉丝。"));
                commentEntities.add(new CommentEntity("https://avatars.example/21.jpg","示例用户21","这款App真的太实用了，不仅功能强大，操作还很简单，非常适合我这种小白使用。"));
                commentEntities.add(new CommentEntity("https://avatars.example/22.jpg","示例用户22","自从有了AI相机Plus，我的生活变得更加丰富多彩，感谢它给我带来的便利和乐趣！"));
                // The adapter gets the same context used for inflation and keeps it for loading
                // avatar images.
                CommentAdapter adapter = new CommentAdapter(context2);
                ((RecyclerView) binding.secondView).setLayoutManager(new LinearLayoutManager(context2, RecyclerView.VERTICAL, false));
                ((RecyclerView) binding.secondView).setAdapter(adapter);
                // All 22 entries are appended only after the layout manager and adapter are
                // installed on the RecyclerView.
                adapter.appendItems(commentEntities);
                // Without this call the inflated root would stay detached and nothing would be
                // displayed.
                addView(binding.getRoot());
                // Returning here skips the exception below, which is reached only when one of the
                // two lookups returned null.
                return;
            }
        }
        // Example: if the LinearLayoutCompat lookup fails, missingId still holds its initial
        // value. If only the RecyclerView lookup fails, it holds the second value set inside the
        // first branch.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adapter for the comment rows; it overrides three methods of the base adapter to supply the
     * row layout, bind each item and give margins.
     */
    public static final class CommentAdapter extends BaseRecyclerAdapter {
        public final Context context2;

        public CommentAdapter(Context context) {
            super(context);
            this.context2 = new WeakReference<>(context).get();
        }

        @Override
        public final int getItemLayoutId(int type) {
            // Ignores type, so every row is inflated from the same layout.
            return 2131558594;
        }

        @Override
        public final void bindItem(BaseViewHolder holder, Object item, int position) {
            // The cast assumes every appended item is a CommentEntity; an item of any other type
            // would throw ClassCastException here.
            CommentEntity data = (CommentEntity) item;
            ImageView img = (ImageView) holder.findView(2131362548);
            TextView name = (TextView) holder.findView(2131363241);
            TextView content = (TextView) holder.findView(2131363240);
            // The avatar is loaded from its URL with a placeholder through the stored context,
            // while name and content are copied straight from the entity fields.
            ImageLoadUtils.loadImageWithPlaceholder(context2,img,data.avatarUrl);
            name.setText(data.userName);
            content.setText(data.content);
        }

        @Override
        public final int[] getItemMargins() {
            // Returns a new zero-length array on each call.
            return new int[0];
        }
    }
}
