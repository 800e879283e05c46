package com.solsadex.edustems.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Sends requests to the portal through one Volley queue. Answers arrive on the main thread.
 */
public class WebService {

    /**
     * A system property that points the app at another portal (for example the stand-in on this
     * machine) in place of ApiConstants.DOMAIN_URL.
     */
    public static final String PORTAL_URL_PROPERTY = "edustems.portal.url";

    private static WebService instance;

    private final RequestQueue requestQueue;

    private WebService() {
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static synchronized WebService getInstance(Context context) {
        if (instance == null) {
            instance = new WebService();
        }
        return instance;
    }

    /**
     * Sends the portal's url with Volley's method code. params go as the JSON body of a POST; the
     * body text of the answer goes to requestSuccess, any error to requestFail.
     */
    public void ServiceRequest(Context context, int method, String url, final JSONObject params,
                               final ResponseListener listener) {
        String domain = System.getProperty(PORTAL_URL_PROPERTY, ApiConstants.DOMAIN_URL).trim();
        StringRequest request = new StringRequest(method, domain + url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.requestSuccess(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.requestFail(error);
                    }
                }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return params == null ? null : params.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        requestQueue.add(request);
    }
}
