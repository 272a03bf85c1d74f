/*
 * Mutable width and height pair, both starting at zero.
 */
package cn.com.zenvinia.library.Glide;

public final class ImageSize {
    public int width;
    public int height;
}
