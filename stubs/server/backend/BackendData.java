package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in (test code, not the app): what the stand-in keeps between calls,
 * for one app install. Tests may read it (and set pollsToDone) through BackendStandIn.data().
 */
public final class BackendData {

    /** One started task of a feature (draw, redraw, magic, img2img, muscle, enhance, imgvideo, dance, sing, aivideo). */
    public static final class Task {
        public final String feature;
        public final int id;
        public final String taskId;
        public final Map<String, String> params;
        public final long created = System.currentTimeMillis();
        /** Stand-in URLs of the input picture and of the result (shown once the task is done). */
        public final String input;
        public final String result;
        /** How often the task was read (status polls, history lists) since it was started. */
        public int reads;

        Task(String feature, int id, Map<String, String> params, String input, String result) {
            this.feature = feature;
            this.id = id;
            // ai_video's start_task is sent the taskId the app made; other starts get one here
            String given = "aivideo".equals(feature) ? params.get("taskId") : null;
            this.taskId = given != null && !given.isEmpty() ? given : feature + "-" + id;
            this.params = new LinkedHashMap<>(params);
            this.input = input;
            this.result = result;
        }

        /** Counts one read: 0 queued on the first, 1 running, 2 done from the pollsToDone-th on. */
        int advance(int pollsToDone) {
            reads++;
            return reads >= pollsToDone ? 2 : reads == 1 ? 0 : 1;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** Every request, as "METHOD /path {params}". */
    public final List<String> received = new ArrayList<>();
    /** Event, log and report calls, as "/path {params}". */
    public final List<String> reports = new ArrayList<>();
    /** Stored files by key (the path under /files/, or the path of a PUT without its first "/"). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Tasks by taskId, oldest first. */
    public final Map<String, Task> tasks = new LinkedHashMap<>();
    /** Orders as created; none is ever paid. */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** The user's own portrait pictures (magic paint figures): id and URL. */
    public final Map<Integer, String> figures = new LinkedHashMap<>();
    public final List<String> riskWords = new ArrayList<>(Arrays.asList("赌博", "毒品", "暴力"));

    /** Read count at which a task is done (see Task.advance). */
    public int pollsToDone = 3;
    public String userCode = "";
    public long registered;
    public String phone = "";
    /** The sign-in codes sent, by phone number, until one is used. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** Text-to-image pictures started (deleting one gives no use back). */
    public int drawsMade;
    /** Whether the user is VIP; a new user is not, and only a test makes one (BackendStandIn.grantForTest). */
    public boolean vip;
    /** When the user was made VIP (the membership's days count from it). */
    public long vipGranted;
    /** The user's points; a new user has 0 (points above 0 count as VIP in the app). */
    public int points;
    /** Every change of the points, oldest first: id, notes, date, changePoints ("+10", "-2"), balancePoints. */
    public final List<Map<String, Object>> pointsRecords = new ArrayList<>();
    /** The day (yyyyMMdd) of the VIP's last daily sign-in. */
    public String signedDay = "";
    public boolean commentReported;
    int nextId = 1;

    Task add(String feature, Map<String, String> params, String input, String result) {
        Task task = new Task(feature, nextId++, params, input, result);
        tasks.put(task.taskId, task);
        return task;
    }

    /** The task with this taskId, or with this numeric id, or null. */
    Task find(String key) {
        Task task = tasks.get(key);
        if (task != null) {
            return task;
        }
        for (Task each : tasks.values()) {
            if (String.valueOf(each.id).equals(key)) {
                return each;
            }
        }
        return null;
    }

    /** Removes the tasks named in a comma-separated list of ids or taskIds; returns how many. */
    int delete(String ids) {
        Set<String> keys = new HashSet<>(Arrays.asList(ids.split(",")));
        int before = tasks.size();
        tasks.values().removeIf(task -> keys.contains(task.taskId) || keys.contains(String.valueOf(task.id)));
        return before - tasks.size();
    }

    /** A feature's tasks, newest first. */
    List<Task> history(String feature) {
        List<Task> list = new ArrayList<>();
        for (Task task : tasks.values()) {
            if (task.feature.equals(feature)) {
                list.add(0, task);
            }
        }
        return list;
    }
}
