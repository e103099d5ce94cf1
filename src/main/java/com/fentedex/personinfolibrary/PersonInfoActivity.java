package com.fentedex.personinfolibrary;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentedex.baselib.entities.CollectInfo;
import com.fentedex.baselib.mgr.UserManage;

import java.util.Map;

/**
 * 个人信息收集清单: one row per kind of personal information the app records (UserBean's
 * personalCollect), with how many times it was collected and the value collected, or "无".
 */
public class PersonInfoActivity extends AppCompatActivity {
    public LinearLayout listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("个人信息收集清单");
        title.setTextSize(18);
        listLayout.addView(title);

        for (Map.Entry<String, CollectInfo> entry : UserManage.getUserBean().personalCollect.entrySet()) {
            TextView row = new TextView(this);
            row.setPadding(0, padding / 2, 0, 0);
            row.setText(entry.getKey() + "：" + UserManage.getCollectStrOrDefault(entry.getKey())
                    + "（收集次数：" + entry.getValue().getCollectCount() + "）");
            listLayout.addView(row);
        }

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(listLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }
}
