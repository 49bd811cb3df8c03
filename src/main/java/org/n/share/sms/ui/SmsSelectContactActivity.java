package org.n.share.sms.ui;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.normetra.cameraorpcts.R;
import app.sms.contact.sorting.model.SmsContact;
import app.sms.contact.sorting.model.ContactAdapter;
import app.sms.contact.sorting.index.IndexHelper;
import AdBannerAdapter.sms.account.sdk.AccountSdk;
import app.share.ui.sms.util.SmsShareUtils;
import app.share.ui.sms.view.DividerDecoration;
import app.common.util.StringDecoder;

public class SmsSelectContactActivity extends Activity {

    public ContactAdapter adapter;
    public RecyclerView recycleView;

    public TextView sendButton;
    public WaveSideBar sideBar;
    public List<String> indexList = new ArrayList<>();
    public List<SmsContact> contacts = new ArrayList<>();
    public String source;

    @Override
    public void onBackPressed() {
        trackBack();
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_sms_select_contact);
        source = getIntent().getStringExtra(StringDecoder.decode(""));

        recycleView = findViewById(R.id.recycle_view_sms);
        sendButton = findViewById(R.id.btn_send);
        sideBar = findViewById(R.id.side_bar);

        adapter = new ContactAdapter();

        setupViews();
        applyTheme();

        loadContacts();

        if (AccountSdk.getInstance() != null) {
            Bundle businessParam = new Bundle();
            businessParam.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            AccountSdk.getInstance().trackEvent(67240565,
                    businessParam);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IndexHelper.reset();
    }

	public final void setupViews() {
        LinearLayoutManager mgr = new LinearLayoutManager(this);

        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new DividerDecoration(
                getResources().getColor(R.color.invite_float_line_item),
                (int) SmsShareUtils.dpToPx(1)));
        recycleView.setLayoutManager(mgr);

        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(int index) {
                try {
                    String indexStr = indexList.get(index);
                    int position = adapter.findPosition(indexStr);
                    LinearLayoutManager manager = (LinearLayoutManager) recycleView.getLayoutManager();
                    manager.scrollToPositionWithOffset(position, 0);
                } catch (Exception e) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Highlight the side bar entry matching the contact in the middle of the visible range
                try {
                    int firstVisibleItemPosition = mgr.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = mgr.findLastVisibleItemPosition();

                    int middleItemPosition = (lastVisibleItemPosition - firstVisibleItemPosition) / 2 + firstVisibleItemPosition;
                    String name = contacts.get(middleItemPosition).name;

                    final int indexCount = indexList.size();
                    int indexPosition = 0;
                    for (int i = 0; i < indexCount; i++) {
                        if (TextUtils.equals(indexList.get(i), name)) {
                            indexPosition = i;
                            break;
                        }
                    }

                    sideBar.setCurrentIndex(indexPosition);
                } catch (Exception e) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SmsContact> selected = adapter.getSelectedContacts();

                if (AccountSdk.getInstance() != null) {
                    Bundle businessParam = new Bundle();
                    businessParam.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    businessParam.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    AccountSdk.getInstance().trackEvent(67262581,
                            businessParam);
                }

                if (selected.isEmpty()) {
                    Toast.makeText(SmsSelectContactActivity.this, R.string.sms_no_select_contact, Toast.LENGTH_SHORT).show();
                } else {
                    List<String> numbers = new ArrayList<>();
                    for (SmsContact contact : selected) {
                        numbers.add(contact.number);
                    }
                    SmsShareUtils.sendSms(SmsSelectContactActivity.this, source, numbers);

                    if (AccountSdk.getInstance() != null) {
                        Bundle businessParam = new Bundle();
                        businessParam.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        businessParam.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        AccountSdk.getInstance().trackEvent(67262581,
                                businessParam);
                    }

                    finish();
                }
            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackBack();
                finish();
            }
        });
	}

    public void loadContacts() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Map<String, List<SmsContact>> data = SmsShareUtils.loadContacts(SmsSelectContactActivity.this);
                if (data == null || data.isEmpty()) {
                    if (AccountSdk.getInstance() != null) {
                        Bundle businessParam = new Bundle();
                        businessParam.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        businessParam.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        AccountSdk.getInstance().trackEvent(67244405,
                                businessParam);
                    }
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    SmsShareUtils.sendSms(SmsSelectContactActivity.this, source, null);

                    finish();
                } else {
                    indexList = SmsShareUtils.sortKeys(data);
                    contacts = SmsShareUtils.flattenContacts(indexList, data);

                    if (adapter != null) {
                        adapter.setContacts(contacts);
                        adapter.notifyDataSetChanged();
                    }

                    if (sideBar != null) {
                        sideBar.setIndexItems(indexList.toArray(new String[indexList.size()]));
                    }
                }
            }
        });
    }

    public final void trackBack() {
        if (AccountSdk.getInstance() != null) {
            Bundle businessParam = new Bundle();
            businessParam.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            businessParam.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            AccountSdk.getInstance().trackEvent(67262581,
                    businessParam);
        }
    }

    public final void applyTheme() {
        if (getTheme() != null) {
            TypedArray typedArray = getTheme().obtainStyledAttributes(R.styleable.SmsSelectBgStyle);
            int color = typedArray.getColor(R.styleable.SmsSelectBgStyle_sms_main_color,
                    getResources().getColor(R.color.sms_bg_color));
            typedArray.recycle();
            SmsShareUtils.setRoundedBackground(sendButton, color, SmsShareUtils.dpToPx(4));
            sideBar.setTextColor(color);
        }
    }
}
