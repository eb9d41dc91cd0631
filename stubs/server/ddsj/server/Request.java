// Stand-in for the app's DDSJ backend, which is not in this repository: the parameters and files of one POST.
package ddsj.server;

import java.net.URLDecoder;
import java.util.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Request {
    record FilePart(String filename, byte[] data) {}

    final Map<String, String> params = new HashMap<>();
    final Map<String, FilePart> files = new LinkedHashMap<>();

    String get(String name) {
        return params.get(name);
    }

    static Request parse(String contentType, byte[] body) {
        Request r = new Request();
        String ct = contentType == null ? "" : contentType;
        if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) r.parseMultipart(headerParam(ct, "boundary"), body);
        else r.parseForm(new String(body, UTF_8));
        return r;
    }

    private void parseForm(String body) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
    }

    private void parseMultipart(String boundary, byte[] body) {
        if (boundary == null || boundary.isEmpty()) throw new IllegalArgumentException("multipart without boundary");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(ISO_8859_1);
        // The first delimiter may open the body without the leading CRLF.
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
        while (pos >= -2) {
            int after = pos + delimiter.length;
            if (after + 1 >= body.length || (body[after] == '-' && body[after + 1] == '-')) break;
            int start = indexOf(body, "\r\n".getBytes(ISO_8859_1), after);
            int next = start < 0 ? -1 : indexOf(body, delimiter, start + 2);
            if (next < 0) break;
            addPart(Arrays.copyOfRange(body, start + 2, next));
            pos = next;
        }
    }

    private void addPart(byte[] part) {
        int split = indexOf(part, "\r\n\r\n".getBytes(ISO_8859_1), 0);
        if (split < 0) return;
        String disposition = null;
        for (String line : new String(part, 0, split, UTF_8).split("\r\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) disposition = line;
        }
        if (disposition == null) return;
        String name = headerParam(disposition, "name"), filename = headerParam(disposition, "filename");
        byte[] data = Arrays.copyOfRange(part, split + 4, part.length);
        if (name == null) return;
        if (filename == null) params.put(name, new String(data, UTF_8));
        else if (!filename.isEmpty() || data.length > 0) files.put(name, new FilePart(filename, data));
    }

    /** The value of {@code key=value} or {@code key="value"} among the ';'-separated parts of a header. */
    private static String headerParam(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
