/*
 * Splits pipe-delimited strings into lists: initClassUrlData puts each segment into welBeans, and
 * initClassData parses each segment as comma-separated fields into three parallel lists of titles,
 * first ids and second ids. Each init method clears its own lists first, so calling it again
 * replaces the previous result rather than appending.
 */
package com.telmerex.gou2.pages.api;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *	Banner 实体
 */
public class BannerBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<String> welBeans = new ArrayList<String>();
	private ArrayList<String> class_title = new ArrayList<String>();
	private ArrayList<String> class_first_id = new ArrayList<String>();
	private ArrayList<String> class_second_id = new ArrayList<String>();

	public ArrayList<String> getWelBeans() {
		return welBeans;
	}

	public void setWelBeans(ArrayList<String> welBeans) {
		this.welBeans = welBeans;
	}

	public ArrayList<String> getClass_title() {
		return class_title;
	}

	public void setClass_title(ArrayList<String> class_title) {
		this.class_title = class_title;
	}

	public ArrayList<String> getClass_first_id() {
		return class_first_id;
	}

	public void setClass_first_id(ArrayList<String> class_first_id) {
		this.class_first_id = class_first_id;
	}

	public ArrayList<String> getClass_second_id() {
		return class_second_id;
	}

	public void setClass_second_id(ArrayList<String> class_second_id) {
		this.class_second_id = class_second_id;
	}

	/**
	 * A null or empty string leaves the three lists cleared. Given "A,1,2|B,3", the second segment
	 * has only two fields and is dropped, giving titles [A], first ids [1], second ids [2]; fields
	 * after the third are ignored.
	 */
	public void initClassData(String picDataUrl) {

		class_title.clear();
		class_first_id.clear();
		class_second_id.clear();

		if (!TextUtils.isEmpty(picDataUrl)) {
			String[] strings = picDataUrl.trim().split("\\|");
			if (strings != null && strings.length > 0) {
				for (int i = 0; i < strings.length; i++) {
					String curParam = strings[i];
					// Each segment needs at least three comma-separated fields, the last of which
					// may be empty. A shorter one is skipped, so the lists stay index-aligned.
					String[] paramStr = curParam.split(",", -1);
					if (paramStr != null && paramStr.length >= 3) {
						class_title.add(paramStr[0]);
						class_first_id.add(paramStr[1]);
						class_second_id.add(paramStr[2]);
					}
				}
			} else {
				String[] paramStr = picDataUrl.trim().split(",");
				if (paramStr != null && paramStr.length >= 3) {
					class_title.add(paramStr[0]);
					class_first_id.add(paramStr[1]);
					class_second_id.add(paramStr[2]);
				}
			}

			System.out.println("class_title:" + class_title.toString());
			System.out.println("class_first_id:" + class_first_id.toString());
			System.out.println("class_second_id:" + class_second_id.toString());
		}

	}

	/**
	 * There is no empty check here, so a null picUrl throws NullPointerException at trim. Blank
	 * inner segments are kept, so "a||b" gives [a, , b], while split drops trailing empty
	 * segments, so "a|b|" gives [a, b].
	 */
	public void initClassUrlData(String picUrl) {

		welBeans.clear();

		String[] strings = picUrl.trim().split("\\|");
		if (strings != null && strings.length > 0) {
			for (int i = 0; i < strings.length; i++) {
				String curUrl = strings[i];
				welBeans.add(curUrl);
			}
		} else {
			welBeans.add(picUrl);
		}

		System.out.println("welBeans:" + welBeans.toString());
	}

}
