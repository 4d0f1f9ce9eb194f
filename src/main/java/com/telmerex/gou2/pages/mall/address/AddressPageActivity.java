/*
 * Shows the user's delivery addresses. onCreate reads the type extra, then builds the title bar
 * and the list into the shared content frame. It then requests the list from the server, with an
 * AddressLoadCallback handling the result. The add button opens the new-address page, and address
 * events received in onEventMainThread trigger another load.
 */
package com.telmerex.gou2.pages.mall.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.event.entity.AddressEntity;
import com.telmerex.gou2.pages.api.AddressBean;
import com.telmerex.gou2.util.PageNavigator;

import java.util.ArrayList;

public class AddressPageActivity extends BaseActivity implements View.OnClickListener
{
    private Button addButton;
    private ListView listView;

    FrameLayout contentFrame;
    private View addressView;
    AddressListAdapter adapter;

    /**
     * Handed to the adapter in initAddressList, so the list view shows whatever this list holds.
     */
    ArrayList<AddressBean> addresses = new ArrayList<AddressBean>();
    /**
     * Taken from the starting intent's type extra, or 0 when the extra is absent.
     */
    int addressType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_public_activity_view);

        addressType = getIntent().getIntExtra("type", 0);

        initPage();
    }

    private void initPage()
    {
        initTitleBar("管理收货地址", this);
        initAddressList();

        loadAddresses();
    }

    private void initAddressList()
    {
        // The address layout is inflated and added into this frame of the shared activity layout.
        // The ids below are looked up in addressView rather than in the activity.
        contentFrame = (FrameLayout) findViewById(R.id.mall_activity_content);

        LayoutInflater inflater = LayoutInflater.from(this);
        addressView = inflater.inflate(R.layout.layout_mall_address_page, null);
        contentFrame.addView(addressView);

        addButton = (Button) addressView.findViewById(R.id.add_btn);
        listView = (ListView) addressView.findViewById(R.id.order_list);

        adapter = new AddressListAdapter(this);
        adapter.setItems(addresses);
        listView.setAdapter(adapter);
        // Row taps go to an AddressItemClickListener that holds this activity.
        listView.setOnItemClickListener(new AddressItemClickListener(this));

        // 添加按钮事件
        addButton.setOnClickListener(this);
    }


    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View view)
    {
        // Views are matched by identity. leftBackButton is a BaseActivity field, and tapping it
        // closes this page.
        if (view == addButton) {
            PageNavigator.openNewAddress(this);
        } else if (view == leftBackButton) {
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(Object object)
    {
        // An AddressBean with type 1 causes no reload and any other type does. Every AddressEntity
        // reloads the list.
        if (object instanceof AddressBean) {
            int type = ((AddressBean) object).getType();
            if (type != 1) {
                loadAddresses();
            }
        } else if (object instanceof AddressEntity) {
            AddressEntity addressEntity = (AddressEntity) object;
            if (addressEntity.getType() == 4 || addressEntity.getType() == 3 || addressEntity.getType() != 2) {

            }

            loadAddresses();
        }
    }

    // 从服务器加载地址列表
    public void loadAddresses()
    {
        // Sends an empty RequestParams; the response goes to an AddressLoadCallback built with
        // this activity.
        RestApi.getAddressList(this, new RequestParams(), new AddressLoadCallback(this));
    }
}
