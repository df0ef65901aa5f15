package com.cyradex.lexpression.activity.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET of the site's files. Call it off the main thread.
 */
public class HttpRequest {

    private static final int TIMEOUT_MS = 15000;

    private static HttpRequest instance;

    public static synchronized HttpRequest manager() {
        if (instance == null) {
            instance = new HttpRequest();
        }
        return instance;
    }

    /**
     * The body of url read as UTF-8; IOException when the request fails or the answer is not 200.
     */
    public String get(String url) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        download(url, body);
        return body.toString("UTF-8");
    }

    /**
     * Copies the body of url into out; IOException when the request fails or the answer is not
     * 200.
     */
    void download(String url, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + ": HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
