/*
 * Wraps Retrofit's stock RxJava 2 call adapter so that failures of Observable calls are turned
 * into RetrofitException before the subscriber sees them. get asks the stock factory first and
 * wraps whatever adapter it returns; adapt then maps each upstream error by its type, and HTTP
 * errors keep the request URL and the response.
 */
package co.classplus.app.data.network.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** RxJava 2 calls whose errors reach the subscriber as {@link RetrofitException}. */
public final class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        // A null from the stock factory means the return type is not an RxJava type, and passing
        // null on lets Retrofit try its next factory.
        return wrapped == null ? null : new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Object result = wrapped.adapt(call);
            // Only Observable results are mapped; Single, Flowable, Maybe or Completable results
            // are returned as the stock adapter built them.
            if (result instanceof Observable) {
                return ((Observable<?>) result).onErrorResumeNext(
                        (Throwable throwable) -> Observable.error(asRetrofitException(throwable)));
            }
            return result;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // A 404 answer, for example, arrives as HttpException and becomes an HTTP-kind
            // exception with the message "404 Not Found"; timeouts are IOExceptions and become
            // NETWORK, and anything else becomes UNEXPECTED.
            if (throwable instanceof HttpException) {
                HttpException http = (HttpException) throwable;
                return RetrofitException.httpError(http.response().raw().request().url().toString(), http.response(), retrofit);
            }
            if (throwable instanceof IOException) return RetrofitException.networkError((IOException) throwable);
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
