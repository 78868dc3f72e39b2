package com.bralerix.plugin.request.model;

/**
 * The envelope of every answer of the themes server: {"data": ...}.
 */
public final class ResultData<T> {
    /**
     * getData returns null when no data was set.
     */
    private T data;

    public T getData() {
        return data;
    }
}
