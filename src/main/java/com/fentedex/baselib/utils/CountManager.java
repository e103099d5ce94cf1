/*
 * Tracks funnel events. A singleton maps each funnel id string to an ordered array of event ids,
 * and callers report an event by its index in that array. Reporting happens only while the saved
 * user's reportState is 1. Each reported event id is appended to the user's comma-delimited
 * funnelEventReported string and saved, so an id that is already in that string is not sent again.
 * A report goes to the MobclickAgent analytics SDK and, through OkHttp, to an HTTP endpoint whose
 * result is only logged. reportAiUsage turns per-feature use counts into report calls at chosen
 * thresholds.
 */
package com.fentedex.baselib.utils;

import androidx.activity.TextLogHelpers;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Set;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.feature.AiFeature;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class CountManager {

	/**
	 * Funnel ids are decimal strings because they are the map keys and are passed as strings to
	 * the report methods. The constructor fills the map from these values, so a value reassigned
	 * later no longer matches its key.
	 */
	public static String FUNNEL_ID_1678 = String.valueOf(1678);
	public static String FUNNEL_ID_1679 = String.valueOf(1679);
	public static String FUNNEL_ID_1680 = String.valueOf(1680);
	public static String FUNNEL_ID_1681 = String.valueOf(1681);
	public static String FUNNEL_ID_1682 = String.valueOf(1682);
	public static String FUNNEL_ID_1683 = String.valueOf(1683);

	public static String FUNNEL_ID_1685 = String.valueOf(1685);
	public static String picEnhanceFunnelId = String.valueOf(1686);
	public static String FUNNEL_ID_1687 = String.valueOf(1687);
	public static String FUNNEL_ID_1688 = String.valueOf(1688);
	public static String FUNNEL_ID_1689 = String.valueOf(1689);
	public static String drawingFunnelId = String.valueOf(1690);
	public static String FUNNEL_ID_1691 = String.valueOf(1691);
	public static String FUNNEL_ID_1692 = String.valueOf(1692);
	public static String FUNNEL_ID_1693 = String.valueOf(1693);
	public static String FUNNEL_ID_1694 = String.valueOf(1694);
	public static String FUNNEL_ID_1695 = String.valueOf(1695);
	public static String FUNNEL_ID_1696 = String.valueOf(1696);
	public static String FUNNEL_ID_1697 = String.valueOf(1697);
	public static String FUNNEL_ID_1698 = String.valueOf(1698);

	public static String FUNNEL_ID_1866 = String.valueOf(1866);
	public static String FUNNEL_ID_1867 = String.valueOf(1867);
	public static String FUNNEL_ID_1875 = String.valueOf(1875);
	public static String FUNNEL_ID_1880 = String.valueOf(1880);

	public static String FUNNEL_ID_2002 = String.valueOf(2002);
	public static String brinoBexImgFunnelId = String.valueOf(2003);

	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built instance to other
	 * threads. The second null check inside the lock stops two threads that both saw null from
	 * each creating an instance.
	 */
	public volatile static CountManager instance;
	public static CountManager getInstance() {
		if (instance == null) {
			synchronized (CountManager.class) {
				if (instance == null) {
					instance = new CountManager();
				}
			}
		}
		return instance;
	}

	/**
	 * The position of an event id in each array is the eventIndex callers pass. Inserting or
	 * reordering entries therefore changes which event an existing call reports.
	 */
	public final HashMap<String, int[]> eventIdsByFunnel = new HashMap<>();

	public CountManager() {
		// Ids need not be ascending within an array. For funnel 1678, index 4 reports 23661 and
		// index 5 reports 26552.
		eventIdsByFunnel.put(FUNNEL_ID_1678, new int[]{23500, 23501, 23502, 23503, 23661, 26552, 23504, 23505, 23506, 23507, 23508, 23509});
		eventIdsByFunnel.put(FUNNEL_ID_1679, new int[]{23510, 23511, 23512, 23513});
		eventIdsByFunnel.put(FUNNEL_ID_1680, new int[]{23514, 23636, 23515, 23516, 23517, 23518, 23519, 23520});
		eventIdsByFunnel.put(FUNNEL_ID_1681, new int[]{23521, 23638, 23522, 23523, 23524, 23525, 23526, 23527, 23528});
		eventIdsByFunnel.put(FUNNEL_ID_1682, new int[]{23529, 23637, 23530, 23531, 23532, 23533, 23534, 23535});
		eventIdsByFunnel.put(FUNNEL_ID_1683, new int[]{23536, 23639, 23537, 23538, 23539, 23540, 23541, 23542, 23543});
		eventIdsByFunnel.put(FUNNEL_ID_1685, new int[]{23544, 23545, 23546, 23548, 23549, 23662});
		eventIdsByFunnel.put(picEnhanceFunnelId, new int[]{23550, 23551, 23552, 23554, 23555, 23556, 23557});
		eventIdsByFunnel.put(FUNNEL_ID_1687, new int[]{23558, 23559, 23560, 23561, 23562, 23563, 23564});
		eventIdsByFunnel.put(FUNNEL_ID_1688, new int[]{23565, 23566, 23567, 23568, 23569, 23570, 23571, 23572});
		eventIdsByFunnel.put(FUNNEL_ID_1689, new int[]{23573, 23640, 23574, 23575, 23576, 23580, 23581, 23582});
		eventIdsByFunnel.put(drawingFunnelId, new int[]{23583, 23641, 23584, 23585, 23586, 23587, 23589, 23588, 23590});
		eventIdsByFunnel.put(FUNNEL_ID_1691, new int[]{23591, 23592, 23593, 23595, 23596, 23612});
		eventIdsByFunnel.put(FUNNEL_ID_1692, new int[]{23597, 23598, 23599, 23601, 23602, 23603, 23604});
		eventIdsByFunnel.put(FUNNEL_ID_1693, new int[]{23605, 23606, 23607, 23609, 23610, 23611});
		eventIdsByFunnel.put(FUNNEL_ID_1694, new int[]{23613, 23614, 23615, 23617, 23618, 23619, 23620});
		eventIdsByFunnel.put(FUNNEL_ID_1695, new int[]{23621, 23622, 23623, 23625, 23626, 23627});
		eventIdsByFunnel.put(FUNNEL_ID_1696, new int[]{23628, 23629, 23630, 23632, 23633, 23634, 23635});
		eventIdsByFunnel.put(FUNNEL_ID_1697, new int[]{23643, 23663, 23645, 23646, 23647, 23648, 23649, 23650});
		eventIdsByFunnel.put(FUNNEL_ID_1698, new int[]{23651, 23664, 23653, 23654, 23655, 23657, 23658, 23659, 23660});
		eventIdsByFunnel.put(FUNNEL_ID_1866, new int[]{25178, 25179, 25180, 25181, 25182, 25183, 25184});
		eventIdsByFunnel.put(FUNNEL_ID_1867, new int[]{25185, 25186, 25187, 25188, 25189, 25190, 25191, 25192});
		eventIdsByFunnel.put(FUNNEL_ID_1875, new int[]{25280, 25281, 25282, 25300, 25283, 25284, 25285});
		eventIdsByFunnel.put(FUNNEL_ID_1880, new int[]{25301, 25302, 25303, 25304, 25305, 25306, 25307, 25308, 25309});
		eventIdsByFunnel.put(FUNNEL_ID_2002, new int[]{26504, 26505, 26506, 26507, 26508, 26509, 26510});
		eventIdsByFunnel.put(brinoBexImgFunnelId, new int[]{26511, 26512, 26513, 26514, 26515, 26516, 26517, 26518, 26519, 26520});
	}

	/**
	 * Joins all funnel ids with commas, in HashMap iteration order, which is unspecified. The
	 * trailing comma is dropped by taking the substring up to length - 1. The early return on an
	 * empty map avoids substring(0, -1) on an empty builder, which would throw.
	 */
	public final String getFunnelIds() {
		StringBuilder sb = new StringBuilder("");
		Set<String> keySet = eventIdsByFunnel.keySet();
		if (eventIdsByFunnel.isEmpty()) return "";
		for (String funnelId : keySet) {
			sb.append(funnelId);
			sb.append(",");
		}
		AppLog.log("tracker funnel event id -> " + sb.substring(0, sb.length() - 1));
		return sb.substring(0, sb.length() - 1);
	}

	/**
	 * 上报漏斗事件
	 *
	 * @param eventIndex 事件在对应漏斗下的索引位（eventIds 对应的下标值）
	 * @param funnelId   漏斗ID
	 */
	public final void reportFunnelEvent(int eventIndex, String funnelId) {
		// Any reportState other than 1 turns reporting off. Nothing is recorded in that case, so
		// the same event can still be reported later once the state is 1.
		final boolean b = UserManage.getUserBean().reportState == 1;
		if (!b) {
			AppLog.log("tracker funnel 不进行上报");
			return;
		}
		final UserBean u = UserManage.getUserBean();
		final int[] eventIds = eventIdsByFunnel.get(funnelId);
		// An unknown funnel id returns silently, without logging.
		if (null == eventIds) return;
		if (eventIndex >= eventIds.length || eventIndex < 0) {
			AppLog.log("funnel reportEvent: 事件索引超出事件集合");
			return;
		}
		String funnelEventReported = u.funnelEventReported;
		TextLogHelpers.logJoined("tracker funnelEventReported = ", funnelEventReported);
		int eventId = eventIds[eventIndex];
		// The id is matched together with its trailing comma against the stored string. That
		// string is the only record of what has already been sent.
		boolean allowReport = !funnelEventReported.contains(eventId + ",");
		String s = "tracker 漏斗事件上报 -- " + "allowReport：" + allowReport + " -- " +
							"funnelId：" + funnelId + " -- " +
							"eventId：" + eventId + " -- " +
							"eventIndex：" + eventIndex + " -- " + "";
		AppLog.log(s);
		if (allowReport) {
			// Worked example: starting from "", reporting 23550 gives ",23550,". Reporting 23551
			// next gives ",23550,,23551,", which the replaceAll turns into ",23550,23551,".
			u.funnelEventReported += "," + eventId + ",";
			// 排除连续逗号
			u.funnelEventReported = u.funnelEventReported.replaceAll(",,", ",");
			// The user record is saved before any network call. A failed request therefore still
			// leaves the id marked as reported, and it is not retried.
			UserManage.saveUserBean();

			HashMap<String, Object> map = new HashMap<>();
			int eventItemId = eventId;
			map.put("funnelId", funnelId);
			map.put("eventItemId", eventItemId);
			String s1 = String.valueOf(eventItemId);
			TextLogHelpers.logJoined("tracker 友盟埋点 - 事件ID = ", s1);
			// The analytics event name is the event id as a string, with funnelId and eventItemId
			// as attributes.
			MobclickAgent.onEventObject(AppContextHolder.context, s1, map);

			OkHttpClient okHttpClient = DataService.getOkHttpClient();
			AppContextHolder.init();
			String acsparam = AttributionManager.getEncryptedParams();
			String key = "YOUR_APP_KEY";
			RequestBody build = new FormBody.Builder()
					.add("acsparam", acsparam)
					.add("key", key)
					.add("eventid", String.valueOf(eventId))
					.build();
			// This request carries acsparam, key and eventid in the URL query string and is sent
			// with GET.
			Request request = new Request.Builder()
					.addHeader("Content-Type", "text/plain")
					.url("https://events.example/service/reportevent?acsparam=" + acsparam + "&key=" + key + "&eventid=" + eventId)
					.get()
					.build();
			Call call = okHttpClient.newCall(request);
			FunnelEventCallback callback = new FunnelEventCallback(eventId);
			// enqueue runs the request asynchronously, and the callback only logs. This method
			// returns before any response arrives and never learns of a failure.
			call.enqueue(callback);
		}
	}

	/**
	 * 上报漏斗链事件：eventIndex 大于 0 时，只有上一个事件（eventIndex - 1）已上报，才上报当前事件
	 *
	 * @param eventIndex 事件在对应漏斗下的索引位（eventIds 对应的下标值）
	 * @param funnelId   漏斗ID
	 */
	public final void reportChainedFunnelEvent(int eventIndex, String funnelId) {
		// For eventIndex 0, previousIndex is clamped to 0 so the chain log below can still index
		// the array. The prerequisite check itself applies only when eventIndex > 0.
		int previousIndex = Math.max(eventIndex - 1, 0);
		final boolean b = UserManage.getUserBean().reportState == 1;
		if (!b) {
			AppLog.log("tracker funnel 不进行上报");
			return;
		}
		final UserBean u = UserManage.getUserBean();
		final int[] eventIds = eventIdsByFunnel.get(funnelId);
		if (null == eventIds) return;
		if (eventIndex >= eventIds.length || eventIndex < 0) {
			AppLog.log("funnel reportEvent: 事件索引超出事件集合");
			return;
		}
		String funnelEventReported = u.funnelEventReported;
		TextLogHelpers.logJoined("tracker funnelEventReported = ", funnelEventReported);
		int eventId = eventIds[eventIndex];
		boolean allowReport = !funnelEventReported.contains(eventId + ",");
		// Worked example for funnel 1679 with eventIndex 2: 23512 is reported only if 23511 is
		// already in funnelEventReported and 23512 is not. Index 0 needs no prerequisite.
		if (eventIndex > 0) { // 也可判断 != 0
			// 结构：判断母体事件是否上报
			allowReport = funnelEventReported.contains(eventIds[previousIndex] + ",") && allowReport;
		}
		String chainLog = "tracker 漏斗事件上报 funnel" + " -- 继承自=" + eventIds[previousIndex] + "；其 index=" + previousIndex + "；上报的 eventIndex=" + eventIndex + " -- ";
		AppLog.log(chainLog);
		String s = "tracker 漏斗事件上报 -- " + "allowReport：" + allowReport + " -- " +
							"funnelId：" + funnelId + " -- " +
							"eventId：" + eventId + " -- " +
							"eventIndex：" + eventIndex + " -- " + "";
		AppLog.log(s);
		if (allowReport) {
			u.funnelEventReported += "," + eventId + ",";
			// 排除连续逗号
			u.funnelEventReported = u.funnelEventReported.replaceAll(",,", ",");
			UserManage.saveUserBean();

			HashMap<String, Object> map = new HashMap<>();
			int eventItemId = eventId;
			map.put("funnelId", funnelId);
			map.put("eventItemId", eventItemId);
			String s1 = String.valueOf(eventItemId);
			TextLogHelpers.logJoined("tracker 友盟埋点 - 事件ID = ", s1);
			MobclickAgent.onEventObject(AppContextHolder.context, s1, map);

			AppContextHolder.context.getApplicationContext();
			// Here the parameters are handed to DataService.getEnqueue as a form body rather than
			// a query string. The outcome is only logged by FunnelEventFinalCallback.
			DataService.getEnqueue("https://events.example/service/reportevent", new FormBody.Builder()
							.add("acsparam", AttributionManager.getEncryptedParams())
							.add("key", "YOUR_APP_KEY")
							.add("eventid", String.valueOf(eventId))
							.build(),
					new FunnelEventFinalCallback(eventId));
		}
	}

	/**
	 * 上报AI服务使用情况
	 *
	 * @param id 服务ID
	 */
	public final void reportAiUsage(int id) {
		// Dispatches on the feature id, and ids that match no branch do nothing. Each branch keeps
		// its own use counter.
		if (id == AiFeature.AI_MUSCLE.id) {
			UserManage.getFuncUseCount(AiFeature.AI_MUSCLE.id);
		} else if (id == AiFeature.AI_PIC_ENHANCE.id) {
			// The count is incremented and saved before it is read back, so the first use sees 1.
			UserManage.getUserBean().picEnhanceUseCount++;
			UserManage.saveUserBean();
			int picEnhanceUseCount = UserManage.getUserBean().picEnhanceUseCount;
			// Uses 1, 3 and 5 report indices 3, 4 and 5. From the tenth use on, index 6 is
			// requested, and the reported check skips it once recorded.
			if (picEnhanceUseCount == 1) {
				reportFunnelEvent(3, picEnhanceFunnelId);
			} else if (picEnhanceUseCount == 3) {
				reportFunnelEvent(4, picEnhanceFunnelId);
			} else if (picEnhanceUseCount == 5) {
				reportFunnelEvent(5, picEnhanceFunnelId);
			} else if (picEnhanceUseCount > 9) {
				reportFunnelEvent(6, picEnhanceFunnelId);
			}
		} else if (id == AiFeature.AI_DRAWING.id) {
			// This branch reads text_to_picture_use but does not increment it. Exact counts 1, 3,
			// 5 and 10 map to indices 5, 7, 6 and 8, which are event ids 23587, 23588, 23589 and
			// 23590 in ascending order.
			int use = PrefsUtils.getPrefs().getInt("text_to_picture_use", 0);
			if (use == 1) {
				reportFunnelEvent(5, CountManager.drawingFunnelId);
			} else if (use == 3) {
				reportFunnelEvent(7, CountManager.drawingFunnelId);
			} else if (use == 5) {
				reportFunnelEvent(6, CountManager.drawingFunnelId);
			} else if (use == 10) {
				reportFunnelEvent(8, CountManager.drawingFunnelId);
			}
		} else if (id == AiFeature.AI_IMG_DRAW_IMG.id) {
			// commit writes synchronously, so the read on the next line sees the new count.
			PrefsUtils.getPrefs().edit().putInt("img_to_picture_use", PrefsUtils.getPrefs().getInt("img_to_picture_use", 0) + 1).commit();
			int anInt = PrefsUtils.getPrefs().getInt("img_to_picture_use", 0);
			int eventIndexBase = 3;
			// Uses 1 to 5 report indices 4 to 8, which are event ids 26515 to 26519. Uses 10 and
			// 11 both request index 9 (26520), and the second request is skipped by the reported
			// check. Uses 6 to 9, and any use from 12 on, report nothing.
			if (anInt < 6) {
				reportFunnelEvent(eventIndexBase + anInt, CountManager.brinoBexImgFunnelId);
			} else if (anInt > 9 && anInt < 12) {
				reportFunnelEvent(9, CountManager.brinoBexImgFunnelId);
			}
		}
	}
}
