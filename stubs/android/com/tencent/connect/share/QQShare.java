/*
 * Stand-in for the QQ open SDK (com.tencent.connect.share.QQShare): the share parameter keys
 * (the same keys ShareWeChatQQDialog writes literally).
 */
package com.tencent.connect.share;

/**
 * Keys of a QQ share Bundle.
 */
public final class QQShare {
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    /** Share type: text with image and link. */
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;

    private QQShare() {
    }
}
