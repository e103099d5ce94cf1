/*
 * Binds one collected-data entry per row: its name, purpose, scene, collection count and collected
 * value. For the three names AndroidID, MAC 地址 and IMEI, the value is masked before display; every
 * other name shows it as returned. The divider is hidden on the last row.
 */
package personinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.personinfolibrary.R;
import com.fentedex.personinfolibrary.bean.CollectBean;

public final class PersonDetailAdapter extends BaseRecyclerAdapter {
    public PersonDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object item, int position) {
        CollectBean.ResultBean.TowChildListBean.ThreeChildListBean detail = (CollectBean.ResultBean.TowChildListBean.ThreeChildListBean) item;
        TextView tvTitle = (TextView) holder.findView(R.id.tv_detail_title);
        View viewLine = holder.findView(R.id.view_line);
        TextView tvReason = (TextView) holder.findView(R.id.tv_child_person_reason);
        TextView tvGoal = (TextView) holder.findView(R.id.tv_child_person_goal_reason);
        tvGoal.setText(detail.getPurpose());
        ((TextView) holder.findView(R.id.tv_child_person_scene_reason)).setText(detail.getScene());
        TextView tvCollect = (TextView) holder.findView(R.id.tv_child_person_gather_reason);
        // The count is looked up by the entry's name in the user's personalCollect map and then
        // unboxed. A count of 0 shows "未收集", and a count of 3 shows "3次".
        Integer count = UserManage.getUserBean().personalCollect.get(detail.getName()).getCollectCount();
        if (count.intValue() == 0) {
            tvCollect.setText("未收集");
        } else {
            tvCollect.setText(count + "次");
        }
        if (!"AndroidID".equals(detail.getName()) && !"MAC 地址".equals(detail.getName()) && !"IMEI".equals(detail.getName())) {
            tvReason.setText(UserManage.getCollectStrOrDefault(detail.getName()));
        } else {
            String str = UserManage.getCollectStrOrDefault(detail.getName());
            // A value that is "无", null or empty is shown as "无". Longer values are masked with a
            // fixed run of nine asterisks, so the shown text does not reveal their real length.
            if (!"无".equals(str)) {
                if (TextUtils.isEmpty(str)) {
                    str = "无";
                } else {
                    StringBuilder sb = new StringBuilder();
                    if (str.length() > 12) {
                        // Values longer than 12 characters keep the first and last four, so
                        // "0123456789ABCDEF" becomes "0123*********CDEF". Values of 7 to 12
                        // characters keep two at each end, so "01234567" becomes "01*********67".
                        str = str.substring(0, 4) + "*********" + str.substring(str.length() - 4);
                    } else if (str.length() > 6) {
                        str = str.substring(0, 2) + "*********" + str.substring(str.length() - 2);
                    } else {
                        // Values of six or fewer characters are replaced one-for-one, so "ABCDE"
                        // becomes "*****".
                        for (int i = 0; i < str.length(); i++) {
                            sb.append("*");
                        }
                        str = sb.toString();
                    }
                }
            }
            tvReason.setText(str);
        }
        tvTitle.setText(detail.getName());
        // Comparing with the last index hides the divider only under the final row.
        viewLine.setVisibility(position == this.items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final int getItemLayoutId(int position) {
        return R.layout.person_detail_message_item_layout;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }
}
