/*
 * Handles a tap on one SKU tab in the product details fragment. The tapped TextView's Integer tag
 * indexes productInfo's SKU list, and that SKU becomes fragment.selectedSku. Its name, prices,
 * discount and spec values are written to both the popup fields and the main page fields. The
 * add-to-cart buttons are then greyed, with the buy prompt shown, when the SKU has no stock or the
 * product's promotion tag is already bought; otherwise they get the normal background. Finally the
 * tapped tab is highlighted.
 */
package com.telmerex.gou2.pages.mall.productdetails;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.pages.api.ProductsSKUSet;
import com.telmerex.gou2.pages.api.SalesPromotionTag;

class SkuClickListener implements View.OnClickListener {
    ProductDetailsPageFragment fragment;

    SkuClickListener(ProductDetailsPageFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {

        TextView skuTab = (TextView) v;

        // The tag must be an Integer set when the tab was built. It is used directly as the list
        // index, so an out-of-range value throws IndexOutOfBoundsException.
        int tabIndex = (Integer) skuTab.getTag();

        // Written to the shared fragment field, so later actions in the fragment see this SKU.
        fragment.selectedSku = fragment.productInfo.getProductsSKUSet().get(tabIndex);

        fragment.skuNameTv.setText(fragment.selectedSku.getName());
        fragment.productNoTv.setText("商品编号：" + fragment.productInfo.getProductNo());
        fragment.pointsPriceTvInPopup.setText(AppHelper.formatPrice(fragment.selectedSku.getPointsPrice()).concat(AppHelper.getMonetaryUnit()));
        fragment.marketPriceTvInPopup.setText(AppHelper.formatPrice(fragment.selectedSku.getMarketPrice()).concat(AppHelper.getMonetaryUnit()));


        SalesPromotionTag tag = fragment.productInfo.getSalesPromotionTag();

        String salesPromotionFlag = "";

        // The coloured promotion prefix is added only when a tag exists and its flag is non-empty;
        // the tag's name is bracketed ahead of the product name.
        if (tag != null && !TextUtils.isEmpty(tag.getTagFlag())) {
            salesPromotionFlag = "<font color=#C80815>【" + tag.getName() + "】</font>";
        }
        fragment.productNameTv.setText(Html.fromHtml(
                salesPromotionFlag +
                        fragment.productInfo.getName()));
        fragment.pointsPriceTv.setText(
                AppHelper.formatPrice(fragment.selectedSku.getPointsPrice()).concat(
                        AppHelper.getMonetaryUnit()));
        fragment.marketPriceTv.setText("￥" + AppHelper.formatPrice(fragment.selectedSku.getMarketPrice()).concat(AppHelper.getMonetaryUnit()));
        // Formats with one decimal place in the default locale, so 8 shows as "8.0" and 7.5 as
        // "7.5", and some locales print a comma instead of a point.
        fragment.discountTv.setText(String.format("%.1f",fragment.selectedSku.getDiscount()) + "折");

        // buyCount is the fragment's current quantity; this listener reads it but does not change
        // it.
        fragment.skuTv.setText("选择商品    " + fragment.joinSpecValues(fragment.selectedSku.getSpecificationValSetOfSku()) + " " + fragment.buyCount + "件");


        ProductsSKUSet sku = fragment.selectedSku;
        // Zero stock greys both buttons and shows the prompt whatever the promotion state;
        // getStock must not return null.
        if(sku.getStock().longValue()==0L){
            fragment.addLayout.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
            fragment.addCarLayout.setBackgroundResource(R.drawable.detail_join_btn_gry);
            fragment.buyPromptTv.setVisibility(View.VISIBLE);
        }else{
            SalesPromotionTag salesPromotionTag = fragment.productInfo.getSalesPromotionTag();
            if (salesPromotionTag != null) {
                if (!TextUtils.isEmpty(salesPromotionTag.getTagFlag())) {
                    // A promotion already bought is treated like zero stock.
                    if (fragment.productInfo.getSalesPromotionTag().isBuyed()) {
                        fragment.addLayout.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
                        fragment.addCarLayout.setBackgroundResource(R.drawable.detail_join_btn_gry);
                        fragment.buyPromptTv.setVisibility(View.VISIBLE);
                    } else {
                        fragment.addLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
                        fragment.addCarLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
                        fragment.buyPromptTv.setVisibility(View.GONE);
                    }
                } else {
                    // A tag without a flag counts as no promotion, giving the normal buttons.
                    fragment.addLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
                    fragment.addCarLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
                    fragment.buyPromptTv.setVisibility(View.GONE);

                }
            } else {
                fragment.addLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
                fragment.addCarLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
                fragment.buyPromptTv.setVisibility(View.GONE);
            }
        }

        // Receives the tapped view itself, so the highlight follows the SKU just selected.
        fragment.highlightSkuTab(skuTab);


    }
};
