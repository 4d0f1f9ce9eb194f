/*
 * Fragment that inflates the new-address form layout, sets up its title bar with itself as the
 * click listener, and logs each lifecycle callback to standard output. It looks up none of the
 * form's fields, so the form shows exactly as the layout defines it. The inflated root is kept in
 * rootView and returned to the framework.
 */
package com.telmerex.gou2.pages.mall.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.fragment.BaseFragment;

public class _EditAddressPageFragment extends BaseFragment implements View.OnClickListener {

    private ViewGroup rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("EditAddressPageFragment------------------: onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same form layout that NewAddressPageActivity inflates, here without a parent.
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_mall_address_new_page, null);
        initViews(rootView);
        initData();

        System.out.println("EditAddressPageFragment------------------: onCreateView");

        return rootView;
    }

    private void initData() {
    }

    private void initViews(ViewGroup rootView) {
        // The title text matches the one NewAddressPageActivity sets for its own screen.
        initTitleBar(rootView, "新建收货地址", this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        System.out.println("EditAddressPageFragment------------------: onDestroy");
    }

    @Override
    public void onResume() {
        // Each log line is printed before the super call in onResume, onPause, onStart and onStop,
        // and after it in the other callbacks.
        System.out.println("EditAddressPageFragment------------------: onResume");

        super.onResume();
    }

    @Override
    public void onPause() {
        System.out.println("EditAddressPageFragment------------------: onPause");

        super.onPause();
    }

    @Override
    public void onStart() {
        System.out.println("EditAddressPageFragment------------------: onStart");

        super.onStart();
    }

    @Override
    public void onStop() {
        System.out.println("EditAddressPageFragment------------------: onStop");

        super.onStop();
    }

}
