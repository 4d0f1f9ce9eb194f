/*
 * Shows the user's message list in a pull-to-refresh list placed inside the shared activity
 * content frame. Pages of news items are fetched through RestApi.getNews using pageIndex and
 * pageSize, and a MessageListHandler either replaces or appends the parsed results, advances
 * pageIndex and hands the list back to the adapter. The activity and its handler share newsList,
 * pageIndex and the loading flag, so every load goes through loadMessages and its handler.
 */
package com.telmerex.gou2.pages.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.NewsBean;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity implements View.OnClickListener{
    FrameLayout contentFrame;


    private View  messageView;
    private PullToRefreshListView messageList;
    private MessageListAdapter adapter;

    /**
     * Shared by the adapter and MessageListHandler: a first load swaps in a new list, while an
     * append load grows this one in place. Either way the adapter is handed the current list
     * afterwards.
     */
    private ArrayList<NewsBean> newsList = new ArrayList<NewsBean>();

    //加载数据部分。
    boolean loading = false;
    /**
     * Starts at 1 and is raised only after a non-empty page arrives, so an empty or failed
     * response asks for the same page again next time. After the first successful load it is 2.
     */
    private long  pageIndex = 1;
    private long  pageSize = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent runs before setContentView, and initPage must come after it because
        // initListView looks up mall_activity_content in that layout.
        readIntent();
        setContentView(R.layout.layout_public_activity_view);
        initPage();
    }

    private void initPage(){

        initTitleBar("我的消息", this);
        initListView();

        // The first load passes false so its result replaces the list instead of being appended.
        loadMessages(false);


    }

    public void readIntent(){
        if(getIntent()!=null){

        }
    }

    //初始化。
    private void initListView(){
        contentFrame = (FrameLayout)findViewById(R.id.mall_activity_content);
        // Inflated without a parent and then added to the frame by hand.
        messageView = LayoutInflater.from(this).inflate(R.layout.layout_mine_message_page, null);
        contentFrame.addView(messageView);

        messageList = (PullToRefreshListView) messageView.findViewById(R.id.message_list);
        // PULL_FROM_END means only a pull at the bottom of the list fires the refresh listener.
        messageList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        messageList.setOnRefreshListener(new MessageRefreshListener(this));
        messageList.setOnLastItemVisibleListener(new MessageLastItemListener(this));

        adapter = new MessageListAdapter(this);
        // The adapter starts with the same (still empty) list instance the handler later fills.
        adapter.setItems(newsList);
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(new MessageItemClickListener(this));
    }



    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onClick(View v) {
        // The back icon and right button do nothing here; only leftBackButton closes the screen.
        if(v == leftBackIcon||v== rightButton){

        }else if(v == leftBackButton){
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and is still passed on to super for default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
    this.finish();
        super.onDestroy();
    }

    //发起消息加载
    public void loadMessages(boolean isAppend){
        RequestParams params = new RequestParams();
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        params.put("searchstr", "");
        params.put("orderbystr", "");
        RestApi.getNews(context, params, new MessageListHandler(isAppend));

    }

    /**
     * loadMore decides whether results are appended or replace the list, and whether the
     * pull-to-refresh indicator is completed in onFinish.
     */
    public class MessageListHandler extends JsonResponseHandler{
        boolean  loadMore  = false;
        public MessageListHandler(boolean loadMore){
            this.loadMore = loadMore;
        }
        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if(response!=null){
                // The JSON is turned back into a string for the parser. A null or empty result
                // shows a "no data" toast and leaves both newsList and pageIndex unchanged.
                ArrayList<NewsBean> temp = ApiResponseParser.parseNewsList(String.valueOf(response));
                if(temp!=null&& temp.size()>0){
                    if(loadMore){
                        newsList.addAll(temp);
                    }else{
                        // Replacing the reference breaks the link with the adapter's old list, so
                        // the setItems call below is what makes the new data visible.
                        newsList = temp;
                    }
                    pageIndex++;
                    adapter.setItems(newsList);
                }else{

                    MessageToast msgToast = new MessageToast(context, "暂无数据");
                    msgToast.setGravity(Gravity.CENTER, 0, 0);
                    msgToast.show();
                }

            }

        }


        @Override
        public void onFailure(int statusCode, org.apache.http.Header[] headers,Throwable throwable, JSONObject errorResponse) {

            super.onFailure(statusCode, headers, throwable, errorResponse);
            // Only a non-null error body produces a toast showing its Desc field; optString yields
            // an empty string if Desc is absent.
            if(errorResponse!=null){
                TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
                String errorDesc = errorResponse.optString("Desc");
                MessageToast msgToast = new MessageToast(context, errorDesc);
                msgToast.setGravity(Gravity.CENTER, 0, 0);
                msgToast.show();
            }

        }

        @Override
        public void onFinish() {
            // Only append loads close the refresh indicator and clear the loading flag; a first
            // load leaves both as they are.
            if(loadMore){
                messageList.onRefreshComplete();
                loading  =false;
            }
            super.onFinish();
        }
    }
}
