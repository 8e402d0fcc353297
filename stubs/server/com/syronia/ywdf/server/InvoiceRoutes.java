package com.syronia.ywdf.server;

import com.google.gson.JsonObject;

import static com.syronia.ywdf.server.AddressRoutes.find;
import static com.syronia.ywdf.server.AddressRoutes.items;
import static com.syronia.ywdf.server.AddressRoutes.setDefault;
import static com.syronia.ywdf.server.ShopServer.fail;
import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, invoices area: the user's invoice headers (api/user/invoice, .../save,
 * .../set-default, .../delete).
 *
 * State: a user's "invoices", as DataInvoice reads them: {id, title_type "1" personal or "2"
 * company, title, taxation_number, bank_name, bank_account, telephone, address, is_default "1" or
 * "0"}. A personal header keeps only its title; a company one needs all the fields.
 */
public class InvoiceRoutes implements ShopServer.Routes {
    private static final String[] COMPANY = {"taxation_number", "bank_name", "bank_account", "telephone", "address"};

    @Override
    public void register(ShopServer server) {
        server.post("api/user/invoice", req -> ok(items(req.requireUser(), "invoices").deepCopy()));

        // With an id the header is changed, without one it is added.
        server.post("api/user/invoice/save", req -> {
            JsonObject user = req.requireUser();
            String id = req.param("id", "");
            JsonObject invoice = id.isEmpty() ? new JsonObject() : find(user, "invoices", id, "发票信息不存在");
            String type = req.required("title_type");
            if (!"1".equals(type) && !"2".equals(type)) {
                return fail(-1, "发票抬头类型有误");
            }
            invoice.addProperty("title_type", type);
            invoice.addProperty("title", req.required("title"));
            for (String key : COMPANY) {
                invoice.addProperty(key, "1".equals(type) ? "" : req.required(key));
            }
            if (id.isEmpty()) {
                invoice.addProperty("id", AddressRoutes.nextId(user, "invoices"));
                invoice.addProperty("is_default", "0");
                items(user, "invoices").add(invoice);
            }
            return ok();
        });

        server.post("api/user/invoice/set-default", req -> {
            JsonObject user = req.requireUser();
            setDefault(user, "invoices", find(user, "invoices", req.required("id"), "发票信息不存在"));
            return ok();
        });

        server.post("api/user/invoice/delete", req -> {
            JsonObject user = req.requireUser();
            items(user, "invoices").remove(find(user, "invoices", req.required("id"), "发票信息不存在"));
            return ok();
        });
    }
}
