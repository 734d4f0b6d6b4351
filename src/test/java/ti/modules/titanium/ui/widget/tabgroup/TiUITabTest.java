/*
 * Checks how TiUITab picks its content view. With a TiWindowProxy in the tab's "window" property,
 * it shows that window's view, built in the tab group's activity, and the tab becomes the window's
 * parent. With no window, or a non-window value, it falls back to a black view.
 */
package ti.modules.titanium.ui.widget.tabgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.appcelerator.titanium.proxy.TiWindowProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ti.modules.titanium.ui.TabGroupProxy;
import ti.modules.titanium.ui.TabProxy;

@RunWith(RobolectricTestRunner.class)
public class TiUITabTest
{
	/**
	 * The cast expects a ColorDrawable background. Any other background throws ClassCastException.
	 */
	private static int backgroundColor(View view)
	{
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void showsTheTabsWindowMadeInTheTabGroupsActivity()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TabGroupProxy group = new TabGroupProxy();
		// Only the group gets this activity. The window never does, so the content view's context
		// proves that TiUITab passed the activity on before the view was built.
		group.setActivity(activity);
		TabProxy tab = new TabProxy();
		tab.setTabGroup(group);
		TiWindowProxy window = new TiWindowProxy();
		tab.setProperty("window", window);

		View content = new TiUITab(tab).getContentView();

		// getOrCreateView caches its first view, so this call returns the view TiUITab built
		// rather than making a new one.
		assertSame(window.getOrCreateView().getOuterView(), content);
		assertSame(activity, content.getContext());
		assertSame(tab, window.getParent());
	}

	@Test
	public void showsBlackWithoutAWindow()
	{
		TabProxy noWindow = new TabProxy();
		assertEquals(Color.BLACK, backgroundColor(new TiUITab(noWindow).getContentView()));

		TabProxy notAWindow = new TabProxy();
		// A String is not a window, so it must fall back to black like a missing one.
		notAWindow.setProperty("window", "main");
		assertEquals(Color.BLACK, backgroundColor(new TiUITab(notAWindow).getContentView()));
	}
}
