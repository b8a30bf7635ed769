/*
 * Builds an HTTP request description from a URL string. The constructor splits off the query into
 * key/value pairs, addPara appends more, and callers render them as a full URL with getRequestURL
 * or as an encoded body with getEncodedParameters. outputBinaryParametersInMultipart writes binary
 * parts as multipart/form-data, framing each part between boundary lines on a caller-supplied
 * stream.
 */
package com.renvivel.common.utility;

import android.text.TextUtils;
import android.util.Pair;

import com.cyberlink.clgpuimage.CLShare3DRelatedClasses;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HttpRequest
{
    /**
     * One file part of a multipart body: optional filename and content-type headers, then the raw
     * bytes.
     */
    static class BinaryPart {
        String fileName;
        String contentType;
        byte[] data;
    }

    private String host = "";
    private String baseUrl = "";
    /**
     * An ordered list rather than a map, so duplicate keys are kept and emitted in insertion
     * order.
     */
    private final List<Pair<String, String>> params;
    private final List<Pair<String, BinaryPart>> binaryParams;
    private String contentType = "";

    public HttpRequest(String url)
    {
        params = new ArrayList<>();
        binaryParams = new ArrayList<>();

        try {
            // An empty URL leaves baseUrl and host as empty strings, with no parameters.
            if (url.isEmpty()) {
                return;
            }
            String ary[] = url.split("\\?");
            if (ary.length == 0) {
                return;
            }

            baseUrl = ary[0];

            if (ary.length > 1) {
                // Pieces without exactly one '=' or with an empty key or value are dropped, so in
                // "?b=&c&x=1=2" none of the three is kept.
                String param[] = ary[1].split("&");

                for (String x : param) {
                    String p[] = x.split("=");

                    String k = p[0], v = "";
                    if (p.length == 2) {
                        v = CLShare3DRelatedClasses.a(p[1]);
                    }
                    if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                        params.add(new Pair<>(k, v));
                    }
                }
            }

            // A URL without a valid scheme makes new URL throw MalformedURLException, which leaves
            // the constructor unchecked via Unchecked.of.
            this.host = new URL(ary[0]).getHost();
        } catch (Exception e) {
            throw Unchecked.of(e);
        }
    }

    public final void addPara(String k, Object v)
    {
        // Empty keys and null values are ignored; other values are stored via toString.
        if (!TextUtils.isEmpty(k) && v != null) {
            params.add(new Pair<>(k, v.toString()));
        }
    }

    public final String getBaseURL()
    {
        return baseUrl;
    }

    public final String getContentType()
    {
        return contentType;
    }

    public final String getEncodedParameters()
    {
        String str = "";
        if (hasParams()) {
            StringBuilder textSb = new StringBuilder();
            boolean isFirst = true;
            for (Pair<String, String> p : params) {
                String key = p.first, value = p.second;
                if (key.isEmpty()) {
                    continue;
                }

                if (isFirst) {
                    isFirst = false;
                } else {
                    //use & to join encoded parameters
                    textSb.append("&");
                }

                try {
                    // URLEncoder uses form encoding, which turns spaces into '+'; replacing '+'
                    // with %20 gives percent style, so key "a b" with value "x y" becomes
                    // "a%20b=x%20y". A literal '+' is already encoded as %2B and is unaffected.
                    textSb
                            .append(URLEncoder.encode(key, "UTF-8").replaceAll("\\+", "%20"))
                            .append("=")
                            .append(URLEncoder.encode(value, "UTF-8").replaceAll("\\+", "%20"));
                } catch (Throwable e) {
                    throw Unchecked.of(e);
                }
            }

            str = textSb.toString();
        }

        return str;
    }

    public final String getRequestURL()
    {
        StringBuilder sb = new StringBuilder();

        if (baseUrl != null && !baseUrl.isEmpty()) {
            sb.append(baseUrl);
        }
        if (hasParams()) {
            // The flag turns true after the first written pair, which is preceded by '?'; later
            // pairs get '&'.
            boolean isFirst = false;
            for (Pair<String, String> p : params) {
                String key = p.first, value = p.second;
                if (key.isEmpty()) {
                    continue;
                }

                if (!isFirst) {
                    isFirst = true;
                    sb.append("?");
                } else {
                    sb.append("&");
                }

                // Only values are encoded here; keys are appended raw, and if encoding fails the
                // raw value is used after logging.
                try {
                    value = URLEncoder.encode(value, "UTF-8").replaceAll("\\+", "%20");
                } catch (UnsupportedEncodingException e) {
                    Log.e("HttpRequest", "getRequestURL can't encode parameters", e);
                }
                sb.append(key).append("=").append(value);
            }
        }

        return sb.toString();
    }

    public final boolean hasBinaryParams()
    {
        return !MoreCollections.isEmpty(binaryParams);
    }

    public final boolean hasParam(String key)
    {
        // Linear search by exact key match; a null key throws NullPointerException.
        Objects.requireNonNull(key, "key can't be null");

        for (Pair<String, String> p : params) {
            if (key.equals(p.first)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasParams()
    {
        return !MoreCollections.isEmpty(params);
    }

    public final void outputBinaryParametersInMultipart(OutputStream outstream, String boundary)
    {
        if (hasBinaryParams()) {
            PrintWriter writer = new PrintWriter(outstream);

            for (Pair<String, BinaryPart> p : binaryParams) {
                String key = p.first;
                BinaryPart binaryPart = p.second;
                try {
                    // Each part is written as a boundary line, a Content-Disposition header with
                    // the name and an optional filename, an optional Content-Type header, a blank
                    // line, the data, then CRLF.
                    writer.append("--").append(boundary).append("\r\n"); //$NON-NLS-1$ //$NON-NLS-2$

                    writer.append("Content-Disposition: form-data; name=\"").append(key).append("\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    if (!TextUtils.isEmpty(binaryPart.fileName)) {
                        writer.append("; filename=\"").append(binaryPart.fileName).append("\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    }
                    writer.append("\r\n"); //$NON-NLS-1$

                    if (!TextUtils.isEmpty(binaryPart.contentType)) {
                        writer.append("Content-Type: ").append(binaryPart.contentType).append("\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    }
                    // The writer is flushed before raw bytes go to the underlying stream, so each
                    // part's headers precede its data.
                    writer.append("\r\n").flush(); //$NON-NLS-1$

                    outstream.write(binaryPart.data);
                    outstream.write("\r\n".getBytes());
                    outstream.flush();
                } catch (Exception e) {
                    throw Unchecked.of(e);
                }
            }

            // The closing delimiter adds "--" after the boundary; closing the PrintWriter also
            // closes outstream.
            writer.append("--").append(boundary).append("--").append("\r\n").flush(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

            writer.close();
        }
    }
}
