/*
 * Grid adapter for a list of CategoryChild items. Each new cell is inflated, its subviews are
 * cached in a GoodsViewHolder stored as the view's tag, and recycled cells reuse that holder. Only
 * the child's name is bound to the cell.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.CategoryChild;
import com.telmerex.gou2.widget.AutoResizeTextView;

public class CategoryChildGridAdapter extends BaseListAdapter<CategoryChild>
{
    private LayoutInflater inflater;
    /**
     * Zero selects the default goods grid item layout; any other value is inflated in its place.
     */
    private int layoutResId = 0;
    
    public CategoryChildGridAdapter(Activity activity)
    {
        super(activity);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View contentView;
        GoodsViewHolder mViewHolder;
        
        // A null convertView means no recycled cell is available, so the layout is inflated and
        // its subviews are looked up. Otherwise the holder is read back from the tag, which only
        // works for views this adapter created.
        if (convertView == null)
        {
            mViewHolder = new GoodsViewHolder();
            
            if (layoutResId != 0)
            {
                // Inflated with no parent, so the layout params on the XML root are not applied at
                // this point.
                contentView = inflater.inflate(layoutResId, null);
            }
            else
            {
                contentView = inflater.inflate(R.layout.layout_market_page_goods_grid_item, null);
            }
            
            mViewHolder.image = (ImageView) contentView.findViewById(R.id.goods_item_image);
            mViewHolder.nameView = (AutoResizeTextView) contentView.findViewById(R.id.goods_item_name_tv);
            mViewHolder.priceHeadView = (TextView) contentView.findViewById(R.id.goods_item_price_head_tv_1);
            mViewHolder.priceView = (TextView) contentView.findViewById(R.id.goods_item_price_tv_1);
            mViewHolder.sellNumView = (TextView) contentView.findViewById(R.id.goods_sell_num_tv_1);
            
            contentView.setTag(mViewHolder);
        }
        else
        {
            contentView = convertView;
            mViewHolder = (GoodsViewHolder) contentView.getTag();
        }
        
        
        // These text settings run on every bind, not only at inflation, so a recycled cell always
        // shows the name centered on one line, ellipsized at the end, with resizing off.
        mViewHolder.nameView.setGravity(Gravity.CENTER);
        mViewHolder.nameView.setMaxLines(1);
        mViewHolder.nameView.setEllipsize(TextUtils.TruncateAt.END);
        mViewHolder.nameView.setResizeEnabled(false);
        
        mViewHolder.nameView.setText(items.get(position).getName());

        return contentView;
    }
    
    
    
    /**
     * Holds one cell's looked-up subviews so a recycled cell skips findViewById.
     */
    class GoodsViewHolder
    {
        public ImageView image;
        public AutoResizeTextView nameView;
        public TextView priceHeadView;
        public TextView priceView;
        public TextView sellNumView;
    }

}
