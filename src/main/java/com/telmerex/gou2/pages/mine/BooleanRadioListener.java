/*
 * Sets the activity's isLunarCalendar to "否" when the solar radio is checked and "是" for the lunar
 * radio; any other id leaves it unchanged.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.RadioGroup;

class BooleanRadioListener implements RadioGroup.OnCheckedChangeListener {
    final EditUserInfoActivity activity;
    BooleanRadioListener(EditUserInfoActivity a){
        activity = a;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == activity.solarRadio.getId()){
            activity.isLunarCalendar = "否";
        } else if (id == activity.lunarRadio.getId()){
            activity.isLunarCalendar = "是";
        }
    }
}
