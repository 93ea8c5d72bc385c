/*
 * Backend replacement for the Bonsai app: the files its answers link to. Placeholder images are plain
 * solid-colour PNGs made here (one colour per name), uploads are the decoded bytes that
 * Product/UploadPhoto and Product/UploadVideo received, and pages are small HTML documents made from
 * the catalogue's articles and pages.
 */
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Media {

    private static final Map<String, byte[]> PNGS = new ConcurrentHashMap<>();

    private Media() {
    }

    /** Puts the bytes of the file at a (lower-case) path into body[0] and gives its content type. */
    static String file(String path, String query, byte[][] body) {
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            body[0] = png(path.substring(5, path.length() - 4));
            return "image/png";
        }
        if (path.startsWith("/upload/")) {
            String name = path.substring(8);
            State.Upload u = State.uploads.get(name);
            if (u == null) {
                return null;
            }
            // Any query that contains the OSS video snapshot parameter gets a solid-colour PNG
            // named after the upload, and options in it such as the time or the format are not
            // read; Alibaba Cloud OSS instead returns an actual frame of the stored video, encoded
            // in the format the query asks for.
            if (query.contains("x-oss-process=video/snapshot")) {
                body[0] = png("snapshot-" + name);
                return "image/png";
            }
            body[0] = u.bytes;
            return u.type;
        }
        if (path.startsWith("/article/") && path.endsWith(".html")) {
            for (State.Article a : State.data.articles) {
                if (path.equals("/article/" + a.id + ".html")) {
                    body[0] = Backend.html(a.title, "<p>" + Backend.esc(a.body) + "</p>").getBytes(StandardCharsets.UTF_8);
                    return "text/html; charset=utf-8";
                }
            }
        }
        for (State.Page p : State.data.pages) {
            if (path.equals("/" + p.path)) {
                body[0] = Backend.html(p.title, "<p>" + Backend.esc(p.body) + "</p>").getBytes(StandardCharsets.UTF_8);
                return "text/html; charset=utf-8";
            }
        }
        return null;
    }

    /** Decodes base64 file data (line breaks allowed), keeps it and gives its absolute URL. */
    static String store(String base64, String fallbackExt) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(base64.replaceAll("[\\r\\n\\t]", "").replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return null;
        }
        String[] kind = kind(bytes, fallbackExt);
        String name = "u" + State.nextUpload++ + "." + kind[0];
        State.Upload u = new State.Upload();
        u.bytes = bytes;
        u.type = kind[1];
        State.uploads.put(name, u);
        return Backend.base + "/upload/" + name;
    }

    /** {extension, content type} from the file's first bytes. */
    private static String[] kind(byte[] b, String fallbackExt) {
        if (starts(b, 0, 0x89, 'P', 'N', 'G')) {
            return new String[]{"png", "image/png"};
        }
        if (starts(b, 0, 0xFF, 0xD8)) {
            return new String[]{"jpg", "image/jpeg"};
        }
        if (starts(b, 0, 'G', 'I', 'F')) {
            return new String[]{"gif", "image/gif"};
        }
        if (starts(b, 0, 'R', 'I', 'F', 'F') && starts(b, 8, 'W', 'E', 'B', 'P')) {
            return new String[]{"webp", "image/webp"};
        }
        if (starts(b, 4, 'f', 't', 'y', 'p')) {
            return new String[]{"mp4", "video/mp4"};
        }
        String ext = fallbackExt.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
        return new String[]{ext.isEmpty() ? "bin" : ext, "application/octet-stream"};
    }

    private static boolean starts(byte[] b, int at, int... sig) {
        if (b.length < at + sig.length) {
            return false;
        }
        for (int i = 0; i < sig.length; i++) {
            if ((b[at + i] & 0xFF) != sig[i]) {
                return false;
            }
        }
        return true;
    }

    /** A solid-colour PNG whose colour follows from the name (banners wide, guide pages tall). */
    static byte[] png(String name) {
        return PNGS.computeIfAbsent(name, n -> {
            int w = n.startsWith("banner") ? 750 : n.startsWith("guide") ? 540 : 400;
            int h = n.startsWith("banner") ? 300 : n.startsWith("guide") ? 960 : 400;
            int hash = n.hashCode() * 0x9E3779B1;
            byte r = (byte) (40 + ((hash >>> 24) & 0xFF) % 180);
            byte g = (byte) (40 + ((hash >>> 12) & 0xFF) % 180);
            byte bl = (byte) (40 + (hash & 0xFF) % 180);
            try {
                ByteArrayOutputStream pixels = new ByteArrayOutputStream();
                try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                    byte[] row = new byte[1 + 3 * w]; // filter byte 0, then RGB
                    for (int x = 0; x < w; x++) {
                        row[1 + 3 * x] = r;
                        row[2 + 3 * x] = g;
                        row[3 + 3 * x] = bl;
                    }
                    for (int y = 0; y < h; y++) {
                        z.write(row);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
                ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
                DataOutputStream d = new DataOutputStream(ihdr);
                d.writeInt(w);
                d.writeInt(h);
                d.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
                chunk(out, "IHDR", ihdr.toByteArray());
                chunk(out, "IDAT", pixels.toByteArray());
                chunk(out, "IEND", new byte[0]);
                return out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
