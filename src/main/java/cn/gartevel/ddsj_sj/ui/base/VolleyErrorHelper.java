package cn.gartevel.ddsj_sj.ui.base;

import android.content.Context;

import cn.gartevel.ddsj_sj.R;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Maps a Volley error to a string resource, or to the server's own message for 401, 404 and 422.
 */
public class VolleyErrorHelper {

    /**
     * Returns appropriate message which is to be displayed to the user
     * against the specified error object.
     * 
     * @param error
     * @param context
     * @return
     */
    public static String getMessage(Object error, Context context) {
        // Timeout is checked first, so it shows generic_server_down instead of a network message;
        // anything unmatched, including non-Volley objects, gets generic_error.
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.generic_server_down);
        }
        else if (isServerProblem(error)) {
            return handleServerError(error, context);
        }
        else if (isNetworkProblem(error)) {
            return context.getResources().getString(R.string.no_internet);
        }
        return context.getResources().getString(R.string.generic_error);
    }

    /**
     * Determines whether the error is related to network
     * 
     * @param error
     * @return
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    /**
     * Determines whether the error is related to server
     * 
     * @param error
     * @return
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    /**
     * Handles the server error, tries to determine whether to show a stock message or to
     * show a message retrieved from the server.
     * 
     * @param err
     * @param context
     * @return
     */
    private static String handleServerError(Object err, Context context) {
        // The cast holds because only ServerError or AuthFailureError reach this method.
        VolleyError error = (VolleyError) err;

        NetworkResponse response = error.networkResponse;
        String message;

        if (response != null) {
            switch (response.statusCode) {
                case 404:
                case 422:
                case 401:
                    // The body is decoded with the platform default charset and must be a flat
                    // JSON object of strings; any other shape throws and falls through to
                    // error.getMessage(), which can be null.
                    try {
                        // server might return error like this { "error": "Some error occured" }
                        // Use "Gson" to parse the result
                    	Map<String, String> result = new Gson().fromJson(new String(response.data),
                                new TypeToken<Map<String, String>>() {}.getType());

                        if (result != null && result.containsKey("error")) {
                            message = result.get("error");
                            // This break leaves the switch, so the error.getMessage() fallback
                            // below is skipped.
                            break;
                        }

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    // invalid request
                    message = error.getMessage();

                    break;
                default:
                    // Any other status, including 5xx, shows generic_server_down.
                    message = context.getResources().getString(R.string.generic_server_down);
                    break;
            }
        }
        else {
            message = context.getResources().getString(R.string.generic_error);
        }
        return message;
    }
}
