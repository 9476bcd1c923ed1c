package com.evnodex.banni.utils;

import android.content.Context;

import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.cache.ACache;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Applies a dress-up change (the answer of userDress/setIsUse) to the cached login user, so that
 * the profile and the rooms show the item now worn.
 */
public class SetUserDressUp {
    /**
     * Slot of the login user for each dress type (DRESS.type): 1 avatar frame, 2 seat frame,
     * 3 mount, 4 room-entry effect.
     */
    private static final String[] SLOTS = {null, "avatar_frame", "seat_frame", "mount_effect", "join_effect"};
    /**
     * How long the cached user is kept, as at login.
     */
    private static final int CACHE_SECONDS = 15 * 24 * 60 * 60;

    private SetUserDressUp() {
    }

    /**
     * {@code dress} is the changed DRESS {@code {id, type, is_use, dress_product, ...}}: when
     * is_use is 1 it becomes the item of its slot; when 0 and it is the item of its slot, the slot
     * is emptied. Nothing happens without a cached user.
     */
    public static void setDatas(Object dress, Context context) {
        if (dress == null) {
            return;
        }
        ACache cache = ACache.get(context.getApplicationContext());
        Object cached = cache.getAsObject("uri_user");
        if (!(cached instanceof LoginDatas)) {
            return;
        }
        Gson gson = new Gson();
        JsonElement dressJson = gson.toJsonTree(dress);
        JsonObject user = gson.toJsonTree(cached).getAsJsonObject();
        if (!dressJson.isJsonObject() || !user.has("ret") || !user.get("ret").isJsonObject()) {
            return;
        }
        JsonObject item = dressJson.getAsJsonObject();
        JsonObject ret = user.getAsJsonObject("ret");
        int type = intOf(item.get("type"));
        if (type < 1 || type >= SLOTS.length) {
            return;
        }
        String slot = SLOTS[type];
        if (intOf(item.get("is_use")) == 1) {
            ret.add(slot, item);
        } else {
            JsonElement worn = ret.get(slot);
            if (worn != null && worn.isJsonObject()
                    && intOf(worn.getAsJsonObject().get("id")) == intOf(item.get("id"))) {
                ret.add(slot, JsonNull.INSTANCE);
            }
        }
        cache.put("uri_user", gson.fromJson(user, LoginDatas.class), CACHE_SECONDS);
    }

    private static int intOf(JsonElement element) {
        if (element == null || !element.isJsonPrimitive()) {
            return -1;
        }
        try {
            return element.getAsInt();
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
