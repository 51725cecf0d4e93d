package com.synera.api;

/**
 * One cached pin image: a is the texture id, b and c the image's width and height.
 */
public class ImageCacheData {
    public final int a;
    public final int b;
    public final int c;

    public ImageCacheData(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
