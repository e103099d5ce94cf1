/*
 * Shows a single RecyclerView that swaps between two adapters: messageAdapter lists every kind,
 * flattened from all groups of the answer, and detailAdapter lists one kind's items. A tap on a
 * kind sets the title to its name and attaches its items. onBackPressed restores the saved title
 * and the kinds list before it lets the activity close. onCreate calls loadList once, and the
 * parsed kinds reach messageAdapter on the UI thread.
 */
package com.fentedex.personinfolibrary;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.net.ApiConstant;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.personinfolibrary.bean.CollectBean;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;
import personinfo.PersonDetailAdapter;
import personinfo.PersonMessageAdapter;

/**
 * 个人信息收集清单: the kinds of personal information listed at /collect/collectlist
 * (PersonMessageAdapter); a kind opens its items (PersonDetailAdapter), each with why and where it
 * is collected and how often the app collected it (UserBean's personalCollect). Back from the items
 * returns to the kinds.
 */
public class PersonInfoActivity extends AppCompatActivity {
    public RecyclerView listView;
    public TextView titleView;
    public PersonMessageAdapter messageAdapter;
    public PersonDetailAdapter detailAdapter;
    /**
     * The screen's own title, shown again when back leaves a kind's items.
     */
    public CharSequence listTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ImageView backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        // Read before any kind is opened, so it holds the title from the layout.
        listTitle = titleView.getText();
        listView = findViewById(R.id.rv_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new PersonMessageAdapter(this);
        detailAdapter = new PersonDetailAdapter(this);
        // a kind's row opens its items
        messageAdapter.itemChangeCallback = (holder, view, item, position) -> {
            CollectBean.ResultBean.TowChildListBean kind = (CollectBean.ResultBean.TowChildListBean) item;
            titleView.setText(kind.getName());
            // The same detailAdapter serves every kind; it gets the tapped kind's item list before
            // it is attached.
            detailAdapter.updateItems(kind.threeChildList, true, kind.threeChildList.size(), false);
            listView.setAdapter(detailAdapter);
        };
        listView.setAdapter(messageAdapter);
        backView.setOnClickListener(v -> onBackPressed());
        loadList();
    }

    public final void loadList() {
        FormBody body = new FormBody.Builder()
                .add("param", AttributionManager.getEncryptedParams())
                .add("appCode", "talrevia")
                .build();
        // The callbacks run on OkHttp's thread, so they touch views only through runOnUiThread.
        DataService.postEnqueue(ApiConstant.BASE_URL + ApiConstant.personal_message, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only a connection failure lands here; the shown list stays as it was.
                runOnUiThread(() -> Toast.makeText(PersonInfoActivity.this, "无法连接到网络", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                CollectBean bean;
                try {
                    // A body that is not valid JSON for CollectBean shows 加载失败 and leaves the list
                    // unchanged.
                    bean = DataService.getGson().fromJson(response.body().string(), CollectBean.class);
                } catch (JsonParseException e) {
                    runOnUiThread(() -> Toast.makeText(PersonInfoActivity.this, "加载失败", Toast.LENGTH_SHORT).show());
                    return;
                }
                List<CollectBean.ResultBean.TowChildListBean> kinds = new ArrayList<>();
                // A null bean (Gson returns null for an empty body), a code other than 1 or a null
                // result hands an empty list to the adapter.
                if (bean != null && bean.code == 1 && bean.result != null) {
                    for (CollectBean.ResultBean group : bean.result) {
                        // Group names are dropped; kinds from all groups form one flat list, in
                        // answer order.
                        kinds.addAll(group.towChildList);
                    }
                }
                runOnUiThread(() -> messageAdapter.updateItems(kinds, true, kinds.size(), false));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An identity check on the attached adapter tells which level is showing.
        if (listView.getAdapter() == detailAdapter) {
            titleView.setText(listTitle);
            listView.setAdapter(messageAdapter);
            return;
        }
        // From the kinds list, back closes the activity as usual.
        super.onBackPressed();
    }
}
