package com.syronia.ywdf.server;

import com.google.gson.JsonObject;

import static com.syronia.ywdf.server.ShopServer.fail;
import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, business area: the business application (api/company/save,
 * api/company/apply) and the service and purchase requests (api/company/appraisal,
 * api/company/custom, api/company/party, api/company/agent).
 *
 * State: on the user, "has_apply_company" (absent or "-1" none, "0" under review, "1" approved,
 * "2" refused; the shop's staff review it, outside the app) and "company_apply" {company,
 * contacts, telephone, uscc, licence, add_time}; the licence is an address api/upload-img gave.
 * Requests in the top-level list "service_requests" {id, kind (appraisal, custom, party or
 * agent), user_id, the fields sent, add_time}.
 */
public class BusinessRoutes implements ShopServer.Routes {

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();

        // A new application, or a refused one sent again, goes under review.
        server.post("api/company/save", req -> {
            JsonObject user = req.requireUser();
            String state = Store.str(user, "has_apply_company");
            if ("0".equals(state)) {
                return fail(-1, "企业申请审核中，请勿重复提交");
            }
            if ("1".equals(state)) {
                return fail(-1, "您已是企业客户");
            }
            JsonObject apply = new JsonObject();
            for (String key : new String[]{"company", "contacts", "telephone", "uscc", "licence"}) {
                apply.addProperty(key, req.required(key).trim());
            }
            if (!Store.str(apply, "uscc").matches("[0-9A-Z]{18}")) {
                return fail(-1, "统一社会信用代码应为18位数字或大写字母");
            }
            if (!uploaded(store, Store.str(apply, "licence"))) {
                return fail(-1, "请上传企业营业执照");
            }
            apply.addProperty("add_time", Store.now());
            user.add("company_apply", apply);
            user.addProperty("has_apply_company", "0");
            return ok();
        });

        server.post("api/company/apply", req -> {
            JsonObject apply = req.requireUser().getAsJsonObject("company_apply");
            if (apply == null) {
                return fail(-1, "您还未申请企业客户");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"company", "contacts", "telephone", "uscc"}) {
                data.add(key, apply.get(key));
            }
            return ok(data);
        });

        request(server, store, "appraisal", new String[]{"name", "contact", "tel"}, new String[0]);
        request(server, store, "custom", new String[]{"name", "contact", "tel", "demand"}, new String[0]);
        request(server, store, "party", new String[]{"name", "contact", "tel"}, new String[0]);
        // A business purchase names the company; a personal or gift one may carry uploaded photos.
        request(server, store, "agent", new String[]{"contact", "tel", "demand"}, new String[]{"name", "images"});
    }

    /** Registers api/company/KIND, keeping each request with its required and optional fields. */
    private static void request(ShopServer server, Store store, String kind, String[] required, String[] optional) {
        server.post("api/company/" + kind, req -> {
            JsonObject user = req.requireUser();
            JsonObject request = new JsonObject();
            request.addProperty("id", store.nextId("service_requests"));
            request.addProperty("kind", kind);
            request.add("user_id", user.get("id"));
            for (String key : required) {
                request.addProperty(key, req.required(key).trim());
            }
            for (String key : optional) {
                request.addProperty(key, req.param(key, ""));
            }
            for (String image : req.param("images", "").split(",")) {
                if (!image.isEmpty() && !uploaded(store, image)) {
                    return fail(-1, "图片未上传");
                }
            }
            request.addProperty("add_time", Store.now());
            store.array("service_requests").add(request);
            return ok();
        });
    }

    /** True when api/upload-img gave that address. */
    private static boolean uploaded(Store store, String url) {
        for (JsonObject upload : store.list("uploads")) {
            if (url.equals(Store.str(upload, "url"))) {
                return true;
            }
        }
        return false;
    }
}
