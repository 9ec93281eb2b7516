/*
 * Pairs an image URL, which has a setter, with a url that has only a getter.
 */
package com.game.mcpe.mods.oneblock;

public class SliderItem {
    private String imageUrl;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
