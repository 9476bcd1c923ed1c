package com.evnodex.banni.model;

/**
 * Result of a model request, handed back to a presenter on the main thread.
 *
 * @param <T> the answer type: an entity, or the JSON text of the answer
 */
public interface RequestResultListener<T> {

    /**
     * The request succeeded.
     */
    void onSuccess(T t);

    /**
     * The request failed; the text can be shown to the user.
     */
    void onError(String message);
}
