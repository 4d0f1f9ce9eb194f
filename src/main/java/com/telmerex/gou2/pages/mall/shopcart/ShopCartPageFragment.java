/*
 * Shows the logged-in user's shopping cart. onResume asks for the first page of up to 30 items,
 * and the handler classes passed to RestApi receive the replies. cartItems is shared state, read
 * by the adapter and by cartSummary, which computes counts and totals. Each selection change is
 * followed by handing cartItems to the adapter again and rewriting the total and "去结算(n)" labels.
 * Edit mode swaps the settle bar for a delete bar; leaving it sends every item's quantity, and
 * delete sends the selected items with the delete flag. Outside edit mode only items in state "正常"
 * are selected by select-all.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.EventPoster;
import com.telmerex.gou2.event.entity.ViewEvent;
import com.telmerex.gou2.pages.api.MallParam;
import com.telmerex.gou2.pages.api.MallShopCartProductBean;
import com.telmerex.gou2.pages.api.ShopCartProductBean;
import com.telmerex.gou2.pages.api.ShoppingCartParam;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.PageNavigator;

import java.util.ArrayList;
import java.util.Iterator;

public class ShopCartPageFragment extends BaseFragment implements View.OnClickListener {

    private View noLoginView;
    private ListView cartListView;

    /**
     * Package-private fields like this one can be reached by the helper classes in this package
     * that are given this fragment.
     */
    ShopCartAdapter cartAdapter;
    TextView editButton;
    RelativeLayout accountsLayout;
    RelativeLayout deleteLayout;
    View totalPriceLayout;
    View cartHeadLayout;
    TextView cartPromptText;

    private ImageButton selectAllButton;
    private TextView totalPriceText;
    private TextView settleButton;
    private TextView editToDeleteButton;
    private TextView goShoppingButton;
    private TextView goLoginButton;

    /**
     * While true, select-all and areAllSelected count every item whatever its state, and each
     * item's editNum flag is set.
     */
    boolean isEditing = false;
    /**
     * Toggled by the select-all button; refreshSummary recomputes it only when called with 1.
     */
    private boolean isAllSelected = false;

    /**
     * Stays 0 unless arguments hold "ShopCartPageType"; only 1 shows the back button.
     */
    int pageType = 0;

    /**
     * The adapter is given this same list through setItems, and handlers and events change it in
     * place.
     */
    ArrayList<ShopCartProductBean> cartItems = new ArrayList<ShopCartProductBean>();//购物车商品项
    /**
     * Each total refresh calls getCartPoductNumAndAllPrice(cartItems) first and then reads
     * getMcartPoductAllPrice and getMcartPoductNum.
     */
    private MallShopCartProductBean cartSummary;
    /**
     * Kept across view destruction so later onCreateView calls reuse the inflated views.
     */
    private ViewGroup rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaiheApplication.getInstance().getLogger().log("ShopCartPageFragment------------------: onCreate");
        Bundle b = getArguments();
        // With no arguments, pageType keeps its default of 0.
        if (b != null) {
            pageType = b.getInt("ShopCartPageType", 0);
        }
        // Created here, before onCreateView, because initViews reads it for the first labels.
        cartSummary = new MallShopCartProductBean();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and wires all views; later calls reuse rootView and only attach
        // a fresh adapter over cartItems.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.layout_mall_shop_cart_page, null);
            initViews(rootView);
        } else {
            bindAdapter();
        }
        TaiheApplication.getInstance().getLogger().log("ShopCartPageFragment------------------: onCreateView");
        // A reused rootView may still sit in its old container, and Android rejects adding a view
        // that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    /**
     * Builds a new adapter over the current cartItems, so a recreated view shows the items already
     * loaded.
     */
    private void bindAdapter() {
        cartAdapter = new ShopCartAdapter(getActivity(), adapterListener);
        cartAdapter.setItems(cartItems);//更新适配器的内容
        cartListView.setAdapter(cartAdapter);//将适配器重新放入列表中
    }

    private void initViews(ViewGroup viewGroup) {
        initTitleBar(viewGroup, "购物车", this);
        if (pageType == 1) {
            leftBackButton.setVisibility(View.VISIBLE);
            leftBackButton.setOnClickListener(this);
        } else {
            leftBackButton.setVisibility(View.INVISIBLE);
        }
        editButton = (TextView) viewGroup.findViewById(R.id.cart_edit_button);
        editButton.setVisibility(View.VISIBLE);
        editButton.setOnClickListener(this);

        noLoginView = viewGroup.findViewById(R.id.nologin_view);
        totalPriceLayout = viewGroup.findViewById(R.id.shoppingCartTotalPriceLayout);

        // The header is inflated without a parent; it becomes list row 0, which shifts item
        // positions by one.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.shopping_cart_head_layout, null);
        cartHeadLayout = headView.findViewById(R.id.cart_head_layout);
        cartPromptText = (TextView) headView.findViewById(R.id.cart_Prompt_tv);
        cartListView = (ListView) viewGroup.findViewById(R.id.shopping_cart_list);

        View emptyView = viewGroup.findViewById(R.id.empty_view);
        goShoppingButton = (TextView) emptyView.findViewById(R.id.going_shop_btn);
        goLoginButton = (TextView) viewGroup.findViewById(R.id.going_login_btn);
        // The ListView shows emptyView whenever the adapter has no rows.
        cartListView.setEmptyView(emptyView);
        // The header is added before setAdapter; older Android releases throw if addHeaderView
        // comes after it.
        cartListView.addHeaderView(headView);
        cartAdapter = new ShopCartAdapter(getActivity(), adapterListener);
        cartListView.setAdapter(cartAdapter);
        selectAllButton = (ImageButton) viewGroup.findViewById(R.id.cart_select_all_button);
        accountsLayout = (RelativeLayout) viewGroup.findViewById(R.id.accounts_layout);
        totalPriceText = (TextView) viewGroup.findViewById(R.id.cart_count_price_tv);
        settleButton = (TextView) viewGroup.findViewById(R.id.cart_settle_accounts_but);
        deleteLayout = (RelativeLayout) viewGroup.findViewById(R.id.delete_layout);
        editToDeleteButton = (TextView) viewGroup.findViewById(R.id.shopping_cart_edit_to_delete);

        selectAllButton.setOnClickListener(this);
        settleButton.setOnClickListener(this);
        editToDeleteButton.setOnClickListener(this);
        goLoginButton.setOnClickListener(this);
        // These first labels reflect whatever cartItems holds at inflation; later changes rewrite
        // them in the select-all branch and in refreshSummary.
        totalPriceText.setText("总计:" +
                AppHelper.formatPrice(Double.valueOf(cartSummary.getCartPoductAllPrice(cartItems)))
                        .concat(AppHelper.getMonetaryUnit()));
        settleButton.setText("去结算(" + cartSummary.getCartPoductNum(cartItems) + ")");
        goShoppingButton.setOnClickListener(new BackClickListener(this));
        cartListView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        app.getLogger().log("----------------hidden:" + hidden);
    }

    @Override
    public void onClick(View v) {
        if (v == editButton) {
            // Size is read once, before the loops, for both edit-mode branches.
            int listSize = cartItems.size();
            if (!isEditing) {
                isEditing = true;
                editButton.setText("完成");

                accountsLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
                // Entering edit mode flags every item with editNum true, then the adapter is given
                // the list again.
                for (int i = 0; i < listSize; i++) {
                    cartItems.get(i).setEditNum(true);
                }
                //更新适配器的内容
                cartAdapter.setItems(cartItems);
            } else {
                isEditing = false;
                editButton.setText("编辑");

                accountsLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.GONE);
                // Leaving edit mode clears editNum, and any item whose state is not "正常" loses its
                // selection, since only those items stay selectable outside edit mode.
                for (int i = 0; i < cartItems.size(); i++) {
                    cartItems.get(i).setEditNum(false);
                    if (!cartItems.get(i).getState().equals("正常")) {
                        cartItems.get(i).setIssSelectitem(false);
                    }
                }
                // Then all items are sent with delete false; for example, 3 items give a JSON
                // array of 3 entries, each with its count. An empty cart sends nothing.
                if (cartItems != null && listSize > 0) {
                    updateCart(cartItems, false);
                }
            }

        } else if (v == selectAllButton) {
            int listSize = cartItems.size();
            // In edit mode every item is selected; otherwise only "正常" items are, and the others
            // keep their flag. For example, with items [正常, another state] outside edit mode, only
            // the first becomes selected.
            if (!isAllSelected) {
                isAllSelected = true;
                selectAllButton.setBackgroundResource(R.drawable.cart_product_select_on);
                for (int i = 0; i < listSize; i++) {
                    if (isEditing == true) {
                        cartItems.get(i).setIssSelectitem(true);
                    } else if (cartItems.get(i).getState().equals("正常")) {
                        cartItems.get(i).setIssSelectitem(true);
                    }
                }
                //更新适配器
                cartAdapter.setItems(cartItems);
                cartSummary.getCartPoductNumAndAllPrice(cartItems);
                totalPriceText.setText("总计:" +
                        AppHelper.formatPrice(Double.valueOf(cartSummary.getMcartPoductAllPrice()))
                        + AppHelper.getMonetaryUnit());
                settleButton.setText("去结算(" +
                        cartSummary.getMcartPoductNum() + ")");
            } else {
                // Same rule as selecting, but clearing the flags.
                isAllSelected = false;
                selectAllButton.setBackgroundResource(R.drawable.checkbox);
                for (int i = 0; i < cartItems.size(); i++) {
                    if (isEditing == true) {
                        cartItems.get(i).setIssSelectitem(false);
                    } else if (cartItems.get(i).getState().equals("正常")) {
                        cartItems.get(i).setIssSelectitem(false);
                    }
                }
                cartAdapter.setItems(cartItems);
                cartSummary.getCartPoductNumAndAllPrice(cartItems);
                totalPriceText.setText("总计:" +
                        AppHelper.formatPrice(Double.valueOf(cartSummary.getMcartPoductAllPrice()))
                        + AppHelper.getMonetaryUnit());
                settleButton.setText("去结算(" +
                        cartSummary.getMcartPoductNum() + ")");
            }
        } else if (v == settleButton) {
            // The check request gets the whole list; buildCheckJson keeps only the selected items.
            if (hasSelection()) {
                checkCart(cartItems);
            } else {
                MessageToast mToast = new MessageToast(getActivity(), "请选择商品再结算哦！");
                mToast.setGravity(Gravity.BOTTOM, 0, 150);
                mToast.show();
            }
        } else if (v == editToDeleteButton) {
            showDeleteConfirm();
        } else if (v == goLoginButton) {
            // Opens the login page with 1 as its second argument.
            PageNavigator.openLogin(getActivity(), 1);
        } else if (v == leftBackButton) {
            getActivity().finish();
        }
    }

    /**
     * True when getDeleteCartPoductNum counts more than zero, the same figure the delete dialog
     * shows.
     */
    public boolean hasSelection() {
        return cartSummary.getDeleteCartPoductNum(cartItems) > 0;
    }

    /**
     * A ViewEvent carries an updated item as its tag; its event type is the index replaced in
     * cartItems, and its position decides whether select-all is recomputed. Other events are
     * ignored.
     */
    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof ViewEvent) {
            int position;
            ViewEvent e = (ViewEvent) event;
            position = e.getPosition();
            ShopCartProductBean b = (ShopCartProductBean) e.getTag();
            // ArrayList.set throws IndexOutOfBoundsException unless getEventType() lies in
            // 0..size-1.
            cartItems.set(e.getEventType(), b);
            cartAdapter.setItems(cartItems);
            refreshSummary(position);
        }

    }

    /**
     * Only pos 1 re-derives isAllSelected and the select-all image; any other value just
     * recomputes the total and count labels.
     */
    public void refreshSummary(int pos) {
        if (pos == 1) {
            if (areAllSelected()) {
                isAllSelected = true;
                selectAllButton.setBackgroundResource(R.drawable.cart_product_select_on);
            } else {
                isAllSelected = false;
                selectAllButton.setBackgroundResource(R.drawable.checkbox);
            }
        }
        //全选或选择一些选项后更新总价
        cartSummary.getCartPoductNumAndAllPrice(cartItems);
        totalPriceText.setText("总计: "
                + AppHelper.formatPrice(Double.valueOf(cartSummary.getMcartPoductAllPrice())) + AppHelper.getMonetaryUnit());
        settleButton.setText("去结算(" + cartSummary.getMcartPoductNum() + ")");
    }

    /**
     * In edit mode every item must be selected; otherwise only "正常" items are checked. An empty
     * list returns true, and so does a list where, outside edit mode, all "正常" items are selected
     * and the others are not.
     */
    public boolean areAllSelected() {
        boolean isAllSel = true;
        for (ShopCartProductBean item : cartItems) {
            if (isEditing) {
                if (!item.isIssSelectitem()) {
                    isAllSel = false;
                    break;
                }
            } else {
                if (item.getState().equals("正常")) {
                    if (!item.isIssSelectitem()) {
                        isAllSel = false;
                        break;
                    }
                }
            }
        }
        return isAllSel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TaiheApplication.getInstance().getLogger().log("ShopCartPageFragment------------------: onDestroy");
    }


    /**
     * Each resume rebuilds visibility from the login state; a logged-in user also leaves any edit
     * mode, without sending updates, and reloads the cart.
     */
    @Override
    public void onResume() {
        if (!AppHelper.isLoggedIn()) {
            cartListView.setVisibility(View.GONE);
            noLoginView.setVisibility(View.VISIBLE);
            totalPriceLayout.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        } else {
            cartListView.setVisibility(View.VISIBLE);
            noLoginView.setVisibility(View.GONE);
            totalPriceLayout.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }
        if (AppHelper.isLoggedIn()) {
            if (isEditing) {
                isEditing = false;
                editButton.setText("编辑");
                accountsLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.GONE);
            }
            // The cart is requested again on every resume, and ShopCartRequestHandler receives the
            // reply.
            requestCartList();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        TaiheApplication.getInstance().getLogger().log("ShopCartPageFragment------------------: onPause");
        super.onPause();
    }

    @Override
    public void onStart() {
        TaiheApplication.getInstance().getLogger().log("ShopCartPageFragment------------------: onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        TaiheApplication.getInstance().getLogger().log("ShopCartPageFragment------------------: onStop");
        super.onStop();
    }

    /**
     * With nothing counted, a toast asks the user to choose items; otherwise the dialog names the
     * count, and the confirm and cancel listeners get this fragment.
     */
    public void showDeleteConfirm() {
        boolean isSelect = hasSelection();
        if (isSelect) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("请问你确定删除这" + cartSummary.getDeleteCartPoductNum(cartItems) + "种商品吗?")
                    .setPositiveButton("确定", new ConfirmDialogListener(this))
                    .setNegativeButton("取消", new CancelDialogListener(this));
            builder.create().show();
        } else {
            MessageToast mToast = new MessageToast(getActivity(), "你还没有选择商品哦！");
            mToast.setGravity(Gravity.BOTTOM, 0, 150);
            mToast.show();
        }
    }

    /**
     * Collects selected items in list order and sends them with delete true. The result-code 1
     * event is posted at most once, for the first selected item whose promotion tag has a
     * non-empty flag. With nothing selected, the request carries an empty JSON array.
     */
    public void deleteSelectedItems() {
        boolean isPointEvents = false;
        ArrayList<ShopCartProductBean> tempItem = new ArrayList<ShopCartProductBean>();
        for (ShopCartProductBean p : cartItems) {
            if (p.isIssSelectitem()) {
                if (!isPointEvents && p.getSalesPromotionTag() != null &&
                        !TextUtils.isEmpty(p.getSalesPromotionTag().getTagFlag())) {
                    EventPoster.postResultCodeEvent(1);
                    isPointEvents = true;
                }
                tempItem.add(p);
            }
        }
        updateCart(tempItem, true);
    }

    //请求购物车商品列表
    public void requestCartList() {
        // The page request goes under the "searchfactor" key.
        RequestParams params = new RequestParams();
        String jsonParams = buildPageParamsJson();
        params.put("searchfactor", jsonParams);
        RestApi.getShoppingCartProducts(getActivity(), params, new ShopCartRequestHandler(this));
    }

    /**
     * Builds a one-element JSON array with page index 1 and page size 30, so a request covers at
     * most the first 30 cart items.
     */
    public String buildPageParamsJson() {
        ArrayList<MallParam> arrayBean = new ArrayList<MallParam>();
        MallParam pBean = new MallParam();
        pBean.setPageindex(1L);
        pBean.setPagesize(30L);
        arrayBean.add(pBean);
        Gson gson = new Gson();
        return gson.toJson(arrayBean);
    }


    //删除或更新购物车中的商品
    public void updateCart(ArrayList<ShopCartProductBean> list, boolean delete) {
        // Sends the update under "updatingProductSetOfShoppingCart"; RefreshRequestHandler
        // receives the reply.
        RequestParams params = new RequestParams();
        String jsonParams = buildUpdateJson(list, delete);
        params.put("updatingProductSetOfShoppingCart", jsonParams);
        RestApi.updateShoppingCart(getActivity(), params, new RefreshRequestHandler(this));

    }

    /**
     * Makes one entry per item, with the cart ID and quantity as strings, and gives every entry
     * the same delete flag; for example, two items with idDelete true give two entries, each
     * marked for deletion.
     */
    public String buildUpdateJson(ArrayList<ShopCartProductBean> list, boolean idDelete) {
        ArrayList<ShoppingCartParam> arrayBean = new ArrayList<ShoppingCartParam>();
        Iterator<ShopCartProductBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ShoppingCartParam pBean = new ShoppingCartParam();
            ShopCartProductBean bean = iterator.next();
            pBean.setShoppingcartid(String.valueOf(bean.getShoppingCartID()));
            pBean.setIsdelete(idDelete);
            pBean.setCount(String.valueOf(bean.getProductsNumber()));
            arrayBean.add(pBean);
        }
        Gson gson = new Gson();
        return gson.toJson(arrayBean);
    }

    //结算前检查所选商品
    public void checkCart(ArrayList<ShopCartProductBean> list) {
        // The loading dialog is built here but not shown; it goes to SettleRequestHandler together
        // with the stock-check reply.
        RequestParams params = new RequestParams();
        String jsonParams = buildCheckJson(list);
        params.put("checkingProductSetOfShoppingCart", jsonParams);
        LoadingDialog loadingDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.hold_on));
        RestApi.checkStock(getActivity(), params, new SettleRequestHandler(this, loadingDialog));
    }

    /**
     * Sets only the cart ID and keeps selected items only; for example, 3 items with 2 selected
     * give 2 entries.
     */
    public String buildCheckJson(ArrayList<ShopCartProductBean> list) {
        ArrayList<ShoppingCartParam> arrayBean = new ArrayList<ShoppingCartParam>();
        Iterator<ShopCartProductBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ShoppingCartParam pBean = new ShoppingCartParam();
            ShopCartProductBean bean = iterator.next();
            pBean.setShoppingcartid(String.valueOf(bean.getShoppingCartID()));
            if (bean.isIssSelectitem()) {
                arrayBean.add(pBean);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(arrayBean);
    }

    /**
     * Returns a new list of the selected items in their order and leaves the input list unchanged.
     */
    public ArrayList<ShopCartProductBean> filterSelected(ArrayList<ShopCartProductBean> list) {
        ArrayList<ShopCartProductBean> arrayItems = new ArrayList<ShopCartProductBean>();
        Iterator<ShopCartProductBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ShopCartProductBean bean = iterator.next();
            if (bean.isIssSelectitem()) {
                arrayItems.add(bean);
            }
        }
        return arrayItems;
    }

    /**
     * A field initializer runs at construction, before onCreateView, so the listener exists when
     * initViews and bindAdapter pass it to the adapter.
     */
    private BaseListAdapter.OnItemClickListener adapterListener = new NoopItemListener(this);
}
