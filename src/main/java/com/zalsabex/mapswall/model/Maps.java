package com.zalsabex.mapswall.model;

/**
 * One map entry of the maps tab: download is the address of its zip archive, image the address of
 * its picture.
 */
public class Maps {
    private final String name;
    private final String category;
    private final String download;
    private final String image;
    private final String description;

    public Maps(String name, String category, String download, String image, String description) {
        this.name = name;
        this.category = category;
        this.download = download;
        this.image = image;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getDownload() {
        return download;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
