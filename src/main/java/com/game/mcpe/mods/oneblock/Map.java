/*
 * Holds a map entry's id, name, description, URL list and image, all set in the constructor with
 * no setters. getThumbnail returns the image field, and getUrl returns the same list object that
 * was passed in, so changes made to it show through.
 */
package com.game.mcpe.mods.oneblock;

import java.util.ArrayList;

public class Map {
    private int id;
    private String name;
    private String description;
    private ArrayList<String> url;
    private String image;

    public Map(int id, String name, String description, ArrayList<String> url, String image) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.url = url;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getUrl() {
        return url;
    }

    public String getThumbnail() {
        return image;
    }
}
