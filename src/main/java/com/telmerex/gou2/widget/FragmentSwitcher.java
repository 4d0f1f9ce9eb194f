/*
 * Keeps FragmentTab objects keyed by tag and swaps which one fills a single container view.
 * switchTo builds one transaction. It asks the old tab to unselect and the new one to select, or
 * the same tab to reselect, so each tab can add, attach or detach its fragment. It commits only if
 * those callbacks queued an operation. showFragment works apart from the tabs: it replaces the
 * container content with a fragment pushed on the back stack under its class name.
 */
package com.telmerex.gou2.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;

public class FragmentSwitcher {

	FragmentManager fragmentManager;
	int containerId;
	FragmentTab<?> current;
	HashMap<String, FragmentTab> tabs = new HashMap<String, FragmentTab>();

	public FragmentSwitcher(FragmentManager fragmentManager, int containerId) {
		this.fragmentManager = fragmentManager;
		this.containerId = containerId;
	}

	public FragmentTab<?> getCurrent() {
		return this.current;
	}

	public void addTab(FragmentTab<?> tab) {
		// A later tab with the same tag replaces the earlier entry.
		tabs.put(tab.getTag(), tab);
	}

	public void selectTab(String tag) {
		// An unknown tag yields null, which unselects the current tab and leaves none selected.
		switchTo(tabs.get(tag));
	}

	public void switchTo(FragmentTab<?> newInstance) {
		FragmentTransaction ft = fragmentManager
				.beginTransaction().disallowAddToBackStack();
		// Reference comparison; when both are null nothing is queued and nothing is committed.
		if (this.current == newInstance) {
			if (this.current != null)
				this.current.onTabReselected(this.current, ft, containerId);
		} else {
			if (this.current != null) {
				this.current.onTabUnselected(this.current, ft, containerId);
			}
			this.current = newInstance;
			if (this.current != null) {
				this.current.onTabSelected(this.current, ft, containerId);
			}
		}
		// Committing with state loss lets a switch go through even after the activity has saved
		// its state.
		if (!ft.isEmpty()) {
			ft.commitAllowingStateLoss();
		}
	}

	public void showFragment(Fragment frag) {
		FragmentManager fm = fragmentManager;
		FragmentTransaction ft = fm.beginTransaction();
		// If a fragment of this class is already tagged, matching back-stack entries are popped
		// inclusively before the new entry is pushed.
		if (fm.findFragmentByTag(frag.getClass().getName()) != null) {
			for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
				FragmentManager.BackStackEntry backStackEntryAt = fm.getBackStackEntryAt(i);
				if (frag.getClass().getName().equals(backStackEntryAt.getName())) {
					fm.popBackStack(backStackEntryAt.getName(),
							FragmentManager.POP_BACK_STACK_INCLUSIVE);
				}
			}
		}
		ft.addToBackStack(frag.getClass().getName());
		ft.replace(this.containerId, frag, frag.getClass().getName())
				.commitAllowingStateLoss();
	}

}
