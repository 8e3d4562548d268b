package com.cyvobex.networking;

import static org.junit.Assert.assertEquals;

import com.cyvobex.networking.helpers.BaseRepository;
import com.cyvobex.networking.helpers.ResponseResult;
import com.google.gson.Gson;

import java.net.SocketTimeoutException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * How a failed server call reaches the screens of the cart jobs (feasibility, number picker, task
 * list, KYC): the repository turns it into an error carrying the HTTP status
 * and the server's own message, or a plain text when the network fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorRulesTest {

    private final BaseRepository repository = new BaseRepository(new Gson()) { };

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ResponseResult<?> fetchFailing(Throwable failure) throws InterruptedException {
        Function1 call = continuation -> {
            throw sneaky(failure);
        };
        return (ResponseResult<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.fetchData(call, (kotlin.coroutines.Continuation) continuation));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code,
                ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @Test
    public void serverErrorKeepsStatusAndServerText() throws Exception {
        ResponseResult.Error error = (ResponseResult.Error) fetchFailing(
                httpError(400, "{\"message\":\"Pincode is not serviceable\"}"));
        assertEquals(Integer.valueOf(400), error.getCode());
        assertEquals("Pincode is not serviceable", error.getMessage());

        // A nested status message and an eCAF error description are read as well.
        error = (ResponseResult.Error) fetchFailing(
                httpError(500, "{\"status\":{\"code\":\"500\",\"message\":\"Cart is closed\"}}"));
        assertEquals("Cart is closed", error.getMessage());
        error = (ResponseResult.Error) fetchFailing(
                httpError(422, "{\"errorResponse\":{\"code\":4221,\"description\":\"Number already reserved\"}}"));
        assertEquals("Number already reserved", error.getMessage());
        assertEquals(Integer.valueOf(4221), error.getError().getStatus());
        // Without a code, the description is read all the same.
        error = (ResponseResult.Error) fetchFailing(
                httpError(422, "{\"errorResponse\":{\"description\":\"Number already reserved\"}}"));
        assertEquals("Number already reserved", error.getMessage());

        // A body that is no JSON gives the plain text, still with the HTTP status.
        error = (ResponseResult.Error) fetchFailing(httpError(502, "Bad gateway"));
        assertEquals(Integer.valueOf(502), error.getCode());
        assertEquals("Something went wrong. Please try again.", error.getMessage());
    }

    @Test
    public void networkFailureBecomesRetryText() throws Exception {
        ResponseResult.Error error = (ResponseResult.Error) fetchFailing(new SocketTimeoutException());
        assertEquals(Integer.valueOf(2789), error.getCode());
        assertEquals("We are facing timeout. Please check your connection or try again.", error.getMessage());
    }
}
