/*
 * Collects a refund application for one product of an order. It shows how the product's subtotal
 * splits between points and online payment, takes a reason and optional photos, and posts them
 * through RestApi.applyRefund. The order bean and product index come from the launching intent and
 * are needed, because splitRefundAmount and the submit click index into the order's products.
 * Photos go from a grid tap through showAvatarDialog and ImageSourceDialogListener to the gallery
 * (request 3021) or the camera (3023), then through CropImageActivity (3022) to uploadImage. When
 * the add button is pressed, buildRefundJson joins imgIds into the submitted JSON.
 */
package com.telmerex.gou2.pages.mall.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.AmountEvent;
import com.telmerex.gou2.pages.api.OrdersInfoBeanm;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.StorageUtil;
import com.telmerex.gou2.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RefundOrderInfoActivity extends BaseActivity implements View.OnClickListener {

    FrameLayout contentContainer;
    private View pageView;
    private LinearLayout headLayout;
    private TextView pointsPayText, onlinePayText;
    private EditText reasonEdit;

    private LinearLayout imageLayout;
    private Button addButton;
    private LinearLayout bottomLayout;
    private GridView imageGrid = null;
    PhotoAdapter imageAdapter = null;
    /**
     * These are the grid entries; the first is the placeholder tile's resource id as a string.
     * ImageItemClickListener reads the size of this list.
     */
    ArrayList<String> imageList = null;
    /**
     * Set by ImageItemClickListener to the grid position last tapped.
     */
    int clickedPosition = 0;
    private int selectedIndex = 0;
    /**
     * The directory where camera photos are written; it stays null when StorageUtil returns no
     * path.
     */
    private File imageDir = null;

    /**
     * Filled by splitRefundAmount before initViews writes them into the text views.
     */
    private double pointsPay = 0;
    private double onlinePay = 0;

    private String orderId, reason;

    private OrdersInfoBeanm orderInfo;

    String extraText = "";

    private long ordersProductsId;//订单产品id
    private int productIndex;
    ArrayList<String> imgIds = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path saved in onSaveInstanceState, so a request-3023 result
        // that arrives after the activity was recreated still knows where the photo was written.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        // The extras must be read before initPage, because splitRefundAmount reads orderInfo and
        // productIndex.
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);
        initPage();
    }

    /**
     * Points cover the product subtotal first, and any remainder is paid online. With points 50
     * and subtotal 30, pointsPay is 30 and onlinePay stays 0; with subtotal 80, pointsPay is 50
     * and onlinePay is 30.
     */
    public void splitRefundAmount() {//产品小计与积分实付比较，拆分积分和在线支付金额
        if (orderInfo.getProducts().get(productIndex).getSubTotalPay() <= orderInfo.getPointsPay()) {
            pointsPay = orderInfo.getProducts().get(productIndex).getSubTotalPay();
        } else {
            pointsPay = orderInfo.getPointsPay();
            onlinePay = orderInfo.getProducts().get(productIndex).getSubTotalPay() - pointsPay;
        }
    }

    private void initPage() {
        initTitleBar("退货款申请", this);
        // The split must run before initViews, which displays pointsPay and onlinePay.
        splitRefundAmount();
        initViews();
    }

    public void readIntentExtras() {
        orderId = getIntent().getStringExtra("OrderID");
        productIndex = getIntent().getIntExtra("index", 0);
        orderInfo = (OrdersInfoBeanm) getIntent().getSerializableExtra("OrdersInfoBeanm");

    }

    private void initViews() {
        contentContainer = (FrameLayout) findViewById(R.id.mall_activity_content);
        pageView = LayoutInflater.from(this).inflate(R.layout.layout_refund_order_info_page, null);
        contentContainer.addView(pageView);

        headLayout = (LinearLayout) findViewById(R.id.head_layout);
        pointsPayText = (TextView) findViewById(R.id.refundPointsPay_tv);
        onlinePayText = (TextView) findViewById(R.id.refundOnlinePay_tv);
        reasonEdit = (EditText) findViewById(R.id.refund_cause);
        imageLayout = (LinearLayout) pageView.findViewById(R.id.layout_1);
        addButton = (Button) pageView.findViewById(R.id.addBtn);
        bottomLayout = (LinearLayout) findViewById(R.id.layout03);

        /**
         * 图片
         */
        imageList = new ArrayList<String>();
        // The grid starts with one placeholder tile, which is the last position that
        // ImageItemClickListener accepts for adding a photo.
        imageList.add(String.valueOf(R.drawable.up_pic));
        imageGrid = (GridView) findViewById(R.id.myGrid);
        imageAdapter = new PhotoAdapter(this);
        imageAdapter.setItems(imageList);
        imageGrid.setAdapter(imageAdapter);


        // A double is turned into text by concatenation, so 30 shows as "30.0".
        pointsPayText.setText(pointsPay + "");
        onlinePayText.setText(onlinePay + "");

        addButton.setOnClickListener(this);

        /**
         * 拍照存储目录与点击图片
         */
        String path = StorageUtil.getStoragePath();
        // With no storage path the user is told there is no storage card, and imageDir stays null.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast(this, "存储卡不存在");
        } else {
            imageDir = new File(path);
        }
        imageGrid.setOnItemClickListener(new ImageItemClickListener(this));

    }



    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof AmountEvent) {
            AmountEvent myEvent = (AmountEvent) event;

            // The entry named by the event is removed from both imageList and imgIds, and the grid
            // is rebound.
            imageList.remove(myEvent.getAmount());
            imgIds.remove(myEvent.getAmount());
            imageAdapter.setItems(imageList);
        }

    }


    final void showAvatarDialog() {
        // The item order must match ImageSourceDialogListener: 0 means the local gallery and 1
        // means the camera.
        new AlertDialog.Builder(this).setTitle("设置头像").setItems(new String[]{"选择本地图片", "拍照"},new ImageSourceDialogListener(this)).setNegativeButton("取消", new CancelDialogListener(this)).show();
    }

    private File cameraFile;
    private String photoFileName;

    final void openCameraIfMounted() {
        // The camera is started only when external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            launchCamera();
        } else {
            ToastUtil.showToast(this, "没有可用的存储卡");
        }
    }

    protected void launchCamera() {
        try {
            // The file name comes from the current time in milliseconds. The file is kept in
            // cameraFile so the request-3023 result can pass its path on to cropping.
            photoFileName = System.currentTimeMillis() + ".jpg";
            cameraFile = new File(imageDir, photoFileName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, 3023);
        } catch (Exception e) {
            ToastUtil.showToast(this, "未找到系统相机程序");
        }
    }


    /**
     * 从相册中取回的Uri转换成本机文件资源
     */
    public String getRealPathFromUri(Uri contentUri) {
        String path = null;
        // The result is null when the URI has no authority, the query returns no row, or the DATA
        // column is missing; the caller treats that as a file not found.
        if (!TextUtils.isEmpty(contentUri.getAuthority())) {
            Cursor cursor = managedQuery(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index >= 0) {
                    path = cursor.getString(column_index);
                }
            }
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK, such as a cancel, are ignored, so no photo is added.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3021:
                    // The picked content URI is resolved to a file path before it goes to
                    // cropping.
                    String path = getRealPathFromUri(data.getData());

                    if (!TextUtils.isEmpty(path)) {

                        Intent intent = new Intent(this, CropImageActivity.class);
                        intent.putExtra("PATH", path);
                        startActivityForResult(intent, 3022);
                    } else {
                        ToastUtil.showToast(this, "未在存储卡中找到这个文件");
                    }
                    break;
                // The camera wrote to cameraFile through EXTRA_OUTPUT, so the path comes from that
                // field rather than from data.
                case 3023:
                    app.getLogger().logDebug("将要进行裁剪的图片的路径是 = " + cameraFile.getPath());
                    String pathr = cameraFile.getPath();
                    Intent intent2 = new Intent(this, CropImageActivity.class);
                    intent2.putExtra("PATH", pathr);
                    startActivityForResult(intent2, 3022);
                    break;
                case 3022:
                    // The crop screen returns the cropped file's path in the "PATH" extra, and
                    // that file is uploaded.
                    String imagePath = data.getStringExtra("PATH");
                    app.getLogger().logDebug("裁剪后得到的图片的路径是 = " + imagePath);
                    uploadImage(imagePath);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera file path is saved so onCreate can restore it if the activity is recreated
        // while the camera is open.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getPath());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == leftBackIcon || v == rightButton || v == rightButton) {
        } else if (v == leftBackButton) {
            finish();
        } else if (v == addButton) {

            // Reason and product id are captured at click time, before submitRefund, because
            // buildRefundJson reads these fields.
            reason = reasonEdit.getText().toString().trim();
            ordersProductsId = orderInfo.getProducts().get(productIndex).getOrdersProductsID();

            // A reason that is empty or only whitespace blocks submission and shows a toast.
            if (TextUtils.isEmpty(reason)) {
                MessageToast msgToast = new MessageToast(this, "请填写申请原因");
                msgToast.applyGravity(Gravity.CENTER, 0, 0);
                msgToast.display();
            } else {
                submitRefund();

            }

        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }


    /**
     * The JSON from buildRefundJson is sent as the "dataset" parameter, with a LoadingDialog
     * created for this request.
     */
    public void submitRefund() {
        RequestParams params = new RequestParams();
        params.put("dataset", buildRefundJson());


        RestApi.applyRefund(this, params,
                new RefundApplyResponseHandler(this, new LoadingDialog(this, "提交数据中")));
    }

    /**
     * Builds a one-element JSON array holding one object whose values are all strings; for
     * example, a product id of 123 becomes "orderProductId":"123", and imgIds is joined by
     * AppHelper.joinWithComma.
     */
    public String buildRefundJson() {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderProductId", String.valueOf(ordersProductsId));
        map.put("reason", reason);
        map.put("imgIds", AppHelper.joinWithComma(imgIds));
        list.add(map);
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    //上传图片
    public void uploadImage(final String url) {
        // The server-side name is "refunds_<millis>.png", stored under "/up/Refunds/", whatever
        // the local file is called.
        String file_name = "refunds_" + System.currentTimeMillis() + ".png";

        RequestParams params = new RequestParams();

        try {
            File file = new File(url);
            String name = "/up/Refunds/" + file_name;
            params.put("file", name, file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The upload path has "&thumbnailsize=F" appended, and the handler receives the local path
        // url.
        RestApi.uploadFile("/up/Refunds/" + file_name + "&thumbnailsize=F", params, new UploadImageResponseHandler(this, url));
    }


}
