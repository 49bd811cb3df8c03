package app.request;

import org.json.JSONObject;

/**
 * The answer of an api request: the JSON object the server sent.
 */
public class ApiResponse {
    public JSONObject data;
}
