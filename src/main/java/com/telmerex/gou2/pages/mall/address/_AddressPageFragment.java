/*
 * Fragment that inflates the address management layout, sets up its title bar with itself as the
 * click listener, and keeps references to the add button and the list view. Each lifecycle
 * callback prints a line naming the fragment and the callback to standard output, so the order of
 * calls shows up in the log.
 */
package com.telmerex.gou2.pages.mall.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.pages.api.ProductSet;

import java.util.ArrayList;

public class _AddressPageFragment extends BaseFragment implements View.OnClickListener {

    private ViewGroup rootView;

    private ListView orderListView;

    private Button addButton;

    ArrayList<ProductSet> productList = new ArrayList<ProductSet>();

    /**
     * Paging state: it starts at page 1 with 8 items per page and no load in progress.
     */
    private boolean loading = false;
    private long pageNumber = 1;
    private long pageSize = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("AddressPageFragment------------------: onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's XML layout parameters are not
        // resolved against container; the root is then passed to initViews.
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_mall_address_page, null);
        initViews(rootView);
        initData();

        System.out.println("AddressPageFragment------------------: onCreateView");

        return rootView;
    }

    private void initData() {
    }

    private void initViews(ViewGroup rootView) {
        initTitleBar(rootView, "管理收货地址", this);

        addButton = (Button) rootView.findViewById(R.id.add_btn);
        orderListView = (ListView) rootView.findViewById(R.id.order_list);
    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        System.out.println("AddressPageFragment------------------: onDestroy");
    }

    @Override
    public void onResume() {
        // The log line is printed before the super call in onResume, onPause, onStart and onStop,
        // but after it in onCreate, onCreateView and onDestroy.
        System.out.println("AddressPageFragment------------------: onResume");

        super.onResume();
    }

    @Override
    public void onPause() {
        System.out.println("AddressPageFragment------------------: onPause");

        super.onPause();
    }

    @Override
    public void onStart() {
        System.out.println("AddressPageFragment------------------: onStart");

        super.onStart();
    }

    @Override
    public void onStop() {
        System.out.println("AddressPageFragment------------------: onStop");

        super.onStop();
    }

}
