/*
 * Declares two listener-based requests: one keyed by guild_id, and one sending an invite_status
 * for a message_id.
 */
package com.evnodex.banni.model.message;

import com.evnodex.banni.model.RequestResultListener;

public interface ConsortiaModel {

    void getInitDats(RequestResultListener requestResultListener, String guild_id);

    void getResults(RequestResultListener requestResultListener, String invite_status, String message_id);
}
