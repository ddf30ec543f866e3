/*
 * A generic wrapper: Gson fills data with whatever type T is named when parsing.
 */
package co.classplus.app.data.model.batch.list;

import com.google.gson.annotations.SerializedName;

public class BatchDetailResponseModel<T> {
    @SerializedName("data")
    private T data;

    public T getData() { return data; }
}
