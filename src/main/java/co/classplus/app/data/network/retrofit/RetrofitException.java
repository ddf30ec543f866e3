package co.classplus.app.data.network.retrofit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

/** An API call's failure: an HTTP error answer, a network failure or an unexpected error. */
public class RetrofitException extends RuntimeException {

    public enum Kind { NETWORK, HTTP, UNEXPECTED }

    private final String url;
    private final Response<?> response;
    private final Kind kind;
    private final String errorMessage;

    RetrofitException(String message, String url, Response<?> response, Kind kind, Throwable exception) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.errorMessage = response == null ? null : messageOf(response);
    }

    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        return new RetrofitException(response.code() + " " + response.message(), url, response, Kind.HTTP, null);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception);
    }

    // The server's error body is {"message": "..."}
    private static String messageOf(Response<?> response) {
        try {
            JsonObject body = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
            return body.has("message") ? body.get("message").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public String getUrl() {
        return url;
    }

    public Response<?> getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    public int getHttpStatusCode() {
        return response == null ? -1 : response.code();
    }

    public int getStatusCode() {
        return getHttpStatusCode();
    }

    // The server refused the request's input (400 Bad Request or 422 Unprocessable Entity)
    public boolean isValidationError() {
        int code = getHttpStatusCode();
        return kind == Kind.HTTP && (code == 400 || code == 422);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    // A failed call can be made again unless it failed for an unexpected reason
    public boolean isRetryable() {
        return kind != Kind.UNEXPECTED;
    }

    /** A call that the server refused for the session (401): whether its failure is to be shown (and retried). */
    public boolean handleUnauthorized() {
        return response != null && response.code() == 401;
    }
}
