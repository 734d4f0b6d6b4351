// Stand-in for the Titanium SDK's TabProxy: a tab, its view and the tab group it belongs to.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

public class TabProxy extends TiViewProxy
{
	private TabGroupProxy tabGroup;
	private TiUIView view;

	public void setTabGroup(TabGroupProxy tabGroup)
	{
		this.tabGroup = tabGroup;
	}

	public TabGroupProxy getTabGroup()
	{
		return tabGroup;
	}

	public void setView(TiUIView view)
	{
		this.view = view;
	}
}
