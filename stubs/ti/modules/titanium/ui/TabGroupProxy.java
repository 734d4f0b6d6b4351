// Stand-in for the Titanium SDK's TabGroupProxy: a window that holds tabs.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.proxy.TiWindowProxy;

public class TabGroupProxy extends TiWindowProxy
{
}
