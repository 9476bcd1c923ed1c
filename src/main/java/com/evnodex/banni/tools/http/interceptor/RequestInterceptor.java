/*
 * Rewrites outgoing requests so their parameters travel encrypted. For GET and DELETE it reads the
 * query pairs; for other methods it reads a form-style body. The pairs are put into a JSONObject
 * with a timestamp, AES-encrypted to Base64 by EncryptHelper and sent as one data parameter with a
 * client-key header. Multipart bodies pass through untouched. If a JSONException is thrown, the
 * original request goes on unchanged, because the variable is only reassigned after a full
 * rebuild.
 */
package com.evnodex.banni.tools.http.interceptor;

import android.util.Log;

import com.evnodex.banni.utils.EncryptHelper;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Charset charset = StandardCharsets.UTF_8;
        HttpUrl httpUrl = request.url();
        String scheme = httpUrl.scheme();
        String host = httpUrl.host();
        int port = httpUrl.port();
        String encodedPath = httpUrl.encodedPath();
        String method = request.method().toLowerCase().trim();

        String url = scheme + "://" + host + ":" + port + encodedPath;

        Log.d("TAG", "RequestInterceptor host: " + url);

        if (method.equals("get") || method.equals("delete")) {
            try {
                String oldEncodedQuery = httpUrl.encodedQuery();
                String encodedQuery = oldEncodedQuery;
                JSONObject encryJsonObject = new JSONObject();
                StringBuilder encodeBuilder = new StringBuilder();


                // A null or empty query gives a JSON object that holds only the timestamp.
                if (oldEncodedQuery != null && oldEncodedQuery.length() > 0) {
                    if (oldEncodedQuery.contains("&")) {
                        String[] split = encodedQuery.split("&");
                        for (String s : split) {
                            if (s.contains("=")) {
                                // Splitting on "=" keeps only the text up to a second "=", so
                                // "a=b=c" gives a to b. A pair with no "=" is skipped. A repeated
                                // key keeps its last value, because put replaces it.
                                String[] split2 = s.split("=");
                                encryJsonObject.put(URLDecoder.decode(split2[0], "UTF-8"), split2.length > 1 ? URLDecoder.decode(split2[1], "UTF-8") : "");
                            }
                        }
                    } else {
                        if (oldEncodedQuery.contains("=")) {
                            String[] split2 = oldEncodedQuery.split("=");
                            encryJsonObject.put(URLDecoder.decode(split2[0], "UTF-8"), split2.length > 1 ? URLDecoder.decode(split2[1], "UTF-8") : "");
                        }
                    }
                }
                // Unix time in seconds as a string, for example 1700000000123 ms becomes
                // "1700000000".
                encryJsonObject.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));

                // Each query key and value is URL-decoded before it goes into the JSON, so
                // percent-escapes in query values reach the server as plain characters inside the payload.
                String encry = EncryptHelper.encryptAESToBase64(encryJsonObject.toString(), EncryptHelper.AES_KEY);

                // the original query is replaced by the single encrypted "data" parameter
                url += "?";
                encodeBuilder.append("data=" + URLEncoder.encode(encry, "UTF-8"));
                url = url + encodeBuilder.toString();
                // newBuilder keeps the method and existing headers; addHeader adds client-key next
                // to them.
                request = request.newBuilder().url(url).addHeader("client-key", EncryptHelper.CLIENT_KEY).build();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            try {
                RequestBody requestBody = request.body();
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    // Uses the charset from the content type, falling back to UTF-8 when none is
                    // declared.
                    charset = mediaType.charset(charset);
                    if (mediaType.type().toLowerCase().equals("multipart")) {
                        // Multipart bodies go out as they are, with no encryption and no
                        // client-key header.
                        return chain.proceed(request);
                    }
                }
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                // The whole body is read into a buffer and split before each key and value is
                // URL-decoded. As in the GET path, the pairs are parsed from the raw text.
                String oldEncodedQuery = buffer.readString(charset).trim();
                String encodedQuery = oldEncodedQuery;
                JSONObject encryJsonObject = new JSONObject();

                // An empty body gives an object that holds only the timestamp.
                if (encodedQuery.length() > 0) {
                    if (encodedQuery.contains("&")) {

                        String[] split = encodedQuery.split("&");
                        for (String pre : split) {

                            if (pre.contains("=")) {
                                String[] split2 = pre.split("=");
                                encryJsonObject.put(URLDecoder.decode(split2[0], "utf-8"), split2.length > 1 ? URLDecoder.decode(split2[1], "utf-8") : "");

                            }
                        }

                    } else {
                        if (encodedQuery.contains("=")) {
                            String[] split2 = encodedQuery.split("=");
                            encryJsonObject.put(URLDecoder.decode(split2[0], "utf-8"), split2.length > 1 ? URLDecoder.decode(split2[1], "utf-8") : "");
                        }
                    }
                }

                encryJsonObject.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                Log.d("TAG", "RequestInterceptor post data: " + encryJsonObject.toString());

                String encry = EncryptHelper.encryptAESToBase64(encryJsonObject.toString(), EncryptHelper.AES_KEY);

                // The new body reuses the original media type, which may be null, and its content
                // is "data=<base64>", with the Base64 percent-encoded for form bodies.
                requestBody = RequestBody.create(mediaType, String.format(Locale.getDefault(), "data=%s", mediaType != null && mediaType.subtype().equalsIgnoreCase("x-www-form-urlencoded") ? URLEncoder.encode(encry, "utf-8") : encry));

                Request.Builder builder = request.newBuilder();
                // Only POST and PUT get the encrypted body. Any other method keeps its original
                // body from newBuilder but still gets the client-key header below.
                switch (method) {
                    case "post":
                        builder.post(requestBody);
                        break;
                    case "put":
                        builder.put(requestBody);
                        break;
                }

                request = builder.addHeader("client-key", EncryptHelper.CLIENT_KEY).build();
            } catch (JSONException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        return chain.proceed(request);
    }
}
