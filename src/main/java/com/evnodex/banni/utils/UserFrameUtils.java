package com.evnodex.banni.utils;

import android.text.TextUtils;

import com.evnodex.banni.entity.user.LoginDatas;

/**
 * The dress-up items a user wears (from the cached login data), as the image to show. The server
 * sends null for a slot with nothing in use.
 */
public class UserFrameUtils {

    private UserFrameUtils() {
    }

    /**
     * Image URL of the avatar frame ({@code dress_product.img}), or null when none is worn.
     */
    public static String isAvatarFrameShow(LoginDatas.RetBean.AvatarFrameBean frame) {
        if (frame == null || frame.getDress_product() == null) {
            return null;
        }
        return emptyToNull(frame.getDress_product().getImg());
    }

    /**
     * Image URL of the room-entry banner ({@code dress_product.img}), or null when none is worn.
     */
    public static String isJoinEffectShow(LoginDatas.RetBean.JoinEffectBean joinEffect) {
        if (joinEffect == null || joinEffect.getDress_product() == null) {
            return null;
        }
        return emptyToNull(joinEffect.getDress_product().getImg());
    }

    /**
     * URL of the mount's SVGA animation ({@code dress_product.gif}), or null when none is worn.
     */
    public static String isMountEffectShow(LoginDatas.RetBean.MountEffectBean mountEffect) {
        if (mountEffect == null || mountEffect.getDress_product() == null) {
            return null;
        }
        return emptyToNull(mountEffect.getDress_product().getGif());
    }

    private static String emptyToNull(String url) {
        return TextUtils.isEmpty(url) ? null : url;
    }
}
