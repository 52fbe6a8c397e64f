package backend;

import com.google.gson.JsonObject;

/** Lets tests read the backend stand-in's state, to check what the app sent it. */
public final class BackendPeek {

    private BackendPeek() {
    }

    /** A field of one row (e.g. "users", "u1", "lastOpenDate"), or null. */
    public static String field(String table, String id, String key) {
        JsonObject row = BackendServer.store.byId(table, id);
        return row == null || !row.has(key) || row.get(key).isJsonNull() ? null : row.get(key).getAsString();
    }

    /** Sets a field of one row, for a case the data file holds none of (e.g. "goods", "gd6", "linkOpenMethod", 2). */
    public static void set(String table, String id, String key, Object value) {
        BackendServer.store.byId(table, id).add(key, BackendServer.GSON.toJsonTree(value));
    }

    /** Issues a redemption code (the stand-in's data file holds none). */
    public static void issueRedeemCode(String code) {
        BackendServer.store.arr("redeemCodes").add(code);
    }
}
