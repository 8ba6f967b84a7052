// Stand-in for the app's backend: writes the captcha and placeholder pictures it serves as grayscale PNGs.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Grayscale PNGs without java.awt: a captcha with the digits of a code, and a plain one-shade picture. */
final class Png {
    /** Digits 0-9 on a 3x5 grid, one bit per cell, top row first. */
    private static final int[] DIGITS = {
            0b111101101101111, 0b010110010010111, 0b111001111100111, 0b111001111001111, 0b101101111001001,
            0b111100111001111, 0b111100111101111, 0b111001001001001, 0b111101111101111, 0b111101111001111};

    private Png() {
    }

    /** The code (digits only) drawn dark on light, 6 pixels per grid cell. */
    static byte[] captcha(String code) {
        int cell = 6;
        int w = code.length() * 4 * cell + 2 * cell;
        int h = 7 * cell;
        byte[] px = new byte[w * h];
        for (int k = 0; k < px.length; k++) {
            px[k] = (byte) (k % 7 == 0 ? 0xD8 : 0xF0);
        }
        for (int c = 0; c < code.length(); c++) {
            int bits = DIGITS[code.charAt(c) - '0'];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((bits >> (14 - row * 3 - col) & 1) == 0) {
                        continue;
                    }
                    int x0 = cell + (c * 4 + col) * cell;
                    int y0 = cell + row * cell + (c % 2 == 0 ? -2 : 2);
                    for (int y = y0; y < y0 + cell; y++) {
                        for (int x = x0; x < x0 + cell; x++) {
                            px[y * w + x] = 0x20;
                        }
                    }
                }
            }
        }
        return encode(w, h, px);
    }

    /** A 64x64 picture of one shade, chosen from the name so different pictures look different. */
    static byte[] solid(String name) {
        byte[] px = new byte[64 * 64];
        java.util.Arrays.fill(px, (byte) (0x50 + Math.floorMod(name.hashCode(), 0x90)));
        return encode(64, 64, px);
    }

    private static byte[] encode(int w, int h, byte[] px) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    z.write(px, y * w, w);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 0, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
