/*
 * Writes a filter-dialog choice back to the tapped filter: it dismisses the dialog, stores the
 * chosen index and its option text, then hands the list to the adapter again so the row shows the
 * choice.
 */
package com.telmerex.gou2.pages.mall.search;

import android.content.DialogInterface;

class FilterOptionClickListener implements DialogInterface.OnClickListener {

    final SearchProductPageFragment fragment;
    final int position;
    final String[] options;

    FilterOptionClickListener(SearchProductPageFragment fragment, int position, String[] options) {
        this.fragment = fragment;
        this.position = position;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.filters.get(position).setIndex(which);
        // options must be the array the dialog showed, or which would pick another filter's text.
        fragment.filters.get(position).setSelecttype(options[which]);
        fragment.categoryAdapter.setItems(fragment.filters);
    }
}
