/*
 * Shows a three-page swipeable introduction with a row of page indicators; the last page holds the
 * button that leaves the guide. onCreate first sets a title-bar layout, then initGuidePages swaps
 * the content view for the pager root. GuidePagerAdapter serves the prebuilt views from
 * guideViews. GuidePageListener keeps the indicators in step with the selected page and wires the
 * enter button when the last page is reached.
 */
package com.telmerex.gou2.pages.splash;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;

import java.util.ArrayList;

public class TeachGuideViewActivity extends BaseActivity implements  View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any setContentView call, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除title栏
        readIntent();
        setContentView(R.layout.layout_public_activity_view);
        initPage();
    }

    private void initPage() {
        initTitleBar("我的账户", this);
        initGuidePages();
    }

    public void readIntent() {

        if (getIntent() != null) {
        }
    }


    private ImageView indicatorView;//指示器
    private ViewPager guidePager;//引导页
    private Button intoButton;//进入按钮

    /**
     * Holds one indicator for each entry in guideViews, index-aligned with the pager positions.
     */
    private ImageView[] indicators;//定义指示器数组

    private ViewGroup guideRoot;
    private ViewGroup indicatorGroup;
    private ArrayList<View> guideViews;

    private void initGuidePages() {

        LayoutInflater mInflater = getLayoutInflater();
        guideViews = new ArrayList<View>();

        View guide1 = mInflater.inflate(R.layout.teachguide_item01, null);
        View guide2 = mInflater.inflate(R.layout.teachguide_item02, null);
        View guide3 = mInflater.inflate(R.layout.teachguide_item03, null);

        guideViews.add(guide1);
        guideViews.add(guide2);
        guideViews.add(guide3);

        //实例化指示器数组
        indicators = new ImageView[guideViews.size()];

        //实例化引导页根布局
        guideRoot = (ViewGroup) mInflater.inflate(R.layout.teach_guide_main,
                null);
        // Both the indicator row and the pager come from the inflated guide root, not from the
        // current content view.
        indicatorGroup = ((ViewGroup) guideRoot.findViewById(R.id.viewGroup));
        guidePager = ((ViewPager) guideRoot.findViewById(R.id.guidePages));

        //循环给数组里添加数据
        for (int i = 0; i < guideViews.size(); i++) {
            indicatorView = new ImageView(this);
            // Fixed size of 32 by 16 pixels; LayoutParams take raw pixels, not dp.
            indicatorView.setLayoutParams(new ViewGroup.LayoutParams(32, 16));
            indicatorView.setPadding(120, 120, 120, 120);
            indicators[i] = indicatorView;
            //第一个指示器为选中状态
            if (i == 0) {
                // Page 0 is the pager's initial position, so its indicator starts focused.
                indicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                indicators[i].setBackgroundResource(R.drawable.page_indicator);
            }
            indicatorGroup.addView(indicators[i]);
        }


        // Replaces the layout set in onCreate with the guide root.
        setContentView(guideRoot);
        //适配器
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        guidePager.setAdapter(adapter);

        //设置监听器
        guidePager.setOnPageChangeListener(new GuidePageListener());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the activity's default key-down handling is
        // skipped.
        return false;
    }


    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }

    /**
     * OnClickListener
     */

    @Override
    public void onClick(View view) {

        // leftBackIcon, rightButton and leftBackButton are compared by identity; only
        // leftBackButton does anything.
        if (view == leftBackIcon || view == rightButton) {

        } else if (view == leftBackButton) {
            finish();
        }
    }

    /**
     * Pages are the views themselves: instantiateItem adds the view at a position to the pager and
     * returns it as the key, which isViewFromObject matches by identity.
     */
    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return guideViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(guideViews.get(position));
        }
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(guideViews.get(position));
            return guideViews.get(position);
        }
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no state.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

    }

    class GuidePageListener implements ViewPager.OnPageChangeListener {
        /**
         * Exposes the outer activity so GuideButtonListener can open pages from it and finish it.
         */
        final TeachGuideViewActivity activity = TeachGuideViewActivity.this;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Runs on every scroll callback while the last page is the left-hand page, so a new
            // GuideButtonListener is set repeatedly, each one replacing the previous.
            if (position == guideViews.size() - 1) {
                intoButton = (Button) guideViews.get(guideViews.size() - 1).findViewById(R.id.into_btn);
                intoButton.setOnClickListener(new GuideButtonListener(this));
            }

        }

        @Override
        public void onPageSelected(int index) {

            // Marks the selected index focused and every other indicator plain; for example, with
            // index 1 of 3, entries 0 and 2 get page_indicator.
            for (int i = 0; i < indicators.length; i++) {
                indicators[index].setBackgroundResource(R.drawable.page_indicator_focused);

                if (index != i) {
                    indicators[i].setBackgroundResource(R.drawable.page_indicator);
                }
            }
        }
    }
}
