/*
 * Turns a list of CategoryBean objects into stacked blocks, each a title plus a grid of the
 * category's children, and a tap on a child opens its fuli info page. The view must be inflated
 * from XML so that onFinishInflate loads its layout and finds the container. A caller then sets
 * the categories, optionally with a column count, and calls populate to build blocks or
 * updateCategoryViews to rebind existing ones. Click listeners read the categories field when a
 * tap happens.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.pages.api.CategoryBean;
import com.telmerex.gou2.widget.MyGridView;

import java.util.ArrayList;

//福利页的分类视图：每个分类一个标题加一个网格
public class MallFuLiItemView extends LinearLayout {

    private LinearLayout categoryContainer;
    private int columnCount=4; //一行几列
    /**
     * The click listeners index into this list when tapped. Replacing it through a setter changes
     * what an existing listener's index points to until the blocks are rebound.
     */
    ArrayList<CategoryBean> categories=new ArrayList<CategoryBean>();

    private String[][] tagNames = {{"自己", "男票", "女盆友", "小盆友", "爸爸妈妈", "基友", "闺蜜们", "同事"}, {"生日", "情人节", "结婚", "乔迁", "感谢", "圣诞节", "新年"}};
    private int[][] tagIcons={{R.drawable.zj, R.drawable.np, R.drawable.npy, R.drawable.xppy, R.drawable.bbmm, R.drawable.jy, R.drawable.gmm, R.drawable.ts},
            {R.drawable.sr, R.drawable.qrj, R.drawable.jh, R.drawable.jnr, R.drawable.qq, R.drawable.gx, R.drawable.sdj, R.drawable.xn}};
    /**
     * Grid adapters and click listeners cast this to Activity, so a non-Activity context fails
     * there with ClassCastException.
     */
    Context context;
    private TypedArray colors;

    public MallFuLiItemView(Context context) {
        super(context);

        this.context = context;
        colors = context.getResources().obtainTypedArray(R.array.mall_home_item_color);
        colors.recycle();
    }

    public MallFuLiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        colors = context.getResources().obtainTypedArray(R.array.mall_home_item_color);
        colors.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is attached to this view itself. The container lookup must come after it,
        // because the container exists only once this inflation is done.
        LayoutInflater.from(context).inflate(R.layout.layout_mall_page_goods_item_view, this, true);
        initContainer();
    }

    private void initContainer() {
        categoryContainer = (LinearLayout) findViewById(R.id.layoutgoodsitem);
    }

    /**
     * Appends blocks without removing earlier ones, so calling it twice on the same list shows
     * each category twice.
     */
    public void populate() {
        addCategoryViews();
    }



    private void addCategoryViews() {

        // 动态添加view，跳过没有子分类的分类
        int categorycount = categories.size();

          for (int j = 0; j < categorycount; j++) {
              // Categories with no children get no block, so block and category indexes can
              // differ. For example, with [A: 0 children, B: 3, C: 2], two blocks are added and
              // their listeners receive 1 and 2.
              if(categories.get(j).getChildren().size()==0){continue;}

              View goodcategory = LayoutInflater.from(context).inflate(
                      R.layout.layout_mall_fuli_page_itemview, null);
              CategoryBean categorybean = categories.get(j);

              TextView goodstext = (TextView) goodcategory.findViewById(R.id.goods_title_name);
              goodstext.setText(categories.get(j).getName());

              MyGridView gridview = (MyGridView) goodcategory
                      .findViewById(R.id.goods_gridview);

              gridview.setNumColumns(columnCount);//一行显示个数

              MallFuLiGridAdapter gadapter = new MallFuLiGridAdapter((Activity) context, 1);
              gadapter.setItems(categorybean.getChildren());
              gridview.setAdapter(gadapter);
              gridview.setOnItemClickListener(new CategoryChildClickListener(this, j));
              categoryContainer.addView(goodcategory);
              invalidate();
          }
    }

    /**
     * This rebinds the blocks already in the container without inflating new ones. Blocks are
     * filled in order from the categories that have children, and categories must hold at least as
     * many such entries as there are blocks.
     */
    public void updateCategoryViews(){
        int childnum = categoryContainer.getChildCount();
        if(childnum>0&&categories.size()>0){
            int j = -1;
            for(int i=0;i<childnum;i++){
                // j starts at -1 and moves to the next category that has children. With the [A, B,
                // C] example, block 0 binds B (j=1) and block 1 binds C (j=2). If too few
                // categories have children, get throws IndexOutOfBoundsException.
                do { j++; } while (categories.get(j).getChildren().size()==0);
                CategoryBean categorybean = categories.get(j);

                View goodcategory = categoryContainer.getChildAt(i);
                TextView goodstext = (TextView) goodcategory.findViewById(R.id.goods_title_name);
                goodstext.setText(categories.get(j).getName());
                MyGridView gridview = (MyGridView) goodcategory.findViewById(R.id.goods_gridview);
                // The column count is applied again here, so a value from setCategoriesWithColumns
                // takes effect on existing blocks.
                gridview.setNumColumns(columnCount);//一行显示个数
                MallFuLiGridAdapter gadapter = new MallFuLiGridAdapter((Activity) context, 1);
                gadapter.setItems(categories.get(j).getChildren());
                gridview.setAdapter(gadapter);
                gridview.setOnItemClickListener(new RebindCategoryChildClickListener(this, j));
            }
        }
    }



    public void setCategories(ArrayList<CategoryBean> categories) {
        this.categories = categories;
        // Resets the column count to 4, dropping any earlier setCategoriesWithColumns value.
        // Neither setter touches the views.
        columnCount=4;
    }
    public void setCategoriesWithColumns(ArrayList<CategoryBean> categories,int columns) {
        columnCount=columns;
        this.categories = categories;
    }

}
