package app.http;

import okhttp3.OkHttpClient;

/** Adjusts the client of one request (certificates, pinning) before it is built. */
public interface HttpClientConfigurer {
    void configure(OkHttpClient.Builder builder);
}
