// Stand-in for the app's REST server: the plain picture it answers at every image address.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The data names covers, banners, artist pictures and card sides by address (.jpg, .png, ...);
 * the stand-in has no pictures, so every such address answers one small plain picture: a PNG of
 * one colour, 80 x 40 pixels (a banner's proportions; covers and cards are sized by their screens).
 */
final class Images {
    static final int WIDTH = 80;
    static final int HEIGHT = 40;
    /** Blue grey, so a picture shows against the white and black screens. */
    static final int RGB = 0x90A4AE;
    static final byte[] PLAIN = png(WIDTH, HEIGHT, RGB);

    private Images() {}

    /** Whether this path names a picture (its file ends in an image extension). */
    static boolean isImage(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".gif") || p.endsWith(".webp");
    }

    static Reply plain() {
        return Reply.bytes("image/png", PLAIN);
    }

    /** An RGB PNG of one colour. */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < width; x++) {
                        z.write((rgb >> 16) & 0xFF);
                        z.write((rgb >> 8) & 0xFF);
                        z.write(rgb & 0xFF);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            int32(header, width);
            int32(header, height);
            header.write(new byte[] {8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter method, not interlaced
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        int32(out, data.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write((v >>> 24) & 0xFF);
        out.write((v >>> 16) & 0xFF);
        out.write((v >>> 8) & 0xFF);
        out.write(v & 0xFF);
    }
}
