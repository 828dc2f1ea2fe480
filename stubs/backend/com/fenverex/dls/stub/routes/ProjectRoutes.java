/*
 * Registers HTTP handlers on the StubBackend for work-time clocks, projects with their task groups
 * and logs, tasks, and project files, all reading and changing the collections of one shared Store
 * that register must set before any handler runs. Handlers find records by their id fields, filter
 * or keyword-search them, and page them with Store.page, so a list's pageNo below 1 is raised to
 * 1. The acting user comes from StartRoutes.session, falling back to DEFAULT_USER when there is no
 * session. A clock's minutes are measured up to now while it has no endTime, and saveClock refuses
 * a new clock without an endTime while another clock has status 1. Saving a project, or a new task
 * that has a projectId, adds a projectLogs entry, and the file list builds its breadcrumb by
 * walking parentId links upward.
 */
package com.fenverex.dls.stub.routes;

import com.fenverex.dls.stub.Reply;
import com.fenverex.dls.stub.Request;
import com.fenverex.dls.stub.Routes;
import com.fenverex.dls.stub.Store;
import com.fenverex.dls.stub.StubBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Projects (matters), their tasks and task groups, work-time clocks and project files.
 *
 * Collections: projects {id, title, projectType, projectStatus (1 ongoing, 2 done, 3 archived),
 * openDate, departmentId, description, userList, createBy}; projectGroups {groupId, projectId,
 * groupName, groupStatus, groupNumber}; tasks {taskId, taskName, projectId, groupId, taskStatus
 * (0 open, 1 done), taskType, startTime, endTime, taskDescribe, createBy}; projectLogs {id, projectId,
 * title, time, type, handler}; clocks {id, content, workType, workScene, workSceneName,
 * startTime, endTime, relevanceId, relevanceTitle, relevanceTaskId, relevanceTaskTitle, status
 * (1 running, 2 stopped, 3 confirmed), anomalyStatus, eidtPermission, createTime, ownerUser};
 * projectFiles {id, projectId, taskId, parentId ("" = the project's top level), name, type (folder /
 * file), fileHash, updateTime, handleName}; scenes (the work scenes); departments {value, label,
 * children} (the department tree); uploads {fileHash, base64} (the bytes PUT to /project-upload/{hash}
 * or OfficeRoutes' /upload/{hash}, given back by GET /project-upload/{hash}, the address downloadV1 hands out).
 *
 * Lists are paged from 1; a clock list's pageNo 0 (我的计时's first page) gives the first page too.
 */
public class ProjectRoutes implements Routes {
    private static final String APP = "/dls/api/app/v1/";
    private static final String DEFAULT_USER = "10001";

    private Store store;

    @Override
    public void register(StubBackend backend) {
        store = backend.store();
        registerClocks(backend);
        registerProjects(backend);
        registerTasks(backend);
        registerFiles(backend);
    }

    // ------------------------------------------------------------------ work time

    private void registerClocks(StubBackend backend) {
        backend.post(APP + "serviceTime/getServiceTimeList", r -> {
            JsonObject body = r.json();
            int pageNo = body.has("pageNo") ? body.get("pageNo").getAsInt() : 0;
            int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
            JsonObject query = body.has("serviceTimeQuery") && body.get("serviceTimeQuery").isJsonObject()
                    ? body.getAsJsonObject("serviceTimeQuery") : new JsonObject();
            String projectId = str(query, "projectId");
            String taskId = str(query, "taskId");
            List<JsonObject> clocks = store.filter("clocks", c ->   // a blank id (the app's default) filters nothing
                    (projectId == null || projectId.isEmpty() || projectId.equals(str(c, "relevanceId")))
                            && (taskId == null || taskId.isEmpty() || taskId.equals(str(c, "relevanceTaskId"))));
            clocks.sort(Comparator.comparingLong((JsonObject c) -> c.get("startTime").getAsLong()).reversed());
            Map<String, JsonObject> days = new LinkedHashMap<>();
            int all = 0;
            int today = 0;
            String todayKey = day(System.currentTimeMillis());
            for (JsonObject c : clocks) {
                int minutes = minutes(c);
                all += minutes;
                String key = day(c.get("startTime").getAsLong());
                if (key.equals(todayKey)) {
                    today += minutes;
                }
                JsonObject d = days.computeIfAbsent(key, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("date", k);
                    o.add("items", new JsonArray());
                    o.addProperty("totalMinute", 0);
                    return o;
                });
                JsonObject row = c;
                if (c.get("status").getAsInt() == 1) {   // a running clock: its time so far
                    row = c.deepCopy();
                    row.addProperty("endTime", System.currentTimeMillis());
                }
                d.getAsJsonArray("items").add(row);
                d.addProperty("totalMinute", d.get("totalMinute").getAsInt() + minutes);
            }
            List<JsonObject> dayList = new ArrayList<>(days.values());
            JsonObject out = new JsonObject();
            out.addProperty("allTotalMinute", all);
            out.addProperty("todayTotalMinute", today);
            out.add("serviceTimeListVoList", Store.page(dayList, Math.max(1, pageNo), pageSize));
            out.addProperty("totalCount", dayList.size());
            out.addProperty("totalPage", (dayList.size() + pageSize - 1) / Math.max(1, pageSize));
            return out;
        });
        backend.get(APP + "serviceTime/getServiceTimeDetail", r -> {
            JsonObject c = store.find("clocks", "id", r.param("id"));
            return c != null ? c : Reply.fail(8001, "计时记录不存在");
        });
        backend.post(APP + "serviceTime/saveClock", r -> {
            JsonObject body = r.json();
            JsonObject c = body.has("id") ? store.find("clocks", "id", str(body, "id")) : null;
            if (c == null) {
                if (!body.has("endTime") && running() != null) {
                    return Reply.fail(8002, "已有正在进行的计时");
                }
                c = new JsonObject();
                c.addProperty("id", Integer.parseInt(String.valueOf(nextId())));
                c.addProperty("startTime", body.has("startTime") ? body.get("startTime").getAsLong() : System.currentTimeMillis());
                c.addProperty("status", body.has("endTime") ? 2 : 1);
                c.addProperty("anomalyStatus", 0);
                c.addProperty("eidtPermission", true);
                c.addProperty("createTime", stamp(System.currentTimeMillis()));
                c.add("ownerUser", owner(r));
                store.list("clocks").add(0, c);
            }
            if ("".equals(str(body, "workScene"))) {   // no scene picked: the app sends a blank
                body.remove("workScene");
                c.remove("workScene");
                c.remove("workSceneName");
            }
            for (String f : new String[] {"content", "workType", "workScene", "startTime", "endTime"}) {
                if (body.has(f)) {
                    c.add(f, body.get(f));
                }
            }
            if (body.has("endTime") && c.get("endTime").getAsLong() < c.get("startTime").getAsLong()) {
                return Reply.fail(8003, "结束时间不能早于开始时间");
            }
            relate(c, str(body, "relevanceId"));
            JsonObject scene = body.has("workScene") ? store.find("scenes", "id", str(body, "workScene")) : null;
            if (scene != null) {
                c.addProperty("workSceneName", str(scene, "title"));
            }
            // the saved clock (ServeTimeAddDto) takes createTime in millis; the lists and the detail keep the text
            JsonObject out = c.deepCopy();
            out.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(str(c, "createTime")).getTime());
            return out;
        });
        backend.post(APP + "serviceTime/stopClock", r -> {
            JsonObject c = store.find("clocks", "id", str(r.json(), "id"));
            if (c == null || c.get("status").getAsInt() != 1) {
                return Reply.fail(8004, "计时未在进行");
            }
            c.addProperty("endTime", System.currentTimeMillis());
            c.addProperty("status", 2);
            return str(c, "id");
        });
        backend.post(APP + "serviceTime/clockConfirm", r -> {
            JsonObject c = store.find("clocks", "id", str(r.json(), "id"));
            if (c == null) {
                return Reply.fail(8001, "计时记录不存在");
            }
            if (c.get("status").getAsInt() == 1) {
                return Reply.fail(8005, "计时尚未结束");
            }
            c.addProperty("status", 3);
            return str(c, "id");
        });
        backend.route("DELETE", APP + "serviceTime/deleteClock", r ->
                store.remove("clocks", "id", r.param("id")) ? "ok" : Reply.fail(8001, "计时记录不存在"));
        backend.get(APP + "serviceTime/info", r -> {
            JsonObject out = new JsonObject();
            out.add("currentItem", running());
            out.addProperty("nowTime", System.currentTimeMillis());
            // today's clocks and their minutes, and this week's minutes a day (Monday first)
            String today = day(System.currentTimeMillis());
            JsonArray todayItems = new JsonArray();
            int todayTime = 0;
            Calendar monday = Calendar.getInstance(Locale.CHINA);
            monday.setFirstDayOfWeek(Calendar.MONDAY);
            monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            Map<String, Integer> week = new LinkedHashMap<>();
            for (int i = 0; i < 7; i++) {
                week.put(day(monday.getTimeInMillis()), 0);
                monday.add(Calendar.DAY_OF_MONTH, 1);
            }
            for (JsonObject c : store.list("clocks")) {
                String key = day(c.get("startTime").getAsLong());
                if (key.equals(today)) {
                    todayItems.add(c);
                    todayTime += minutes(c);
                }
                week.computeIfPresent(key, (k, m) -> m + minutes(c));
            }
            JsonArray weekItems = new JsonArray();
            String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            int i = 0;
            for (Map.Entry<String, Integer> d : week.entrySet()) {
                JsonObject w = new JsonObject();
                w.addProperty("date", d.getKey());
                w.addProperty("totalTime", d.getValue());
                w.addProperty("week", names[i++]);
                weekItems.add(w);
            }
            out.add("todayItems", todayItems);
            out.addProperty("todayTime", todayTime);
            out.add("weekItems", weekItems);
            return out;
        });
        backend.get(APP + "component/getServiceScene", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : store.search("scenes", r.param("name"), "title")) {
                out.add(s);
            }
            return out;
        });
    }

    // ------------------------------------------------------------------ projects

    private void registerProjects(StubBackend backend) {
        // the departments a project can belong to (DepartmentActivity), as seeded
        backend.get(APP + "user/getDepartmentList", r -> store.list("departments"));
        backend.get(APP + "project/getProjectList", r -> {
            String status = r.param("projectStatusStringList");
            String type = r.param("projectType");
            Long from = longParam(r, "startOpenDate");
            Long to = longParam(r, "endOpenDate");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : store.search("projects", r.param("keyword"), "title")) {
                if (status != null && !status.isEmpty() && !List.of(status.split(",")).contains(str(p, "projectStatus"))) {
                    continue;
                }
                if (type != null && !type.isEmpty() && !type.equals(str(p, "projectType"))) {
                    continue;
                }
                long open = p.has("openDate") ? p.get("openDate").getAsLong() : 0;
                if ((from != null && open < from) || (to != null && open > to)) {
                    continue;
                }
                items.add(p);
            }
            return paged(items, r);
        });
        backend.get(APP + "project/getProjectDetail", r -> {
            JsonObject p = store.find("projects", "id", r.param("id"));
            if (p == null) {
                return Reply.fail(8101, "项目不存在");
            }
            JsonObject out = p.deepCopy();
            out.addProperty("projectName", str(p, "title"));
            out.addProperty("projectDesc", str(p, "description") == null ? "" : str(p, "description"));
            out.addProperty("ownerUserPermission", true);
            out.addProperty("adminPermission", true);
            out.add("projectMember", p.has("userList") ? p.get("userList") : new JsonArray());
            return out;
        });
        backend.post(APP + "project/saveProjectInfo", r -> {
            JsonObject body = r.json();
            String title = str(body, "projectName");
            if (title == null || title.isBlank()) {
                return Reply.fail(8102, "请输入项目名称");
            }
            body.addProperty("title", title);
            if (body.has("projectDesc")) {
                body.add("description", body.get("projectDesc"));
            }
            JsonObject old = body.has("id") ? store.find("projects", "id", str(body, "id")) : null;
            if (old != null) {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    old.add(e.getKey(), e.getValue());
                }
                log(str(old, "id"), "编辑了项目", r);
                return str(old, "id");
            }
            body.remove("id");
            if (!body.has("projectStatus")) {
                body.addProperty("projectStatus", 1);
            }
            if (!body.has("openDate")) {
                body.addProperty("openDate", System.currentTimeMillis());
            }
            if (!body.has("userList")) {
                body.add("userList", new JsonArray());
            }
            JsonObject saved = store.save("projects", "id", body);
            log(str(saved, "id"), "创建了项目", r);
            return str(saved, "id");
        });
        backend.get(APP + "project/getProjectLogList", r -> {
            String id = r.param("id");
            List<JsonObject> logs = store.filter("projectLogs", l -> id != null && id.equals(str(l, "projectId")));
            logs.sort(Comparator.comparingLong((JsonObject l) -> l.get("time").getAsLong()).reversed());
            // the 动态 tab (ProjectStateFragment) reads the logs grouped by day: {date, items}, newest first
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonObject l : logs) {
                days.computeIfAbsent(day(l.get("time").getAsLong()), k -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("date", k);
                    d.add("items", new JsonArray());
                    return d;
                }).getAsJsonArray("items").add(l);
            }
            return paged(new ArrayList<>(days.values()), r);
        });
        backend.get(APP + "project/getProjectTaskList", r -> {
            String projectId = r.param("projectId");
            Integer status = r.param("status") == null || r.param("status").isEmpty() ? null : Integer.valueOf(r.param("status"));
            List<JsonObject> groups = store.filter("projectGroups", g -> projectId != null && projectId.equals(str(g, "projectId")));
            List<JsonObject> all = store.filter("tasks", t -> projectId != null && projectId.equals(str(t, "projectId")));
            JsonArray data = new JsonArray();
            for (JsonObject g : groups) {
                JsonObject group = g.deepCopy();
                JsonArray items = new JsonArray();
                for (JsonObject t : store.search("tasks", r.param("keyword"), "taskName")) {
                    if (str(g, "groupId").equals(str(t, "groupId"))
                            && (status == null || status == 0 || status == t.get("taskStatus").getAsInt())) {
                        items.add(taskItem(t, r));
                    }
                }
                group.add("items", items);
                data.add(group);
            }
            int done = (int) all.stream().filter(t -> t.get("taskStatus").getAsInt() == 1).count();
            JsonObject out = new JsonObject();
            out.add("data", data);
            out.addProperty("allTotal", all.size());
            out.addProperty("completeTotal", done);
            out.addProperty("deleteTotal", 0);
            out.addProperty("pageNo", r.intParam("pageNo", 1));
            out.addProperty("pageSize", r.intParam("pageSize", 10));
            out.addProperty("total", all.size());
            out.addProperty("totalCount", data.size());
            out.addProperty("totalPage", 1);
            return out;
        });
        backend.post(APP + "project/saveTaskGroup", r -> {
            JsonObject body = r.json();
            String name = str(body, "groupName");
            if (name == null || name.isBlank()) {
                return Reply.fail(8103, "请输入任务组名");
            }
            JsonObject g = body.has("groupId") ? store.find("projectGroups", "groupId", str(body, "groupId")) : null;
            if (g == null) {
                g = new JsonObject();
                g.addProperty("projectId", str(body, "projectId"));
                g.addProperty("groupStatus", 0);
                g.addProperty("groupNumber", store.list("projectGroups").size() + 1);
                g = store.save("projectGroups", "groupId", g);
            }
            g.addProperty("groupName", name);
            if (body.has("groupStatus")) {
                g.addProperty("groupStatus", body.get("groupStatus").getAsInt());
            }
            return str(g, "groupId");
        });
        backend.get(APP + "project/getProjectGroupList", r -> scenes(store.filter("projectGroups",
                g -> r.param("projectId") != null && r.param("projectId").equals(str(g, "projectId"))), "groupId", "groupName"));
        backend.get(APP + "project/getMyAppProjectList", r -> scenes(store.search("projects", r.param("name"), "title"), "id", "title"));
        backend.get(APP + "project/getAppProjectTaskListById", r -> {
            String projectId = r.param("projectId");
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject t : store.search("tasks", r.param("name"), "taskName")) {
                if (projectId == null || projectId.isEmpty() || projectId.equals(str(t, "projectId"))) {
                    tasks.add(t);
                }
            }
            return scenes(tasks, "taskId", "taskName");
        });
        backend.get(APP + "project/copyTask", r -> {
            JsonObject t = store.find("tasks", "taskId", r.param("taskId"));
            if (t == null) {
                return Reply.fail(8201, "任务不存在");
            }
            JsonObject copy = t.deepCopy();
            copy.remove("taskId");
            copy.addProperty("taskName", str(t, "taskName") + "(副本)");
            copy.addProperty("taskStatus", 0);
            return str(store.save("tasks", "taskId", copy), "taskId");
        });
    }

    // ------------------------------------------------------------------ tasks

    private void registerTasks(StubBackend backend) {
        backend.post(APP + "task/getTaskList", r -> {
            JsonObject body = r.json();
            String keyword = str(body, "keyword");
            String projectId = str(body, "projectId");
            Integer status = body.has("taskStatus") && !body.get("taskStatus").isJsonNull() ? body.get("taskStatus").getAsInt() : null;
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject t : store.search("tasks", keyword, "taskName")) {
                if ((projectId == null || projectId.isEmpty() || projectId.equals(str(t, "projectId")))
                        && (status == null || status == t.get("taskStatus").getAsInt())) {
                    tasks.add(t);
                }
            }
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject t : tasks) {
                JsonObject p = store.find("projects", "id", str(t, "projectId"));
                String title = p != null ? str(p, "title") : "未关联项目";
                groups.computeIfAbsent(title, k -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("title", k);
                    g.add("items", new JsonArray());
                    return g;
                }).getAsJsonArray("items").add(taskItem(t, r));
            }
            int pageNo = Math.max(1, body.has("pageNo") ? body.get("pageNo").getAsInt() : 1);
            int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
            List<JsonObject> groupList = new ArrayList<>(groups.values());
            JsonObject out = new JsonObject();
            out.add("groupList", Store.page(groupList, pageNo, pageSize));
            out.addProperty("allTotal", tasks.size());
            out.addProperty("completeTotal", (int) tasks.stream().filter(t -> t.get("taskStatus").getAsInt() == 1).count());
            out.addProperty("processTotal", (int) tasks.stream().filter(t -> t.get("taskStatus").getAsInt() == 0).count());
            out.addProperty("deleteTotal", 0);
            out.addProperty("pageNo", pageNo);
            out.addProperty("pageSize", pageSize);
            out.addProperty("totalCount", String.valueOf(tasks.size()));
            out.addProperty("totalPage", (groupList.size() + pageSize - 1) / Math.max(1, pageSize));
            return out;
        });
        backend.post(APP + "task/saveTask", r -> {
            JsonObject body = r.json();
            String name = str(body, "taskName");
            if (name == null || name.isBlank()) {
                return Reply.fail(8202, "请输入任务名称");
            }
            JsonObject old = body.has("taskId") ? store.find("tasks", "taskId", str(body, "taskId")) : null;
            if (old != null) {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    old.add(e.getKey(), e.getValue());
                }
                return "true";
            }
            body.remove("taskId");
            if (!body.has("projectId") && body.has("relevanceId")) {
                body.add("projectId", body.get("relevanceId"));
            }
            if (!body.has("groupId") && body.has("relevanceGroupId")) {
                body.add("groupId", body.get("relevanceGroupId"));
            }
            body.addProperty("taskStatus", 0);
            body.addProperty("createBy", me(r));
            JsonObject saved = store.save("tasks", "taskId", body);
            if (saved.has("projectId")) {
                log(str(saved, "projectId"), "创建了任务 " + name, r);
            }
            return "true";   // the form (CreateTaskActivity) takes the body "true" as saved
        });
        backend.get(APP + "task/getTaskDetails", r -> {
            JsonObject t = store.find("tasks", "taskId", r.param("taskId"));
            if (t == null) {
                return Reply.fail(8201, "任务不存在");
            }
            JsonObject out = t.deepCopy();
            JsonObject p = store.find("projects", "id", str(t, "projectId"));
            out.addProperty("relevanceId", str(t, "projectId"));
            out.addProperty("relevanceName", p != null ? str(p, "title") : null);
            // the task's files (its 文件 tab): the name, and the id the preview (file/downloadV1) takes
            JsonArray files = new JsonArray();
            for (JsonObject f : store.filter("projectFiles", f -> str(t, "taskId").equals(str(f, "taskId")))) {
                JsonObject file = new JsonObject();
                file.addProperty("name", str(f, "name"));
                file.addProperty("url", str(f, "id"));
                files.add(file);
            }
            out.add("fileList", files);
            return out;
        });
        backend.route("DELETE", APP + "task/removeTask", r ->
                store.remove("tasks", "taskId", r.param("taskId")) ? "ok" : Reply.fail(8201, "任务不存在"));
        backend.post(APP + "task/completeTask", r -> {
            JsonObject body = r.json();
            JsonObject t = store.find("tasks", "taskId", str(body, "taskId"));
            if (t == null) {
                return Reply.fail(8201, "任务不存在");
            }
            boolean check = !body.has("check") || body.get("check").getAsBoolean();
            t.addProperty("taskStatus", check ? 1 : 0);
            return str(t, "taskId");
        });
    }

    // ------------------------------------------------------------------ files

    private void registerFiles(StubBackend backend) {
        backend.get(APP + "project/getProjectFileList", r -> {
            String projectId = r.param("projectId");
            String parentId = r.param("parentId") == null ? "" : r.param("parentId");
            if (store.find("projects", "id", projectId) == null) {
                return Reply.fail(81361214, "暂无权限");
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject f : store.search("projectFiles", r.param("keywrod"), "name")) {
                if (projectId.equals(str(f, "projectId")) && parentId.equals(str(f, "parentId"))) {
                    items.add(f);
                }
            }
            items.sort(Comparator.comparing((JsonObject f) -> !"folder".equals(str(f, "type"))));
            JsonArray data = new JsonArray();
            items.forEach(data::add);
            JsonArray paths = new JsonArray();
            JsonObject at = store.find("projectFiles", "id", parentId);
            while (at != null) {
                JsonObject p = new JsonObject();
                p.addProperty("id", str(at, "id"));
                p.addProperty("name", str(at, "name"));
                paths.add(p);
                at = store.find("projectFiles", "id", str(at, "parentId"));
            }
            JsonObject out = new JsonObject();
            out.add("paths", paths);
            out.add("data", data);
            return out;
        });
        backend.post(APP + "project/addDocumentFolder", r -> {
            JsonObject body = r.json();
            String name = str(body, "folderName");
            if (name == null || name.isBlank()) {
                return Reply.fail(8301, "请输入文件夹名称");
            }
            JsonObject f = new JsonObject();
            f.addProperty("projectId", str(body, "projectId"));
            f.addProperty("parentId", body.has("id") ? str(body, "id") : "");
            f.addProperty("name", name);
            f.addProperty("type", "folder");
            f.addProperty("updateTime", stamp(System.currentTimeMillis()));
            f.addProperty("handleName", str(owner(r), "name"));
            return str(store.save("projectFiles", "id", f), "id");
        });
        // a file's details for its preview (FileActivity, TaskFileFragment): the kept file by its id;
        // the preview downloads fileAbsIdPath (ossPath is not read)
        backend.get(APP + "file/downloadV1", r -> {
            JsonObject f = store.find("projectFiles", "id", r.param("fileId"));
            if (f == null || !"file".equals(str(f, "type"))) {
                return Reply.fail(404, "文件不存在");
            }
            String url = r.self() + "/project-upload/" + str(f, "fileHash");
            JsonObject out = new JsonObject();
            out.addProperty("fileId", str(f, "id"));
            out.addProperty("fileName", str(f, "name"));
            out.addProperty("parentFolderId", str(f, "parentId"));
            out.addProperty("fileAbsIdPath", url);
            out.addProperty("ossPath", url);
            out.addProperty("md5Sum", str(f, "fileHash"));
            out.addProperty("fileOwner", str(f, "handleName"));
            out.addProperty("folderType", str(f, "type"));
            return out;
        });
        backend.post(APP + "project/getUploadUrl", r -> {
            String hash = str(r.json(), "fileHash");
            JsonObject out = new JsonObject();
            boolean exist = !store.filter("projectFiles", f -> hash != null && hash.equals(str(f, "fileHash"))).isEmpty();
            out.addProperty("exist", exist);
            out.addProperty("uploadUrl", exist ? "" : "https://oss.company.example/project-upload/" + hash);
            return out;
        });
        backend.route("PUT", "/project-upload/{hash}", r -> OfficeRoutes.keepUpload(store, r));
        backend.get("/project-upload/{hash}", r -> Reply.file(store.find("uploads", "fileHash", r.param("hash"))));
        StubBackend.Handler save = r -> {
            JsonObject body = r.json();
            String name = str(body, "fileName");
            if (name == null || name.isBlank()) {
                return Reply.fail(8302, "文件名不能为空");
            }
            JsonObject f = new JsonObject();
            f.addProperty("projectId", str(body, "projectId"));
            f.addProperty("taskId", str(body, "taskId"));
            f.addProperty("parentId", str(body, "dirId") == null ? "" : str(body, "dirId"));
            f.addProperty("name", name);
            f.addProperty("type", "file");
            f.addProperty("fileHash", str(body, "fileHash"));
            f.addProperty("updateTime", stamp(System.currentTimeMillis()));
            f.addProperty("handleName", str(owner(r), "name"));
            JsonObject saved = store.save("projectFiles", "id", f);
            JsonObject out = new JsonObject();
            out.addProperty("fileId", str(saved, "id"));
            out.addProperty("name", name);
            return out;
        };
        backend.post(APP + "project/saveFile", save);
        backend.post(APP + "task/saveFile", save);
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject running() {
        for (JsonObject c : store.list("clocks")) {
            if (c.get("status").getAsInt() == 1) {
                return c;
            }
        }
        return null;
    }

    /** Fills the clock's project (and task) names from what relevanceId names. */
    private void relate(JsonObject c, String relevanceId) {
        if (relevanceId == null) {
            return;
        }
        c.addProperty("relevanceId", relevanceId);
        JsonObject t = store.find("tasks", "taskId", relevanceId);
        if (t != null) {
            JsonObject p = store.find("projects", "id", str(t, "projectId"));
            c.addProperty("relevanceId", str(t, "projectId"));
            c.addProperty("relevanceTitle", p != null ? str(p, "title") : null);
            c.addProperty("relevanceTaskId", relevanceId);
            c.addProperty("relevanceTaskTitle", str(t, "taskName"));
            return;
        }
        JsonObject p = store.find("projects", "id", relevanceId);
        c.addProperty("relevanceTitle", p != null ? str(p, "title") : null);
    }

    private JsonObject taskItem(JsonObject t, Request r) {
        JsonObject item = t.deepCopy();
        JsonObject g = store.find("projectGroups", "groupId", str(t, "groupId"));
        item.addProperty("groupName", g != null ? str(g, "groupName") : "");
        JsonObject p = store.find("projects", "id", str(t, "projectId"));
        item.addProperty("relevanceName", p != null ? str(p, "title") : "");
        JsonObject user = store.find("users", "userId", me(r));   // the signed-in user's membership
        item.addProperty("expire", StartRoutes.expired(user));
        // the task's checklist (done: status 1), its running clock's minutes and all its clocks' minutes
        JsonArray checks = t.has("checkList") ? t.getAsJsonArray("checkList") : new JsonArray();
        item.addProperty("checklistCount", checks.size());
        item.addProperty("completeChecklistCount", (int) checks.asList().stream()
                .filter(c -> c.getAsJsonObject().get("status").getAsInt() == 1).count());
        item.addProperty("fileCount", store.filter("projectFiles", f -> str(t, "taskId").equals(str(f, "taskId"))).size());
        List<JsonObject> clocks = store.filter("clocks", c -> str(t, "taskId").equals(str(c, "relevanceTaskId")));
        item.addProperty("currentServiceTime", clocks.stream().filter(c -> c.get("status").getAsInt() == 1).mapToInt(ProjectRoutes::minutes).sum());
        item.addProperty("timeMinutes", clocks.stream().mapToInt(ProjectRoutes::minutes).sum());
        if (!item.has("taskType")) {
            item.addProperty("taskType", 1);
        }
        if (!item.has("member")) {
            item.add("member", new JsonArray());
        }
        return item;
    }

    private static JsonArray scenes(List<JsonObject> items, String idField, String titleField) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            JsonObject s = new JsonObject();
            s.addProperty("id", str(o, idField));
            s.addProperty("title", str(o, titleField));
            out.add(s);
        }
        return out;
    }

    private JsonObject paged(List<JsonObject> items, Request r) {
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = r.intParam("pageSize", 10);
        JsonObject out = new JsonObject();
        out.add("data", Store.page(items, pageNo, pageSize));
        out.addProperty("pageNo", pageNo);
        out.addProperty("pageSize", pageSize);
        out.addProperty("totalCount", String.valueOf(items.size()));
        out.addProperty("totalPage", (items.size() + pageSize - 1) / Math.max(1, pageSize));
        return out;
    }

    private void log(String projectId, String title, Request r) {
        JsonObject l = new JsonObject();
        l.addProperty("projectId", projectId);
        l.addProperty("title", title);
        l.addProperty("time", System.currentTimeMillis());
        l.addProperty("type", 1);
        l.add("handler", owner(r));
        store.save("projectLogs", "id", l);
    }

    private JsonObject owner(Request r) {
        String me = me(r);
        JsonObject a = store.find("users", "userId", me);
        JsonObject u = new JsonObject();
        u.addProperty("userId", me);
        u.addProperty("id", me);
        u.addProperty("name", a != null && a.has("name") ? a.get("name").getAsString() : me);
        u.addProperty("avatar", "");
        return u;
    }

    private String me(Request r) {
        JsonObject session = StartRoutes.session(store, r);
        return session != null ? session.get("userId").getAsString() : DEFAULT_USER;
    }

    private long nextId() {
        long max = 100;
        for (JsonObject c : store.list("clocks")) {
            max = Math.max(max, c.get("id").getAsLong());
        }
        return max + 1;
    }

    private static int minutes(JsonObject c) {
        JsonElement end = c.get("endTime");
        long stop = end == null || end.isJsonNull() ? System.currentTimeMillis() : end.getAsLong();
        return (int) Math.max(0, (stop - c.get("startTime").getAsLong()) / 60000);
    }

    private static Long longParam(Request r, String name) {
        String v = r.param(name);
        return v == null || v.isEmpty() ? null : Long.valueOf(v);
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    private static String stamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
