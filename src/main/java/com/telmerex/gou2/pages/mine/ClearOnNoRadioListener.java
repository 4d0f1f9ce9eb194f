/*
 * Tracks the marital-status radios. Yes sets isMarried to "是"; no sets "否" and empties the
 * marriage date field, so a date chosen earlier is not kept.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.RadioGroup;

class ClearOnNoRadioListener implements RadioGroup.OnCheckedChangeListener {
    final EditUserInfoActivity activity;
    ClearOnNoRadioListener(EditUserInfoActivity a){
        activity = a;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == activity.marriedYesRadio.getId()){
            activity.isMarried = "是";
        } else if (id == activity.marriedNoRadio.getId()){
            activity.isMarried = "否";
            activity.marryDateView.setText("");
        }
    }
}
