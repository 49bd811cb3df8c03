package app.net2;

import android.content.Context;

import java.util.Map;

import app.data.util.HeaderParser;
import net.jalvovia.client.callback.Transformer;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the headers of the account server's answer (its session cookie among them) in
 * {@link SessionData}, where the user info parser reads the signed-in user from; the request goes
 * out unchanged.
 */
public class CookieInterceptor implements Transformer<Request, Response> {

    public Context context;

    public CookieInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Request reverse(Request request) {
        return null;
    }

    @Override
    public Response transform(Response response) {
        if (response == null) {
            return null;
        }
        Map<String, String> headers = HeaderParser.parseSignedHeaders(response.headers(),
                SessionData.getInstance().getToken());
        if (headers != null) {
            SessionData.getInstance().setHeaders(headers);
        }
        return response;
    }
}
