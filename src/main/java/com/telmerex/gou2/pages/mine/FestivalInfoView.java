/*
 * A self-inflating LinearLayout that holds the festival section of the profile form. After
 * inflation it wires an expandable list to helper listener classes that receive this view. When
 * the config switch is on, it shows a loading dialog and requests the festival list through
 * RestApi.getFestivals, with FestivalLoadHandler handling the reply. Otherwise it hides itself.
 * EditUserInfoActivity reads the selections through getAdapter and treats a null adapter as "no
 * festival section".
 */
package com.telmerex.gou2.pages.mine;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.LoadDialogFragment;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.pages.api.ChildFestivalInfo;
import com.telmerex.gou2.pages.api.FestivalBean;
import com.telmerex.gou2.pages.api.TaiheConfigBean;
import com.telmerex.gou2.util.DialogUtil;
import com.telmerex.gou2.widget.CustomExpandableListView;
import com.telmerex.gou2.widget.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class FestivalInfoView extends LinearLayout {

    Context context;

    /**
     * Starts as an empty list rather than null.
     */
    ArrayList<FestivalBean> festivals = new ArrayList<FestivalBean>();

    CustomExpandableListView festivalList;

    /**
     * No initializer and not assigned in this class. Until it is assigned, getAdapter returns
     * null.
     */
    FestivalListAdapter adapter;

    public LoadDialogFragment loadingDialog;

    ExpandableListView.OnGroupClickListener groupClickListener = new FestivalGroupClickListener(this);

    ExpandableListView.OnChildClickListener childClickListener = new FestivalChildClickListener(this);

    TaiheConfigBean config;

    private TextView tipView1;

    private TextView tipView2;

    public FestivalInfoView(Context context) {
        super(context);
        this.context = context;
        // Both constructors read the config from the session, so it must be stored before this
        // view is inflated, because onFinishInflate dereferences it.
        config = (TaiheConfigBean) TaiheApplication.getInstance().getSessionStore().get("TaiheConfigBean");
    }

    public FestivalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        config = (TaiheConfigBean) TaiheApplication.getInstance().getSessionStore().get("TaiheConfigBean");
    }

    public FestivalListAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(context).inflate(
                R.layout.public_festival_page, this, true);
        initViews();
        // Only a switch value of exactly 1 starts the load. Any other value leaves the section
        // hidden.
        if(config.getSwitch2In5().longValue()==1){
            showLoading("正在查询，请稍后");
            loadFestivals();
        }else{
            setVisibility(GONE);
        }
    }

    private void initViews() {
        tipView1 = (TextView) findViewById(R.id.NSelectNTip_tv_1);
        tipView2 = (TextView) findViewById(R.id.NSelectNTip_tv_2);
        // The tip text from the config is rendered as HTML.
        tipView1.setText(Html.fromHtml(config.getNSelectNTip()));
        festivalList = (CustomExpandableListView) findViewById(R.id.expandabllist);
        // A transparent cache hint, an empty selector and no group indicator keep the list's
        // default visuals out of the way.
        festivalList.setCacheColorHint(0);
        festivalList.setSelector(new ColorDrawable(0));
        festivalList.setGroupIndicator(null);
        festivalList.setOnGroupClickListener(groupClickListener);
        festivalList.setOnChildClickListener(childClickListener);
        festivalList.setOnGroupExpandListener(new FestivalGroupExpandListener(this));
        // The view starts hidden in both branches of onFinishInflate.
        this.setVisibility(GONE);
    }

    /**
     * The picker opens on today's date. FestivalDateSetListener gets both the row's text view and
     * the ChildFestivalInfo that the picked date belongs to.
     */
    public void showDatePicker(TextView currentTextView, ChildFestivalInfo festivalInfo) {
        Calendar calendar = Calendar.getInstance();

        new DatePickerDialog(context, 0,
                new FestivalDateSetListener(this,currentTextView, festivalInfo),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH), true).show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void loadFestivals() {

        RequestParams params = new RequestParams();

        RestApi.getFestivals(context, params, new FestivalLoadHandler(this));

    }

    public void showLoading(String message){
        // The dialog is kept in the public field so that other classes can reach it. It gets view
        // and cancel callbacks tied to this view.
        loadingDialog =  DialogUtil.showLoadDialog(context, R.drawable.progress_loading2,
                message);
        loadingDialog.setViewListener(new FestivalDialogCallback(this));
        loadingDialog.setCancelListener(new FestivalCancelListener(this));
    }

}
