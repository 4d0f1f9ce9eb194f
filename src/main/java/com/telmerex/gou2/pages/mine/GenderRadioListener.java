/*
 * Sets the activity's gender to "男" for the male radio and "女" for the female radio; any other id
 * leaves it unchanged.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.RadioGroup;

class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {
    final EditUserInfoActivity activity;
    GenderRadioListener(EditUserInfoActivity a){
        activity = a;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == activity.maleRadio.getId()){
            activity.gender = "男";
        } else if (id == activity.femaleRadio.getId()){
            activity.gender = "女";
        }
    }
}
