package com.zenvoria.stubserver;

import static com.zenvoria.stubserver.StubServer.JSON;
import static com.zenvoria.stubserver.StubServer.error;
import static com.zenvoria.stubserver.StubServer.ok;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Subscription status, products and the store receipt check (RVS). */
public class SubscriptionRoutes {
    private final StubServer s;
    /** Products on sale; "trial": true ones are listed only when showTrial is asked. */
    public final ArrayNode products = JSON.createArrayNode();
    /** Receipts the store issued and not yet verified, receipt id to sku. */
    private final Map<String, String> receipts = new HashMap<>();

    SubscriptionRoutes(StubServer s) { this.s = s; }

    public ObjectNode addProduct(String sku, String price, boolean trial) {
        return products.addObject().put("productIdentifier", sku).put("price", price).put("duration", "MONTH")
            .put("durationCount", 1).put("displayName", sku).put("trial", trial);
    }

    /** The store side: a purchase of sku gets a receipt id this server will accept once. */
    public synchronized String issueReceipt(String sku) {
        String id = UUID.randomUUID().toString();
        receipts.put(id, sku);
        return id;
    }

    private ObjectNode self(StubServer.Call c) {
        ObjectNode a = c.account();
        return a != null && a.get("id").asText().equals(c.params.get("id")) ? a : null;
    }

    void register() {
        s.route("GET", "api/v1/users/{id}/subscription/status", c -> {
            ObjectNode a = self(c);
            if (a == null) return error(401, "Unauthorized");
            String status = a.path("subscriptionStatus").asText("unpaid");
            return ok(JSON.createObjectNode().put("canPay", !status.equals("active")).put("subscriptionStatus", status)
                .put("paymentMethod", a.path("paymentMethod").asText(null)).put("statusHtml", "<p>" + status + "</p>"));
        });
        s.route("GET", "api/v1/users/{id}/subscription/details", c -> {
            if (self(c) == null) return error(401, "Unauthorized");
            boolean trial = Boolean.parseBoolean(c.query.get("showTrial"));
            ArrayNode list = JSON.createArrayNode();
            products.forEach(p -> { if (p.path("trial").asBoolean() == trial) list.add(p.deepCopy()); });
            return ok(JSON.createObjectNode().set("products", list));
        });
        s.route("POST", "api/v1/purchases/amazon", c -> {
            Long id = s.tokens.get(c.body.path("token").asText());
            String sku = receipts.get(c.body.path("receiptId").asText());
            if (id == null) return error(401, "Unauthorized");
            if (sku == null || !sku.equals(c.body.path("sku").asText())) return error(400, "Receipt not verified");
            receipts.remove(c.body.path("receiptId").asText());
            s.accounts.get(id).put("subscriptionStatus", "active").put("paymentMethod", "amazon");
            return ok(JSON.createObjectNode().put("status", "success"));
        });
    }
}
