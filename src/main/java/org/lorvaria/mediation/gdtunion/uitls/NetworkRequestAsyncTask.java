package org.lorvaria.mediation.gdtunion.uitls;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.common.util.StringDecoder;

/**
 * Reads the response body of the given URL on a background thread.
 */
public class NetworkRequestAsyncTask extends AsyncTask<String, Void, String> {

    public static final String TAG = StringDecoder.decode("");

    public static final String REQUEST_METHOD = StringDecoder.decode("");
    public static final int READ_TIMEOUT = 15000;
    public static final int CONNECTION_TIMEOUT = 15000;

    @Override
    public String doInBackground(String... params) {
        String stringUrl = params[0];
        String result = null;

        if (TextUtils.isEmpty(stringUrl)) {
            return null;
        }
        Log.d(TAG, StringDecoder.decode("") + stringUrl);
        URL url;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            url = new URL(stringUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(REQUEST_METHOD);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setConnectTimeout(CONNECTION_TIMEOUT);
            connection.connect();

            InputStreamReader inputStreamReader = new InputStreamReader(connection.getInputStream());
            reader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String inputString;
            while ((inputString = reader.readLine()) != null) {
                builder.append(inputString);
            }

            reader.close();
            inputStreamReader.close();

            // convert string builder to string
            result = builder.toString();
        } catch (IOException e) {
            Log.e(TAG, StringDecoder.decode(""), e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }
}
