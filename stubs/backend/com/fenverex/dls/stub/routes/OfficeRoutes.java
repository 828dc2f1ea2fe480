package com.fenverex.dls.stub.routes;

import com.fenverex.dls.stub.Reply;
import com.fenverex.dls.stub.Request;
import com.fenverex.dls.stub.Routes;
import com.fenverex.dls.stub.Store;
import com.fenverex.dls.stub.StubBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Approvals (stamp, conflict-of-interest / contract and billing requests with their
 * approver, revoke and discard), contracts, signed customers, leads and their service records.
 *
 * Collections: workflows (one approval request each, see below), queries (the to-do lists a
 * client has fetched, for previous/next), colleagues (the corp's users), contracts (contracts
 * with their payment nodes and their files), customers (signed customers), officeLeads, records (service and
 * follow-up records of customers and leads), clueTypes, stampTypes, officeFiles (uploads:
 * {fileId, fileHash, fileName, url}, the url at the stand-in's own address; a request's or a
 * contract's files name theirs by id in url), uploads {fileHash,
 * base64} (the bytes PUT or POSTed to /upload/{hash}, given back by GET there; the project storage
 * keeps its uploads here too, as a task's file is uploaded through this one).
 *
 * A workflow: {id, businessType (1 contract / conflict check, 2 billing, 5 stamp), businessName,
 * title, creatorId, createTime, status (0 waiting, 1 passed, 2 rejected, 3 revoked, 4 discarded),
 * stages [{title, who (user id), button}], step (index of the current stage), ccUserIds,
 * handledBy, history [{title, userId, time, comment, status, workType}], and the request's own
 * data (form for a stamp, conflictInterestInfo / contractId for a conflict check, contractId /
 * nodeId / amountReceivable / invoiceInfo for billing)}. The current stage's user is the one who
 * may act; an action on another step than the current one is refused.
 */
public class OfficeRoutes implements Routes {
    private static final String APP = "/dls/api/app/v1/";
    private static final String APP2 = "/dls/api/app/v2/";
    /** The stand-in's signed-in user when a request carries no token (the seed account). */
    private static final String DEFAULT_USER = "10001";

    private Store store;

    @Override
    public void register(StubBackend backend) {
        store = backend.store();
        registerApprovals(backend);
        registerStamp(backend);
        registerConflict(backend);
        registerBilling(backend);
        registerContracts(backend);
        registerCustomers(backend);
        registerLeadsAndRecords(backend);
        registerUsers(backend);
    }

    // ------------------------------------------------------------------ approvals (to-do lists)

    private void registerApprovals(StubBackend backend) {
        backend.get(APP + "approval/getApprovalList", r -> {
            String me = me(r);
            int type = r.intParam("type", 1);
            int pageNo = r.intParam("pageNo", 1);
            int pageSize = r.intParam("pageSize", 10);
            List<JsonObject> items = store.filter("workflows", w -> inList(w, type, me));
            items.sort(Comparator.comparingLong((JsonObject w) -> w.get("createTime").getAsLong()).reversed());
            JsonObject query = new JsonObject();
            JsonArray ids = new JsonArray();
            for (JsonObject w : items) {
                ids.add(w.get("id").getAsString());
            }
            query.add("ids", ids);
            query.addProperty("userId", me);
            store.save("queries", "queryId", query);
            JsonArray data = new JsonArray();
            for (JsonElement e : Store.page(items, pageNo, pageSize)) {
                JsonObject w = e.getAsJsonObject();
                JsonObject a = new JsonObject();
                a.addProperty("id", "t" + w.get("id").getAsString());
                a.addProperty("businessId", w.get("id").getAsString());
                a.add("createTime", w.get("createTime"));
                a.add("title", w.get("title"));
                a.add("businessName", w.get("businessName"));
                a.add("businessType", w.get("businessType"));
                data.add(a);
            }
            JsonObject page = pageOf(data, pageNo, pageSize, items.size());
            page.add("queryId", query.get("queryId"));
            return page;
        });
        backend.get(APP + "approval/queryTodoInfo", r -> {
            JsonObject query = store.find("queries", "queryId", String.valueOf(r.param("queryId")));
            String todoId = String.valueOf(r.param("todoId"));
            if (query == null) {
                return Reply.fail(7001, "待办列表已失效，请刷新");
            }
            JsonArray ids = query.getAsJsonArray("ids");
            String businessId = todoId.startsWith("t") ? todoId.substring(1) : todoId;
            int index = -1;
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i).getAsString().equals(businessId)) {
                    index = i;
                }
            }
            if (index < 0) {
                return Reply.fail(7002, "待办不存在");
            }
            JsonObject w = workflow(businessId);
            String me = me(r);
            JsonObject next = new JsonObject();
            next.addProperty("currentIndex", index + 1);
            next.add("nextTodo", index + 1 < ids.size() ? todo(ids.get(index + 1).getAsString()) : JsonNull.INSTANCE);
            next.add("prevTodo", index > 0 ? todo(ids.get(index - 1).getAsString()) : JsonNull.INSTANCE);
            int todoStatus;
            if (w == null || status(w) == 3 || status(w) == 4) {
                todoStatus = 1;
            } else if (isHandler(w, me)) {
                todoStatus = 0;
            } else {
                todoStatus = 2;
            }
            next.addProperty("todoStatus", todoStatus);
            next.addProperty("total", ids.size());
            return next;
        });
    }

    private boolean inList(JsonObject w, int type, String me) {
        switch (type) {
            case 1:
                return isHandler(w, me);
            case 2:
                return contains(w.getAsJsonArray("handledBy"), me);
            case 3:
                return contains(w.getAsJsonArray("ccUserIds"), me);
            case 4:
                return me.equals(str(w, "creatorId"));
            default:
                return false;
        }
    }

    private JsonObject todo(String businessId) {
        JsonObject w = workflow(businessId);
        JsonObject t = new JsonObject();
        t.addProperty("id", "t" + businessId);
        t.addProperty("businessId", businessId);
        t.add("businessType", w == null ? JsonNull.INSTANCE : w.get("businessType"));
        return t;
    }

    // ------------------------------------------------------------------ stamp (用印) requests

    private void registerStamp(StubBackend backend) {
        backend.get(APP + "fileStamp/queryStampType", r -> store.list("stampTypes"));
        StubBackend.Handler create = r -> {
            JsonObject b = r.json();
            String me = me(r);
            String fileName = str(b, "fileName");
            if (fileName == null || fileName.isBlank()) {
                return Reply.fail(7101, "请输入文件名称");
            }
            JsonObject type = store.find("stampTypes", "key", String.valueOf(str(b, "fileType")));
            if (type == null) {
                return Reply.fail(7102, "请选择用印类型");
            }
            List<String> approvers = new ArrayList<>();
            for (String k : new String[] {"partnerUserId", "finalizerUserId"}) {
                String u = str(b, k);
                if (u != null && !approvers.contains(u)) {
                    approvers.add(u);
                }
            }
            if (approvers.isEmpty()) {
                // a seal type without approver rows (type 1) goes to the firm's partners
                for (JsonObject u : store.filter("colleagues", u -> intOf(u.get("role"), 0) == 2)) {
                    if (!str(u, "userId").equals(me)) {
                        approvers.add(str(u, "userId"));
                    }
                }
            }
            if (approvers.isEmpty()) {
                return Reply.fail(7103, "请选择审批人");
            }
            JsonObject form = new JsonObject();
            form.addProperty("fileName", fileName);
            form.addProperty("fileType", str(b, "fileType"));
            form.addProperty("fileTypeName", str(type, "value"));
            form.addProperty("reason", str(b, "reason"));
            form.addProperty("urgentStatus", str(b, "urgentStatus"));
            form.add("deadline", b.has("deadline") ? b.get("deadline") : JsonNull.INSTANCE);
            String contractId = str(b, "contractId");
            JsonObject contract = contractId == null ? null : store.find("contracts", "id", contractId);
            form.add("contractNo", contract == null ? JsonNull.INSTANCE : contract.get("contractNo"));
            form.add("contractId", contract == null ? JsonNull.INSTANCE : contract.get("id"));
            form.add("contractName", contract == null ? JsonNull.INSTANCE : contract.get("contractName"));
            for (String k : new String[] {"partnerUserId", "finalizerUserId"}) {
                String u = str(b, k);
                form.addProperty(k, u);
                form.addProperty(k.replace("Id", "Name"), u == null ? null : userName(u));
            }
            form.addProperty("submitTime", System.currentTimeMillis());
            form.add("stampFiles", files(b.get("stampFiles")));
            form.add("archiveFiles", new JsonArray());
            JsonObject w = newWorkflow(5, "用印申请", fileName, me, approvers, b.get("ccUserIds"));
            // after the approvals the applicant archives the stamped files
            w.getAsJsonArray("stages").add(stage("归档", me, 4));
            w.add("form", form);
            form.addProperty("businessNo", "YY" + w.get("id").getAsString());
            form.addProperty("handlerName", userName(me));
            return w.get("id").getAsString();
        };
        backend.post(APP + "fileStamp/createFileStamp", create);
        backend.post("/dls/api/app//v1/fileStamp/createFileStamp", create);
        backend.get(APP + "fileStamp/getFileStampInfoV1", r -> {
            JsonObject w = workflowOf(r.param("id"), 5);
            if (w == null) {
                return Reply.fail(7104, "用印申请不存在");
            }
            String me = me(r);
            JsonObject d = detailBase(w, me);
            JsonObject form = w.getAsJsonObject("form").deepCopy();
            form.add("stampFiles", stored(form.get("stampFiles"), r));
            form.add("archiveFiles", stored(form.get("archiveFiles"), r));
            JsonArray ccUser = new JsonArray();
            w.getAsJsonArray("ccUserIds").forEach(id -> ccUser.add(user(id.getAsString())));
            form.add("ccUser", ccUser);
            d.add("form", form);
            // 2 agree/reject, 4 the applicant's archive of the stamped files, 3 resubmit a revoked request
            d.addProperty("buttonType", isHandler(w, me) ? intOf(currentStage(w).get("button"), 2)
                    : me.equals(str(w, "creatorId")) && status(w) == 3 ? 3 : 0);
            return d;
        });
        backend.post(APP + "fileStamp/submitFileStamp", r -> {
            JsonObject b = r.json();
            JsonObject w = workflowOf(str(b, "processId"), 5);
            if (w == null) {
                return Reply.fail(7104, "用印申请不存在");
            }
            String me = me(r);
            if (status(w) == 3 && me.equals(str(w, "creatorId"))) {
                // the applicant resubmits a revoked request, with the edited form when one is sent
                if (b.has("form") && b.get("form").isJsonObject()) {
                    JsonObject f = b.getAsJsonObject("form");
                    JsonObject form = w.getAsJsonObject("form");
                    for (String k : new String[] {"fileName", "reason", "deadline"}) {
                        if (f.has(k)) {
                            form.add(k, f.get(k));
                        }
                    }
                    if (f.has("fileName")) {
                        w.add("title", f.get("fileName"));
                    }
                    if (f.has("stampFiles")) {
                        form.add("stampFiles", files(f.get("stampFiles")));
                    }
                }
                restart(w, me, str(b, "approveRemark"));
                return "已重新提交";
            }
            return decide(w, me, b.get("currentProcess"), "2".equals(str(b, "approveResult")), str(b, "approveRemark"));
        });
        backend.post(APP + "fileStamp/submitRevokeFileStampV1", r -> revoke(workflowOf(r.param("id"), 5), me(r), r.param("comment")));
        backend.post(APP + "fileStamp/submitFileStampDiscardV1", r -> discard(workflowOf(r.param("id"), 5), me(r), r.param("comment")));
        backend.post(APP + "fileStamp/fileStampArchiveFilesSave", r -> {
            JsonObject b = r.json();
            JsonObject w = workflowOf(str(b, "processId"), 5);
            if (w == null) {
                return Reply.fail(7104, "用印申请不存在");
            }
            w.getAsJsonObject("form").add("archiveFiles", files(b.get("archiveFiles")));
            return "已归档";
        });
        // uploads: the file's hash is looked up first; a known file needs no upload
        backend.get(APP + "file/getFileUploadUrl", r -> {
            JsonObject f = store.find("officeFiles", "fileHash", String.valueOf(r.param("fileHash")));
            return f != null ? "" : "https://oss.company.example/upload/" + r.param("fileHash");
        });
        backend.get(APP + "file/fileUploadTempUrl", r -> "https://oss.company.example/upload/" + r.param("fileHash"));
        backend.route("PUT", "/upload/{hash}", r -> keepUpload(store, r));
        backend.route("POST", "/upload/{hash}", r -> keepUpload(store, r));
        backend.get("/upload/{hash}", r -> Reply.file(store.find("uploads", "fileHash", r.param("hash"))));
        StubBackend.Handler save = r -> {
            JsonObject b = r.json();
            JsonObject f = store.find("officeFiles", "fileHash", String.valueOf(str(b, "fileHash")));
            if (f == null) {
                f = new JsonObject();
                f.addProperty("fileHash", str(b, "fileHash"));
                f.addProperty("fileName", str(b, "fileName"));
                f.addProperty("url", r.self() + "/upload/" + str(b, "fileHash"));
                store.save("officeFiles", "fileId", f);
            }
            JsonObject out = f.deepCopy();
            out.add("id", f.get("fileId"));
            out.add("name", f.get("fileName"));
            return out;
        };
        backend.post(APP + "file/saveFile", save);
        backend.post(APP + "file/saveTempFile", save);
    }

    // ------------------------------------------------------------------ conflict of interest / contract approval

    private void registerConflict(StubBackend backend) {
        backend.get(APP + "contract/getCustomerByKeyword", r -> {
            String k = r.param("keyword");
            List<String> names = new ArrayList<>();
            for (JsonObject c : store.search("customers", k, "name")) {
                names.add(str(c, "name"));
            }
            for (JsonObject c : store.list("contracts")) {
                for (JsonElement n : arr(c, "customerNameList")) {
                    String s = n.getAsString();
                    if ((k == null || s.contains(k)) && !names.contains(s)) {
                        names.add(s);
                    }
                }
            }
            return names;
        });
        backend.get(APP + "conflictInterest/getConflictInterestList", r -> {
            List<String> clients = split(r.param("customerName"));
            List<String> parties = split(r.param("targetParties"));
            List<String> others = split(r.param("targetName"));
            if (clients.isEmpty()) {
                return Reply.fail(7201, "请输入客户名称");
            }
            List<String> names = new ArrayList<>(clients);
            names.addAll(parties);
            names.addAll(others);
            List<JsonObject> hits = store.filter("contracts", c -> {
                List<String> all = new ArrayList<>();
                arr(c, "customerNameList").forEach(e -> all.add(e.getAsString()));
                arr(c, "targetParties").forEach(e -> all.add(e.getAsString()));
                for (String n : names) {
                    for (String a : all) {
                        if (a.contains(n) || n.contains(a)) {
                            return true;
                        }
                    }
                }
                return false;
            });
            JsonObject query = new JsonObject();
            query.addProperty("serviceType", r.param("serviceType"));
            query.add("customerName", strings(clients));
            query.add("targetParties", strings(parties.isEmpty() ? others : parties));
            query.addProperty("projectName", r.param("projectName"));
            query.addProperty("userId", me(r));
            store.save("queries", "queryId", query);
            int pageNo = r.intParam("pageNo", 1);
            int pageSize = r.intParam("pageSize", 10);
            JsonArray data = new JsonArray();
            for (JsonElement e : Store.page(hits, pageNo, pageSize)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject q = new JsonObject();
                q.add("id", c.get("id"));
                q.add("contractNo", c.get("contractNo"));
                q.add("contractStatus", c.get("contractStatus"));
                q.add("caseDate", c.get("caseDate"));
                q.add("causeName", c.get("causeName"));
                q.add("projectName", c.get("projectName"));
                q.add("serviceType", c.get("serviceType"));
                q.add("customerName", c.get("customerNameList"));
                q.add("targetParties", c.get("targetParties"));
                q.add("targetName", new JsonArray());
                q.add("tenantName", c.get("contractName"));
                q.add("contactName", c.get("contactName"));
                data.add(q);
            }
            JsonObject page = pageOf(data, pageNo, pageSize, hits.size());
            page.add("queryId", query.get("queryId"));
            return page;
        });
        backend.post(APP + "conflictInterest/submitConflictInterest", r -> {
            JsonObject query = store.find("queries", "queryId", String.valueOf(r.param("queryId")));
            if (query == null || !query.has("customerName")) {
                return Reply.fail(7202, "请先完成利冲查询");
            }
            String me = me(r);
            int conflictType = r.intParam("conflictType", 1);
            List<String> approvers = new ArrayList<>();
            for (JsonObject u : store.list("colleagues")) {
                if ("partner".equals(str(u, "position")) && !me.equals(str(u, "userId"))) {
                    approvers.add(str(u, "userId"));
                }
            }
            if (approvers.isEmpty()) {
                approvers.add(me);
            }
            String title = String.join("、", names(query.getAsJsonArray("customerName"))) + "利冲审查";
            JsonObject w = newWorkflow(1, "合同审批", title, me, approvers, null);
            JsonObject info = new JsonObject();
            info.add("serviceType", new JsonPrimitive(intOf(query.get("serviceType"), 1)));
            info.add("customerName", query.get("customerName"));
            info.add("targetParties", query.get("targetParties"));
            info.add("projectName", query.get("projectName"));
            info.addProperty("createUserName", userName(me));
            info.addProperty("createTime", String.valueOf(w.get("createTime").getAsLong()));
            w.add("conflictInterestInfo", info);
            w.addProperty("currentProcessType", conflictType == 2 ? 2 : 1);
            JsonObject result = new JsonObject();
            result.add("id", w.get("id"));
            return result;
        });
        backend.get(APP + "contract/getContractApproveInfoV1", r -> {
            JsonObject w = workflowOf(r.param("id"), 1);
            if (w == null) {
                return Reply.fail(7203, "审批不存在");
            }
            String me = me(r);
            JsonObject d = detailBase(w, me);
            d.add("title", w.get("title"));
            d.addProperty("createUserName", userName(str(w, "creatorId")));
            d.add("conflictInterestInfo", w.get("conflictInterestInfo"));
            String contractId = str(w, "contractId");
            JsonObject contract = contractId == null ? null : store.find("contracts", "id", contractId);
            d.add("contractDetailInfo", contract == null ? JsonNull.INSTANCE : contractDetail(contract, r));
            d.addProperty("currentProcessType", intOf(w.get("currentProcessType"), 1));
            d.addProperty("buttonType", isHandler(w, me) ? (intOf(w.get("currentProcessType"), 1) == 1 ? 9 : 2) : 0);
            return d;
        });
        backend.post(APP + "contract/submitContractApprove", r -> {
            JsonObject b = r.json();
            JsonObject w = workflowOf(str(b, "processId"), 1);
            if (w == null) {
                return Reply.fail(7203, "审批不存在");
            }
            boolean agree = b.has("isAgree") && b.get("isAgree").getAsBoolean();
            return decide(w, me(r), b.get("currentProcess"), !agree, str(b, "comment"));
        });
        backend.post(APP + "contract/submitRevokeContractV1", r -> revoke(workflowOf(r.param("id"), 1), me(r), r.param("comment")));
        backend.post(APP + "contract/submitContractDiscardV1", r -> discard(workflowOf(r.param("id"), 1), me(r), r.param("comment")));
    }

    // ------------------------------------------------------------------ billing (请款 / 开票)

    private void registerBilling(StubBackend backend) {
        backend.get(APP + "contract/getContractPerformList", r -> {
            JsonObject c = store.find("contracts", "id", String.valueOf(r.param("contractId")));
            if (c == null) {
                return new JsonArray();
            }
            String title = r.param("title");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(c, "nodes")) {
                JsonObject n = e.getAsJsonObject();
                if (title == null || title.isBlank() || str(n, "title").contains(title)) {
                    out.add(n);
                }
            }
            return out;
        });
        backend.post(APP + "contract/startContractPerform", r -> {
            String nodeId = r.param("nodeId");
            JsonObject contract = null;
            JsonObject node = null;
            for (JsonObject c : store.list("contracts")) {
                for (JsonElement e : arr(c, "nodes")) {
                    if (nodeId != null && nodeId.equals(str(e.getAsJsonObject(), "nodeId"))) {
                        contract = c;
                        node = e.getAsJsonObject();
                    }
                }
            }
            if (node == null) {
                return Reply.fail(7301, "请选择付款节点");
            }
            String amount = r.param("amountReceivable");
            try {
                if (amount == null || Double.parseDouble(amount) <= 0) {
                    return Reply.fail(7302, "请输入正确的金额");
                }
            } catch (NumberFormatException e) {
                return Reply.fail(7302, "请输入正确的金额");
            }
            String handler = r.param("handlerId");
            String me = me(r);
            JsonObject w = newWorkflow(2, "开票申请", str(contract, "contractName") + "-" + str(node, "title"), me,
                    Arrays.asList(handler == null ? me : handler), null);
            // approval by the handler, invoice data by the applicant, the invoice by the handler,
            // the payment by the applicant
            JsonArray stages = w.getAsJsonArray("stages");
            stages.get(0).getAsJsonObject().addProperty("button", 2);
            stages.add(stage("填写开票信息", me, 3));
            stages.add(stage("完成开票", handler == null ? me : handler, 4));
            stages.add(stage("确认到账", me, 7));
            w.add("contractId", contract.get("id"));
            w.add("nodeId", node.get("nodeId"));
            w.add("nodeTitle", node.get("title"));
            w.addProperty("amountReceivable", amount);
            return w.get("id").getAsString();
        });
        backend.get(APP + "contract/getContractPerformInfoV1", r -> {
            JsonObject w = workflowOf(r.param("id"), 2);
            if (w == null) {
                return Reply.fail(7303, "开票申请不存在");
            }
            String me = me(r);
            JsonObject d = detailBase(w, me);
            d.add("title", w.get("title"));
            d.addProperty("createUserName", userName(str(w, "creatorId")));
            d.addProperty("isRefuseButton", "false");
            JsonObject node = new JsonObject();
            JsonObject contract = store.find("contracts", "id", str(w, "contractId"));
            node.add("contractTitle", contract == null ? JsonNull.INSTANCE : contract.get("contractName"));
            node.add("nodeTitle", w.get("nodeTitle"));
            node.add("amountReceivable", w.get("amountReceivable"));
            d.add("contractDetailInfo", node);
            JsonArray customers = new JsonArray();
            if (contract != null) {
                for (JsonElement id : arr(contract, "customerIds")) {
                    JsonObject c = store.find("customers", "id", id.getAsString());
                    if (c != null) {
                        JsonObject cd = new JsonObject();
                        cd.add("id", c.get("id"));
                        cd.add("name", c.get("name"));
                        cd.add("type", c.get("customerType"));
                        cd.add("invoiceInfo", c.has("invoiceInfo") ? c.get("invoiceInfo") : JsonNull.INSTANCE);
                        customers.add(cd);
                    }
                }
            }
            d.add("customerInfoList", customers);
            d.add("currentCustomerInfo", customers.size() > 0 ? customers.get(0) : JsonNull.INSTANCE);
            d.add("invoiceInfo", w.has("invoiceInfo") ? w.get("invoiceInfo") : JsonNull.INSTANCE);
            d.add("attachment", new JsonArray());
            JsonObject st = currentStage(w);
            d.addProperty("buttonType", isHandler(w, me) && st != null ? st.get("button").getAsInt() : 0);
            return d;
        });
        backend.post(APP + "contract/submitContractPerform", r -> {
            JsonObject b = r.json();
            JsonObject w = workflowOf(str(b, "processId"), 2);
            if (w == null) {
                return Reply.fail(7303, "开票申请不存在");
            }
            String me = me(r);
            JsonObject st = currentStage(w);
            if (st != null && isHandler(w, me) && intOf(b.get("currentProcess"), -1) == step(w) + 1) {
                int button = st.get("button").getAsInt();
                JsonObject info = w.has("invoiceInfo") && w.get("invoiceInfo").isJsonObject()
                        ? w.getAsJsonObject("invoiceInfo") : new JsonObject();
                if (button == 3) {
                    if (!b.has("invoiceInfo") || !b.get("invoiceInfo").isJsonObject()) {
                        return Reply.fail(7304, "请填写开票信息");
                    }
                    for (java.util.Map.Entry<String, JsonElement> e : b.getAsJsonObject("invoiceInfo").entrySet()) {
                        info.add(e.getKey(), e.getValue());
                    }
                    if (b.has("urgentStatus")) {
                        info.add("urgentStatus", b.get("urgentStatus"));
                    }
                    info.addProperty("businessNo", "KP" + str(w, "id"));
                    w.add("invoiceInfo", info);
                } else if (button == 4 && !"2".equals(str(b, "approveResult"))) {
                    if (str(b, "invoiceNo") == null) {
                        return Reply.fail(7305, "请输入发票编号");
                    }
                    info.addProperty("invoiceNo", str(b, "invoiceNo"));
                    info.add("invoiceDate", b.get("invoiceDate"));
                    w.add("invoiceInfo", info);
                } else if (button == 7 && !"2".equals(str(b, "approveResult"))) {
                    w.add("actualAmount", b.get("actualAmount"));
                    w.add("paymentTime", b.get("paymentTime"));
                }
            }
            String remark = str(b, "approveRemark") != null ? str(b, "approveRemark") : str(b, "remark");
            return decide(w, me, b.get("currentProcess"), "2".equals(str(b, "approveResult")), remark);
        });
        backend.post(APP + "contract/submitRevokePerfromV1", r -> revoke(workflowOf(r.param("id"), 2), me(r), r.param("comment")));
        backend.post(APP + "contract/submitPerfromDiscardV1", r -> discard(workflowOf(r.param("id"), 2), me(r), r.param("comment")));
    }

    // ------------------------------------------------------------------ contracts

    private void registerContracts(StubBackend backend) {
        backend.get(APP + "contract/getContractList", r -> {
            String keyword = r.param("keyword");
            List<Integer> statuses = new ArrayList<>();
            for (String s : split(r.param("contractStatusStringList"))) {
                try {
                    statuses.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException ignored) {
                    // not a status code
                }
            }
            List<String> serviceTypes = split(r.param("serviceTypeStringList"));
            List<JsonObject> hits = store.filter("contracts", c ->
                    matches(c, keyword, "contractName", "contractNo", "projectName")
                            && (statuses.isEmpty() || statuses.contains(intOf(c.get("contractStatus"), 0)))
                            && (serviceTypes.isEmpty() || serviceTypes.contains(String.valueOf(intOf(c.get("serviceType"), 0)))));
            int pageNo = r.intParam("pageNo", 1);
            int pageSize = r.intParam("pageSize", 10);
            JsonArray data = new JsonArray();
            for (JsonElement e : Store.page(hits, pageNo, pageSize)) {
                data.add(contractHome(e.getAsJsonObject()));
            }
            return pageOf(data, pageNo, pageSize, hits.size());
        });
        backend.get(APP + "contract/getContractDetail", r -> {
            JsonObject c = store.find("contracts", "id", String.valueOf(r.param("id")));
            return c == null ? Reply.fail(7401, "合同不存在") : contractDetail(c, r);
        });
        backend.get(APP + "contract/getCustomerContractList", r -> {
            String customerId = String.valueOf(r.param("customerId"));
            JsonArray out = new JsonArray();
            for (JsonObject c : store.filter("contracts", c -> contains(arr(c, "customerIds"), customerId))) {
                out.add(contractHome(c));
            }
            return out;
        });
        backend.post(APP2 + "contract/getRelatedContractList", r -> {
            JsonObject b = r.json();
            String keyword = str(b, "keyword");
            List<Integer> statuses = new ArrayList<>();
            arr(b, "contractStatusList").forEach(e -> statuses.add(e.getAsInt()));
            List<String> customerIds = new ArrayList<>();
            arr(b, "customerIds").forEach(e -> customerIds.add(e.getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject c : store.filter("contracts", c ->
                    matches(c, keyword, "contractName", "contractNo")
                            && (statuses.isEmpty() || statuses.contains(intOf(c.get("contractStatus"), 0)))
                            && (customerIds.isEmpty() || names(arr(c, "customerIds")).stream().anyMatch(customerIds::contains)))) {
                JsonObject d = new JsonObject();
                d.add("id", c.get("id"));
                d.add("name", c.get("contractName"));
                d.add("contractNo", c.get("contractNo"));
                d.add("businessType", c.get("businessType"));
                d.add("contractDate", c.get("caseDate"));
                d.add("expireDate", c.get("expireDate"));
                d.addProperty("customerName", String.join("、", names(arr(c, "customerNameList"))));
                d.add("serviceCharge", c.get("serviceCharge"));
                out.add(d);
            }
            return out;
        });
    }

    private JsonObject contractHome(JsonObject c) {
        JsonObject h = new JsonObject();
        for (String k : new String[] {"id", "contractName", "contractNo", "contractStatus", "customerNameList", "projectName",
                "serviceChargeType", "serviceCharge", "serviceType", "caseDate"}) {
            h.add(k, c.has(k) ? c.get(k) : JsonNull.INSTANCE);
        }
        h.addProperty("isCreateStatus", false);
        return h;
    }

    private JsonObject contractDetail(JsonObject c, Request r) {
        JsonObject d = c.deepCopy();
        d.remove("nodes");
        // the detail shows expireDate as it comes (ContractDetailDto: text): the day, where the lists take millis
        if (c.has("expireDate") && !c.get("expireDate").isJsonNull()) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            d.addProperty("expireDate", day.format(new Date(c.get("expireDate").getAsLong())));
        }
        JsonArray customers = new JsonArray();
        for (JsonElement id : arr(c, "customerIds")) {
            JsonObject cu = store.find("customers", "id", id.getAsString());
            if (cu != null) {
                JsonObject cc = new JsonObject();
                cc.add("customerId", cu.get("id"));
                cc.add("customerName", cu.get("name"));
                cc.add("customerType", cu.get("customerType"));
                cc.add("identityCard", cu.get("identityCard"));
                cc.add("contactName", cu.get("contactName"));
                JsonArray ways = arr(cu, "contactway");
                cc.add("contactway", ways.size() > 0 ? ways.get(0).getAsJsonObject().get("text") : JsonNull.INSTANCE);
                JsonArray addresses = arr(cu, "addressList");
                cc.add("address", addresses.size() > 0 ? addresses.get(0).getAsJsonObject().get("text") : JsonNull.INSTANCE);
                customers.add(cc);
            }
        }
        d.add("customerList", customers);
        d.add("contractFiles", stored(c.get("contractFiles"), r));
        d.add("contractStampFiles", stored(c.get("contractStampFiles"), r));
        return d;
    }

    // ------------------------------------------------------------------ signed customers

    private void registerCustomers(StubBackend backend) {
        backend.post(APP2 + "customer/getSignedCustomerList", r -> customerPage(r, "customers"));
        backend.get(APP2 + "customer/getCustomerInfo", r -> customerDetail("customers", r.param("id")));
        backend.post(APP2 + "customer/saveCustomer", r -> {
            JsonObject b = r.json();
            String name = str(b, "name");
            if (name == null || name.isBlank()) {
                return Reply.fail(7501, "请输入客户名称");
            }
            JsonObject c = b.has("id") ? store.find("customers", "id", str(b, "id")) : null;
            if (b.has("id") && c == null) {
                return Reply.fail(7502, "客户不存在");
            }
            if (c == null) {
                c = new JsonObject();
                c.addProperty("createTime", System.currentTimeMillis());
            }
            for (String k : new String[] {"name", "customerType", "identityCard", "remark"}) {
                if (b.has(k)) {
                    c.add(k, b.get(k));
                }
            }
            if (b.has("sourceType")) {
                c.add("sourceId", b.get("sourceType"));
            }
            for (String k : new String[] {"contactway", "companyList", "addressList", "contactList"}) {
                c.add(k, b.has(k) ? b.get(k) : new JsonArray());
            }
            store.save("customers", "id", c);
            return c.get("id").getAsString();
        });
        backend.route("PUT", APP2 + "customer/batchDeleteSignedCustomer", r -> {
            for (JsonElement id : arr(r.json(), "idList")) {
                store.remove("customers", "id", id.getAsString());
                store.filter("records", x -> id.getAsString().equals(str(x, "customerId")))
                        .forEach(x -> store.remove("records", "id", str(x, "id")));
            }
            return "删除成功";
        });
        backend.post(APP2 + "customer/getRelatedCustomerList", r -> {
            JsonObject b = r.json();
            JsonArray out = new JsonArray();
            for (JsonObject c : store.search("customers", str(b, "name"), "name")) {
                JsonObject p = new JsonObject();
                p.add("id", c.get("id"));
                p.add("name", c.get("name"));
                p.addProperty("type", intOf(c.get("customerType"), 1));
                out.add(p);
            }
            return out;
        });
    }

    // ------------------------------------------------------------------ leads, service records

    private void registerLeadsAndRecords(StubBackend backend) {
        backend.get(APP2 + "clue/queryClueType", r -> store.list("clueTypes"));
        backend.post(APP2 + "clue/getCustomerList", r -> customerPage(r, "officeLeads"));
        backend.get(APP2 + "clue/getCustomerInfo", r -> customerDetail("officeLeads", r.param("id")));
        backend.post(APP2 + "clue/saveCustomer", r -> {
            JsonObject b = r.json();
            String name = str(b, "name");
            if (name == null || name.isBlank()) {
                return Reply.fail(7601, "请输入线索名称");
            }
            JsonObject c = b.has("id") ? store.find("officeLeads", "id", str(b, "id")) : null;
            if (b.has("id") && c == null) {
                return Reply.fail(7602, "线索不存在");
            }
            if (c == null) {
                c = new JsonObject();
                c.addProperty("createTime", System.currentTimeMillis());
            }
            for (String k : new String[] {"name", "contactName", "remark"}) {
                if (b.has(k)) {
                    c.add(k, b.get(k));
                }
            }
            if (b.has("sourceType")) {
                c.add("sourceId", b.get("sourceType"));
            }
            c.add("contactway", b.has("contactway") ? b.get("contactway") : new JsonArray());
            store.save("officeLeads", "id", c);
            return c.get("id").getAsString();
        });
        backend.route("PUT", APP2 + "clue/batchDeleteCustomer", r -> {
            for (JsonElement id : arr(r.json(), "idList")) {
                store.remove("officeLeads", "id", id.getAsString());
                store.filter("records", x -> id.getAsString().equals(str(x, "clueId")))
                        .forEach(x -> store.remove("records", "id", str(x, "id")));
            }
            return "删除成功";
        });
        // signed customers' service records and leads' follow-up records share one collection
        backend.post(APP2 + "customer/getSignedCustomerServiceRecordList", r -> records(r, "customerId"));
        backend.post(APP2 + "clue/getCustomerServiceRecordList", r -> records(r, "clueId"));
        backend.get(APP2 + "customer/querySignedCustomerServiceRecord", r -> record(r));
        backend.get(APP2 + "clue/queryCustomerServiceRecord", r -> record(r));
        backend.post(APP2 + "customer/saveSignedCustomerServiceRecord", r -> saveRecord(r, "customerId", "customers"));
        backend.post(APP2 + "clue/saveCustomerServiceRecord", r -> saveRecord(r, "clueId", "officeLeads"));
        backend.post(APP2 + "customer/deleteSignedCustomerServiceRecord", r -> deleteRecord(r, "customerId"));
        backend.post(APP2 + "clue/deleteCustomerServiceRecord", r -> deleteRecord(r, "clueId"));
    }

    /**
     * The storage keeps an upload's bytes under its hash ({hash} in the path) in uploads: a PUT's body
     * is the file, a POST's may be multipart. The project storage (ProjectRoutes) keeps its uploads here too.
     */
    static Reply keepUpload(Store store, Request r) {
        JsonObject u = new JsonObject();
        u.addProperty("fileHash", r.param("hash"));
        Reply.keep(u, r.fileBytes());
        store.save("uploads", "fileHash", u);
        return Reply.raw(200, "text/plain", new byte[0]);
    }

    private Object records(Request r, String ownerKey) {
        JsonObject b = r.json();
        String owner = str(b, ownerKey);
        String keyword = str(b, "keyword");
        List<JsonObject> list = store.filter("records", x -> owner != null && owner.equals(str(x, ownerKey))
                && matches(x, keyword, "content"));
        list.sort(Comparator.comparingLong((JsonObject x) -> x.get("createTime").getAsLong()).reversed());
        String me = me(r);
        JsonArray out = new JsonArray();
        for (JsonObject x : list) {
            out.add(recordDto(x, me));
        }
        return out;
    }

    private Object record(Request r) {
        JsonObject x = store.find("records", "id", String.valueOf(r.param("id")));
        return x == null ? Reply.fail(7701, "记录不存在") : recordDto(x, me(r));
    }

    private JsonObject recordDto(JsonObject x, String me) {
        JsonObject d = new JsonObject();
        d.add("id", x.get("id"));
        d.add("content", x.get("content"));
        d.add("createTime", x.get("createTime"));
        d.addProperty("createByName", userName(str(x, "createBy")));
        d.addProperty("avatar", "");
        d.addProperty("editable", me.equals(str(x, "createBy")));
        return d;
    }

    private Object saveRecord(Request r, String ownerKey, String owners) {
        JsonObject b = r.json();
        String owner = str(b, ownerKey);
        if (owner == null || store.find(owners, "id", owner) == null) {
            return Reply.fail(7702, "客户不存在");
        }
        String content = str(b, "content");
        if (content == null || content.isBlank()) {
            return Reply.fail(7703, "请输入记录内容");
        }
        JsonObject x = b.has("id") ? store.find("records", "id", str(b, "id")) : null;
        if (x == null) {
            x = new JsonObject();
            x.addProperty("createBy", me(r));
            x.addProperty(ownerKey, owner);
        }
        x.addProperty("content", content);
        x.add("createTime", b.has("createTime") ? b.get("createTime") : new JsonPrimitive(System.currentTimeMillis()));
        store.save("records", "id", x);
        return x.get("id").getAsString();
    }

    private Object deleteRecord(Request r, String ownerKey) {
        JsonObject b = r.json();
        JsonObject x = store.find("records", "id", String.valueOf(str(b, "id")));
        if (x == null || !String.valueOf(str(b, ownerKey)).equals(str(x, ownerKey))) {
            return Reply.fail(7701, "记录不存在");
        }
        store.remove("records", "id", str(x, "id"));
        return "删除成功";
    }

    private Object customerPage(Request r, String collection) {
        JsonObject b = r.json();
        String keyword = str(b, "keyword");
        int pageNo = intOf(b.get("pageNo"), 1);
        int pageSize = intOf(b.get("pageSize"), 20);
        List<JsonObject> hits = store.search(collection, keyword, "name", "contactName");
        JsonArray data = new JsonArray();
        for (JsonElement e : Store.page(hits, pageNo, pageSize)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject u = new JsonObject();
            u.add("id", c.get("id"));
            u.add("name", c.get("name"));
            data.add(u);
        }
        return pageOf(data, pageNo, pageSize, hits.size());
    }

    private Object customerDetail(String collection, String id) {
        JsonObject c = id == null ? null : store.find(collection, "id", id);
        if (c == null) {
            return Reply.fail(7503, "客户不存在");
        }
        JsonObject d = new JsonObject();
        for (String k : new String[] {"name", "customerType", "identityCard", "contactName", "remark"}) {
            d.add(k, c.has(k) ? c.get(k) : JsonNull.INSTANCE);
        }
        for (String k : new String[] {"contactway", "companyList", "addressList", "contactList"}) {
            d.add(k, c.has(k) ? c.get(k) : new JsonArray());
        }
        JsonObject source = c.has("sourceId") ? store.find("clueTypes", "id", str(c, "sourceId")) : null;
        d.add("source", source == null ? JsonNull.INSTANCE : source);
        return d;
    }

    // ------------------------------------------------------------------ users

    private void registerUsers(StubBackend backend) {
        backend.get(APP + "user/queryUserList", r -> store.search("colleagues", r.param("name"), "name"));
        backend.get(APP + "project/getProjectMember", r -> {
            JsonObject project = store.find("projects", "id", String.valueOf(r.param("projectId")));
            if (project == null || !project.has("memberIds")) {
                return store.list("colleagues");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : project.getAsJsonArray("memberIds")) {
                JsonObject u = store.find("colleagues", "userId", id.getAsString());
                if (u != null) {
                    out.add(u);
                }
            }
            return out;
        });
    }

    // ------------------------------------------------------------------ the workflow engine

    private JsonObject newWorkflow(int businessType, String businessName, String title, String creator,
                                   List<String> approvers, JsonElement cc) {
        JsonObject w = new JsonObject();
        w.addProperty("businessType", businessType);
        w.addProperty("businessName", businessName);
        w.addProperty("title", title);
        w.addProperty("creatorId", creator);
        w.addProperty("createTime", System.currentTimeMillis());
        w.addProperty("status", 0);
        w.addProperty("step", 0);
        JsonArray stages = new JsonArray();
        for (int i = 0; i < approvers.size(); i++) {
            stages.add(stage(approvers.size() > 1 ? "第" + (i + 1) + "级审批" : "审批", approvers.get(i), 2));
        }
        w.add("stages", stages);
        JsonArray ccIds = new JsonArray();
        if (cc != null && cc.isJsonArray()) {
            cc.getAsJsonArray().forEach(e -> ccIds.add(e.getAsString()));
        }
        w.add("ccUserIds", ccIds);
        w.add("handledBy", new JsonArray());
        JsonArray history = new JsonArray();
        w.add("history", history);
        store.save("workflows", "id", w);
        history.add(event("发起申请", creator, null, 1, 4));
        return w;
    }

    private static JsonObject stage(String title, String who, int button) {
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        s.addProperty("who", who);
        s.addProperty("button", button);
        return s;
    }

    private JsonObject event(String title, String userId, String comment, int status, int workType) {
        JsonObject e = new JsonObject();
        e.addProperty("title", title);
        e.addProperty("userId", userId);
        e.addProperty("comment", comment);
        e.addProperty("status", status);
        e.addProperty("workType", workType);
        e.addProperty("time", System.currentTimeMillis());
        return e;
    }

    /** Agree (next stage, or passed after the last) or reject, by the current stage's user only. */
    private Object decide(JsonObject w, String me, JsonElement currentProcess, boolean reject, String comment) {
        if (status(w) != 0) {
            return Reply.fail(7801, "该审批已结束");
        }
        if (!isHandler(w, me)) {
            return Reply.fail(7802, "您不是当前审批人");
        }
        if (intOf(currentProcess, -1) != step(w) + 1) {
            return Reply.fail(7803, "审批流程已变更，请刷新后重试");
        }
        if (reject && (comment == null || comment.isBlank())) {
            return Reply.fail(7804, "请输入拒绝原因");
        }
        JsonObject st = currentStage(w);
        w.getAsJsonArray("history").add(event(str(st, "title"), me, comment, reject ? 2 : 1, 0));
        JsonArray handled = w.getAsJsonArray("handledBy");
        if (!contains(handled, me)) {
            handled.add(me);
        }
        if (reject) {
            w.addProperty("status", 2);
        } else if (step(w) + 1 < w.getAsJsonArray("stages").size()) {
            w.addProperty("step", step(w) + 1);
        } else {
            w.addProperty("status", 1);
            if (w.get("businessType").getAsInt() == 1 && w.has("conflictInterestInfo")
                    && intOf(w.get("currentProcessType"), 1) == 2 && !w.has("contractId")) {
                w.addProperty("contractId", createContract(w).get("id").getAsString());
            }
        }
        return reject ? "已拒绝" : "已同意";
    }

    /** A contract for a passed conflict check that asked for one. */
    private JsonObject createContract(JsonObject w) {
        JsonObject info = w.getAsJsonObject("conflictInterestInfo");
        JsonObject c = new JsonObject();
        c.addProperty("contractName", str(w, "title").replace("利冲审查", "委托合同"));
        c.addProperty("contractNo", "HT" + str(w, "id"));
        c.addProperty("contractStatus", 1);
        c.add("serviceType", info.get("serviceType"));
        c.add("customerNameList", info.get("customerName"));
        c.add("targetParties", info.get("targetParties"));
        c.add("projectName", info.get("projectName"));
        c.add("customerIds", new JsonArray());
        c.add("nodes", new JsonArray());
        c.addProperty("caseDate", System.currentTimeMillis());
        store.save("contracts", "id", c);
        return c;
    }

    private Object revoke(JsonObject w, String me, String comment) {
        if (w == null) {
            return Reply.fail(7805, "审批不存在");
        }
        if (!me.equals(str(w, "creatorId"))) {
            return Reply.fail(7806, "只有申请人可以撤回");
        }
        if (status(w) != 0) {
            return Reply.fail(7801, "该审批已结束");
        }
        w.addProperty("status", 3);
        w.getAsJsonArray("history").add(event("撤回申请", me, comment, 3, 4));
        return "已撤回";
    }

    private Object discard(JsonObject w, String me, String comment) {
        if (w == null) {
            return Reply.fail(7805, "审批不存在");
        }
        if (!me.equals(str(w, "creatorId"))) {
            return Reply.fail(7807, "只有申请人可以废弃");
        }
        if (status(w) == 4 || status(w) == 1) {
            return Reply.fail(7801, "该审批已结束");
        }
        if (comment == null || comment.isBlank()) {
            return Reply.fail(7808, "请输入废弃原因");
        }
        w.addProperty("status", 4);
        w.getAsJsonArray("history").add(event("废弃", me, comment, 4, 4));
        return "已废弃";
    }

    private void restart(JsonObject w, String me, String comment) {
        w.addProperty("status", 0);
        w.addProperty("step", 0);
        w.getAsJsonArray("history").add(event("重新提交", me, comment, 1, 4));
    }

    /** The parts of a detail every business type shares, as the signed-in user sees them. */
    private JsonObject detailBase(JsonObject w, String me) {
        JsonObject d = new JsonObject();
        boolean creator = me.equals(str(w, "creatorId"));
        d.addProperty("approveResult", approveResult(w));
        // a revoked request goes back to its creation step, whose handler is the applicant
        d.addProperty("currentHandler", isHandler(w, me) || creator && status(w) == 3);
        d.addProperty("currentProcess", step(w) + 1);
        d.addProperty("currentProcessType", 1);
        d.addProperty("isResultUpdate", false);
        d.addProperty("isRefuseButton", false);
        d.addProperty("isRevokeWorkflow", creator && status(w) == 0);
        d.addProperty("isDiscard", creator && (status(w) == 0 || status(w) == 3));
        d.add("approvalRecordList", new JsonArray());
        JsonArray flow = new JsonArray();
        for (JsonElement e : w.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            int workType = h.get("workType").getAsInt() == 4 && !me.equals(str(h, "userId")) ? 0 : h.get("workType").getAsInt();
            flow.add(workflowNode(str(h, "title"), str(h, "userId"), h.get("status").getAsInt(),
                    workType, h.get("time").getAsLong(), str(h, "comment")));
        }
        if (status(w) == 0) {
            JsonObject st = currentStage(w);
            flow.add(workflowNode(str(st, "title"), str(st, "who"), 0, 0, 0L, null));
        }
        JsonArray cc = w.getAsJsonArray("ccUserIds");
        if (cc.size() > 0) {
            JsonObject node = workflowNode("抄送", null, 1, 3, w.get("createTime").getAsLong(), null);
            JsonArray handler = new JsonArray();
            cc.forEach(id -> handler.add(user(id.getAsString())));
            node.add("handler", handler);
            flow.add(node);
        }
        d.add("workflow", flow);
        return d;
    }

    /**
     * The detail's approveResult in the codes of the screen that reads it (the lists read status);
     * a state the screen names no code for gets none of its codes.
     */
    private int approveResult(JsonObject w) {
        int s = status(w);
        switch (w.get("businessType").getAsInt()) {
            case 5: // stamp: 0 waiting (or revoked), 2 rejected, 3 waiting for its archive, 4 archived
                return s == 0 ? ("归档".equals(str(currentStage(w), "title")) ? 3 : 0) : new int[] {-1, 4, 2, 0, -1}[s];
            case 1: // conflict check / contract approval: 2 waiting, 1 passed, 3 rejected, 4 revoked
                return new int[] {2, 1, 3, 4, -1}[s];
            default: // billing: 0 waiting, 1 passed, 2 rejected, 3 discarded, 4 revoked
                return new int[] {0, 1, 2, 4, 3}[s];
        }
    }

    private JsonObject workflowNode(String title, String userId, int status, int workType, long time, String comment) {
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("status", status);
        n.addProperty("workType", workType);
        if (time > 0) {
            n.addProperty("time", time);
        }
        n.addProperty("comment", comment);
        JsonArray handler = new JsonArray();
        if (userId != null) {
            handler.add(user(userId));
        }
        n.add("handler", handler);
        return n;
    }

    private JsonObject currentStage(JsonObject w) {
        JsonArray stages = w.getAsJsonArray("stages");
        int step = step(w);
        return step < stages.size() ? stages.get(step).getAsJsonObject() : null;
    }

    private boolean isHandler(JsonObject w, String me) {
        JsonObject st = currentStage(w);
        return status(w) == 0 && st != null && me.equals(str(st, "who"));
    }

    private JsonObject workflow(String id) {
        return id == null ? null : store.find("workflows", "id", id);
    }

    private JsonObject workflowOf(String id, int businessType) {
        JsonObject w = workflow(id);
        return w != null && w.get("businessType").getAsInt() == businessType ? w : null;
    }

    private static int status(JsonObject w) {
        return w.get("status").getAsInt();
    }

    private static int step(JsonObject w) {
        return w.get("step").getAsInt();
    }

    // ------------------------------------------------------------------ helpers

    private String me(Request r) {
        JsonObject session = StartRoutes.session(store, r);
        return session != null ? session.get("userId").getAsString() : DEFAULT_USER;
    }

    private JsonObject user(String userId) {
        JsonObject u = store.find("colleagues", "userId", userId);
        if (u != null) {
            return u;
        }
        JsonObject a = store.find("users", "userId", userId);
        JsonObject out = new JsonObject();
        out.addProperty("userId", userId);
        out.addProperty("name", a != null ? str(a, "name") : userId);
        out.addProperty("avatar", "");
        return out;
    }

    private String userName(String userId) {
        return userId == null ? null : str(user(userId), "name");
    }

    private static JsonObject pageOf(JsonArray data, int pageNo, int pageSize, int total) {
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", total);
        page.addProperty("totalPage", pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize);
        return page;
    }

    private static JsonArray files(JsonElement e) {
        JsonArray out = new JsonArray();
        if (e != null && e.isJsonArray()) {
            for (JsonElement f : e.getAsJsonArray()) {
                if (f.isJsonObject()) {
                    JsonObject o = f.getAsJsonObject();
                    JsonObject a = new JsonObject();
                    a.add("id", o.has("id") ? o.get("id") : o.get("fileId"));
                    a.add("name", o.has("name") ? o.get("name") : o.get("fileName"));
                    a.add("url", o.get("url"));
                    out.add(a);
                }
            }
        }
        return out;
    }

    /**
     * The files as a detail answers them: the app names a file by putting its id in url, so a file
     * whose url is a stored upload's id (officeFiles) is that upload, at its address on the stand-in.
     */
    private JsonArray stored(JsonElement e, Request r) {
        JsonArray out = files(e);
        for (JsonElement x : out) {
            JsonObject a = x.getAsJsonObject();
            JsonObject f = store.find("officeFiles", "fileId", String.valueOf(str(a, "url")));
            if (f != null) {
                a.add("id", f.get("fileId"));
                a.add("name", f.get("fileName"));
                a.addProperty("url", r.self() + "/upload/" + str(f, "fileHash"));
            }
        }
        return out;
    }

    private static boolean matches(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.isBlank()) {
            return true;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String p : s.split("[;,]")) {
                if (!p.isBlank() && !"null".equals(p.trim())) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static List<String> names(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            a.forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static boolean contains(JsonArray a, String value) {
        if (a != null) {
            for (JsonElement e : a) {
                if (e.isJsonPrimitive() && e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intOf(JsonElement e, int fallback) {
        try {
            return e == null || e.isJsonNull() ? fallback : (int) Double.parseDouble(e.getAsString());
        } catch (RuntimeException ex) {
            return fallback;
        }
    }
}
