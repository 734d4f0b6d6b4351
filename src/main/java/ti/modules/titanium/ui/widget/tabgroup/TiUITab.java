/*
 * Builds the view shown for one tab of a tab group. getContentView reads the tab proxy's "window"
 * property and, when it holds a TiWindowProxy, binds that window to the tab group's activity and
 * parents it to the tab before returning its outer view. Otherwise it returns a black placeholder.
 */
package ti.modules.titanium.ui.widget.tabgroup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.proxy.TiWindowProxy;
import org.appcelerator.titanium.view.TiUIView;

import ti.modules.titanium.ui.TabProxy;

public class TiUITab extends TiUIView
{
	public TiUITab(TabProxy tabProxy)
	{
		super(tabProxy);
		// Registers this view on its proxy.
		tabProxy.setView(this);
	}

	/**
	 * Does nothing here.
	 */
	public void onSelectionChange(boolean selected)
	{
	}

	public View getContentView()
	{
		TiWindowProxy windowProxy = getWindowProxy();
		if (windowProxy != null && proxy != null) {
			// Casting to TabProxy relies on the proxy passed to the constructor.
			Activity activity = ((TabProxy)proxy).getTabGroup().getActivity();
			// The activity and parent are set before getOrCreateView, so the view is built in the
			// tab group's activity.
			windowProxy.setActivity(activity);
			windowProxy.setParent(proxy);
			return windowProxy.getOrCreateView().getOuterView();
		} else {
			// No window attached to this tab: show a plain black view instead.
			View dummy = new View(TiApplication.getInstance().getApplicationContext());
			dummy.setBackgroundColor(Color.BLACK);
			return dummy;
		}
	}

	private TiWindowProxy getWindowProxy()
	{
		if (proxy != null) {
			// Any value that is not a TiWindowProxy, including null, makes this method return
			// null.
			Object window = proxy.getProperty("window");
			if (window instanceof TiWindowProxy) {
				return (TiWindowProxy) window;
			}
		}
		return null;
	}
}
