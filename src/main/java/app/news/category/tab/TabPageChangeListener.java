/*
 * Keeps a TabLayout in step with a ViewPager2. Scroll offsets move the tab indicator and text, and
 * a page selection selects the matching tab before passing the position to a callback. The current
 * and previous scroll states are tracked so that a settle which did not follow a drag can skip
 * some intermediate redraws.
 */
package app.news.category.tab;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {

	public int scrollState;
	public int previousScrollState;
	public TabLayout tabLayout;
	public final io.reactivex.rxjava3.functions.Consumer<Integer> pageSelectedCallback;

	@Override
	public void onPageScrollStateChanged(int state) {
		// The previous state must be saved before it is overwritten, because onPageScrolled
		// compares both values.
		this.previousScrollState = this.scrollState;
		this.scrollState = state;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		int scrollState = this.scrollState;
		// States: 0 = idle, 1 = dragging, 2 = settling
		boolean updateText = scrollState != 2 || this.previousScrollState == 1;
		// The indicator update is skipped only for a settle that starts directly from idle
		// (previous state 0).
		boolean updateIndicator = scrollState != 2 || this.previousScrollState != 0;
		this.tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
	}

	@Override
	public void onPageSelected(int position) {
		try {
			TabLayout.Tab tab = this.tabLayout.getTabAt(position);
			if (tab != null) {
				tab.select();
			}
			this.pageSelectedCallback.accept(position);
		} catch (Throwable thrown) {
			// Checked exceptions from the Rx consumer, whose accept declares Throwable, are
			// rethrown unwrapped instead of being converted.
			throw sneakyThrow(thrown);
		}
	}

	public TabPageChangeListener(TabLayout tabView, io.reactivex.rxjava3.functions.Consumer<Integer> onPageSelected) {
		Intrinsics.checkNotNullParameter(tabView, "tabView");
		Intrinsics.checkNotNullParameter(onPageSelected, "onPageSelected");
		this.tabLayout = tabView;
		this.pageSelectedCallback = onPageSelected;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
