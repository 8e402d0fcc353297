package com.syronia.ywdf.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, region cards: a card's header (api/region/business/detail), its topics
 * (api/region/business/topics) and its goods (api/region/business/goods), paged, from the seed's
 * "region_cards"; a topic's page (its "url", {base}topic/N) is made from the topic and its card.
 */
public class RegionCardRoutes implements ShopServer.Routes {
    static final int PAGE_SIZE = 2;

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();

        server.post("api/region/business/detail", req -> {
            JsonObject card = card(store, req);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"name", "describe", "images", "synopsis"}) {
                data.add(key, card.get(key));
            }
            return ok(data);
        });

        server.post("api/region/business/topics", req -> {
            List<JsonObject> topics = new ArrayList<>();
            for (JsonElement t : card(store, req).getAsJsonArray("topics")) {
                topics.add(t.getAsJsonObject());
            }
            return ok(page(topics, req.intParam("page", 1)));
        });

        server.post("api/region/business/goods", req -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement id : card(store, req).getAsJsonArray("goods_ids")) {
                JsonObject g = store.find("goods", id.getAsString());
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "title", "price", "home_recommended_images"}) {
                    o.add(key, g.get(key));
                }
                goods.add(o);
            }
            return ok(page(goods, req.intParam("page", 1)));
        });

        server.files("topic/", "text/html; charset=utf-8", path -> {
            for (JsonObject card : store.list("region_cards")) {
                for (JsonElement e : card.getAsJsonArray("topics")) {
                    JsonObject t = e.getAsJsonObject();
                    if ((server.base() + path).equals(Store.str(t, "url"))) {
                        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + Store.str(t, "title")
                                + "</title></head><body><h2>" + Store.str(t, "title") + "</h2><p>" + Store.str(t, "describe")
                                + "</p><img src=\"" + Store.str(t, "images") + "\" style=\"width:100%\"><p>"
                                + Store.str(card, "name") + "：" + Store.str(card, "synopsis") + "</p></body></html>")
                                .getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            return null;
        });
    }

    private static JsonObject card(Store store, ShopServer.Request req) {
        JsonObject card = store.find("region_cards", req.required("id"));
        if (card == null) {
            throw new ShopServer.Failure(-1, "区域优享不存在");
        }
        return card;
    }

    /** The app's region card pages carry their items under "data", with page_total. */
    private static JsonObject page(List<JsonObject> items, int page) {
        JsonObject p = ShopServer.page(items, page, PAGE_SIZE);
        p.add("data", p.remove("list"));
        return p;
    }
}
