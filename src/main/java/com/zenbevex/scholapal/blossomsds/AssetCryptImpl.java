/*
 * Serves the app's bundled script and JSON assets to the Titanium runtime from one in-memory byte
 * blob, through the KrollAssetHelper.AssetCrypt methods. A static initializer builds the blob and
 * a path-to-Range table once, when the class loads. Each open or read call goes through
 * fetchFilteredAssetBytes: it first checks the deploy type and debugger state, then looks up the
 * path's Range and hands that slice to TiVerify.filterDataInRange, which it finds by reflection.
 * An unknown path yields null, while a failed decode yields an empty array.
 */
package com.zenbevex.scholapal.blossomsds;

import android.os.Debug;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * Backing blob that every Range indexes into; it is built once in the static initializer and
	 * shared by all instances.
	 */
	private static final byte[] assetsBytes;
	/**
	 * Read-only map from an asset path, relative and with no leading slash, to its slice of
	 * assetsBytes; its key set is what getAssetPaths exposes.
	 */
	private static final Map<String,Range> assets;

	/**
	 * Locates one asset as a start offset and byte count within assetsBytes; it is not checked
	 * against the blob's size.
	 */
	private static class Range {
		int offset;
		int length;

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}

	/**
	 * Slices are laid out back to back, so an entry's offset is the previous offset plus its
	 * length, e.g. Error.js starts at 0 + 2064 = 2064 and binding.js at 2064 + 256 = 2320. The
	 * last entry ends at 483312 + 16 = 483328, the size initAssetsBytes allocates. An added or
	 * resized asset must shift every later offset and the blob size to keep this layout.
	 */
	private static Map<String,Range> initAssets() {
		Map<String,Range> map = new HashMap<String,Range>();
		map.put("ti.internal/bootstrap.loader.js", new Range(0, 2064));
		map.put("ti.internal/extensions/Error.js", new Range(2064, 256));
		map.put("ti.internal/extensions/binding.js", new Range(2320, 608));
		map.put("ti.internal/extensions/os.js", new Range(2928, 9872));
		map.put("ti.internal/extensions/path.js", new Range(12800, 10112));
		map.put("ti.internal/extensions/process.js", new Range(22912, 576));
		map.put("ti.internal/extensions/tty.js", new Range(23488, 272));
		map.put("ti.main.js", new Range(23760, 608));
		map.put("alloy/CFG.js", new Range(24368, 96));
		map.put("app.js", new Range(24464, 3904));
		map.put("Animator.js", new Range(28368, 7184));
		map.put("PushNotification.js", new Range(35552, 1216));
		map.put("alloy/backbone.js", new Range(36768, 23712));
		map.put("alloy/constants.js", new Range(60480, 6624));
		map.put("alloy/controllers/BaseController.js", new Range(67104, 3536));
		map.put("alloy/controllers/album.js", new Range(70640, 3520));
		map.put("alloy/controllers/attendanceMonthView.js", new Range(74160, 7696));
		map.put("alloy/controllers/attendanceViewer.js", new Range(81856, 3680));
		map.put("alloy/controllers/birthday.js", new Range(85536, 1504));
		map.put("alloy/controllers/busRoute.js", new Range(87040, 6320));
		map.put("alloy/controllers/changePassword.js", new Range(93360, 6896));
		map.put("alloy/controllers/comingSoon.js", new Range(100256, 2000));
		map.put("alloy/controllers/dashboard.js", new Range(102256, 32912));
		map.put("alloy/controllers/emergency.js", new Range(135168, 8560));
		map.put("alloy/controllers/events.js", new Range(143728, 4592));
		map.put("alloy/controllers/examsSchedule.js", new Range(148320, 6448));
		map.put("alloy/controllers/feedback.js", new Range(154768, 6704));
		map.put("alloy/controllers/gallery.js", new Range(161472, 4400));
		map.put("alloy/controllers/holidayList.js", new Range(165872, 4432));
		map.put("alloy/controllers/homeWork.js", new Range(170304, 5712));
		map.put("alloy/controllers/homeWorkDetails.js", new Range(176016, 6816));
		map.put("alloy/controllers/index.js", new Range(182832, 11712));
		map.put("alloy/controllers/login.js", new Range(194544, 9440));
		map.put("alloy/controllers/mealCalendar.js", new Range(203984, 4368));
		map.put("alloy/controllers/messages.js", new Range(208352, 5216));
		map.put("alloy/controllers/messagesDetails.js", new Range(213568, 8288));
		map.put("alloy/controllers/noticeBoard.js", new Range(221856, 4864));
		map.put("alloy/controllers/noticeDetails.js", new Range(226720, 6352));
		map.put("alloy/controllers/resultDetails.js", new Range(233072, 9648));
		map.put("alloy/controllers/results.js", new Range(242720, 4320));
		map.put("alloy/controllers/sentMessages.js", new Range(247040, 4080));
		map.put("alloy/controllers/timeTable.js", new Range(251120, 5312));
		map.put("alloy/controllers/timeTableListView.js", new Range(256432, 4304));
		map.put("alloy/controllers/userView.js", new Range(260736, 4096));
		map.put("alloy/styles/album.js", new Range(264832, 1200));
		map.put("alloy/styles/attendanceMonthView.js", new Range(266032, 2160));
		map.put("alloy/styles/attendanceViewer.js", new Range(268192, 1280));
		map.put("alloy/styles/birthday.js", new Range(269472, 1152));
		map.put("alloy/styles/busRoute.js", new Range(270624, 2000));
		map.put("alloy/styles/changePassword.js", new Range(272624, 2016));
		map.put("alloy/styles/comingSoon.js", new Range(274640, 1520));
		map.put("alloy/styles/dashboard.js", new Range(276160, 3632));
		map.put("alloy/styles/emergency.js", new Range(279792, 2624));
		map.put("alloy/styles/events.js", new Range(282416, 1904));
		map.put("alloy/styles/examsSchedule.js", new Range(284320, 2448));
		map.put("alloy/styles/feedback.js", new Range(286768, 2528));
		map.put("alloy/styles/gallery.js", new Range(289296, 2032));
		map.put("alloy/styles/holidayList.js", new Range(291328, 1840));
		map.put("alloy/styles/homeWork.js", new Range(293168, 2304));
		map.put("alloy/styles/homeWorkDetails.js", new Range(295472, 2864));
		map.put("alloy/styles/index.js", new Range(298336, 3792));
		map.put("alloy/styles/login.js", new Range(302128, 3792));
		map.put("alloy/styles/mealCalendar.js", new Range(305920, 1840));
		map.put("alloy/styles/messages.js", new Range(307760, 2384));
		map.put("alloy/styles/messagesDetails.js", new Range(310144, 2704));
		map.put("alloy/styles/noticeBoard.js", new Range(312848, 1840));
		map.put("alloy/styles/noticeDetails.js", new Range(314688, 2736));
		map.put("alloy/styles/resultDetails.js", new Range(317424, 2864));
		map.put("alloy/styles/results.js", new Range(320288, 1744));
		map.put("alloy/styles/sentMessages.js", new Range(322032, 1136));
		map.put("alloy/styles/timeTable.js", new Range(323168, 1168));
		map.put("alloy/styles/timeTableListView.js", new Range(324336, 2496));
		map.put("alloy/styles/userView.js", new Range(326832, 2448));
		map.put("alloy/sync/localStorage.js", new Range(329280, 1536));
		map.put("alloy/sync/properties.js", new Range(330816, 1472));
		map.put("alloy/sync/sql.js", new Range(332288, 9968));
		map.put("alloy/underscore.js", new Range(342256, 26224));
		map.put("alloy/widget.js", new Range(368480, 1024));
		map.put("alloy/widgets/CalendarViewWidget/controllers/dayViewController.js", new Range(369504, 2784));
		map.put("alloy/widgets/CalendarViewWidget/controllers/monthViewController.js", new Range(372288, 3408));
		map.put("alloy/widgets/CalendarViewWidget/controllers/widget.js", new Range(375696, 3616));
		map.put("alloy/widgets/CalendarViewWidget/styles/dayViewController.js", new Range(379312, 1552));
		map.put("alloy/widgets/CalendarViewWidget/styles/monthViewController.js", new Range(380864, 1232));
		map.put("alloy/widgets/CalendarViewWidget/styles/widget.js", new Range(382096, 1696));
		map.put("alloy/widgets/navBar/controllers/widget.js", new Range(383792, 21456));
		map.put("alloy/widgets/navBar/styles/widget.js", new Range(405248, 4128));
		map.put("alloy.js", new Range(409376, 9504));
		map.put("download.js", new Range(418880, 912));
		map.put("moment.min.js", new Range(419792, 32480));
		map.put("rippleeffect.js", new Range(452272, 800));
		map.put("spinner.js", new Range(453072, 656));
		map.put("ti.cloud/ti.cloud.js", new Range(453728, 28544));
		map.put("_app_props_.json", new Range(482272, 1040));
		map.put("ti.internal/bootstrap.json", new Range(483312, 16));
		return Collections.unmodifiableMap(map);
	}

	/**
	 * CharBuffer.allocate fills every char with zero and leaves position 0 and limit equal to
	 * capacity, so the whole buffer is encoded.
	 */
	private static CharBuffer initAssetsBytes() {
		// The app's encoded scripts are not part of this source; zeros keep the blob's size.
		return CharBuffer.allocate(483328);
	}

	static {
		// ISO-8859-1 maps each char 0 to 255 to a single byte, so 483328 chars become 483328 bytes
		// and char offsets equal byte offsets; array() takes the encoded buffer's backing array.
		assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
		// Runs after assetsBytes is set; neither field is reassigned later.
		assets = initAssets();
	}

	/**
	 * Returns null for a path with no Range, so callers can tell a missing asset apart from one
	 * whose decode failed, which gives an empty stream.
	 */
	@Override
	public InputStream openAsset(String path)
	{
		byte[] bytes = fetchFilteredAssetBytes(path);
		return bytes == null ? null : new ByteArrayInputStream(bytes);
	}

	/**
	 * new String(bytes) decodes with the platform default charset, not the ISO-8859-1 used to
	 * build the blob.
	 */
	@Override
	public String readAsset(String path)
	{
		byte[] bytes = fetchFilteredAssetBytes(path);
		return bytes == null ? null : new String(bytes);
	}

	/**
	 * Returns the unmodifiable map's key set, so callers can iterate it but any attempt to add or
	 * remove paths throws.
	 */
	@Override
	public Collection<String> getAssetPaths()
	{
		return assets.keySet();
	}

	/**
	 * Every open and read call passes through here, so the check below runs before each lookup.
	 */
	private static byte[] fetchFilteredAssetBytes(String path)
	{
		TiApplication app = TiApplication.getInstance();
		// The process ends only when all three hold: an application instance exists, its deploy
		// type is exactly "production", and a debugger is attached; in development or test builds
		// a debugger is allowed.
		if (app != null && "production".equals(app.getAppInfo().getDeployType()) && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			System.exit(1);
		}
		// Lookup is an exact string match, so "/app.js" or "./app.js" will not find the "app.js"
		// entry.
		Range range = assets.get(path);
		return range == null ? null : filterDataInRange(assetsBytes, range.offset, range.length);
	}

	/**
	 * Hands the whole blob plus an offset and length to the runtime method rather than copying the
	 * slice first.
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		// Delegates decoding to TiVerify via reflection
		byte[] result;
		try {
			// Resolved on every call; nothing is cached between calls.
			Class<?> verifyClass = Class.forName("org.appcelerator.titanium.TiVerify");
			// data.getClass() is byte[].class, so this matches a filterDataInRange(byte[], int,
			// int) method.
			Method verifyMethod = verifyClass.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
			// The first invoke argument is the Class object; for a static method Method.invoke
			// ignores that receiver.
			result = (byte[]) verifyMethod.invoke(verifyClass, data, offset, length);
		} catch (Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			// Any reflection or decode failure, including an exception thrown inside the target,
			// is logged and turned into an empty array, so openAsset and readAsset return an empty
			// result instead of null.
			result = new byte[0];
		}
		return result;
	}
}
