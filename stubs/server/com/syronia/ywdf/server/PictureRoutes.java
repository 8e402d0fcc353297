package com.syronia.ywdf.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shop server stand-in, pictures: each picture the store names ("{base}img/NAME" in the seed or
 * added since) is a plain PNG of one colour, the colour made from its path so pictures are told
 * apart. The shop's real pictures can't be had here. Made once and kept.
 */
public class PictureRoutes implements ShopServer.Routes {
    static final int SIZE = 240;
    private static final Map<String, byte[]> MADE = new ConcurrentHashMap<>();

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();
        final String base = server.base();

        server.files("img/", "image/png", path -> {
            if (!store.seed.toString().contains(base + path)) {
                return null;
            }
            byte[] png = MADE.get(path);
            if (png == null) {
                BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
                Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(),
                        Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.35f, 0.9f));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                png = out.toByteArray();
                MADE.put(path, png);
            }
            return png;
        });
    }
}
