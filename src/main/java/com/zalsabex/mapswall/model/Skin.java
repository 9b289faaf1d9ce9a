/*
 * Holds one record as a bean with an int id and two text values, name_skin and install. The no-arg
 * constructor leaves id at 0 and both strings null, and each setter only replaces its own field.
 */
package com.zalsabex.mapswall.model;

public class Skin {
    private int id;
    private String name_skin;
    private String install;

    public Skin() {
    }

    public Skin(int id, String name_skin, String install) {
        this.id = id;
        this.name_skin = name_skin;
        this.install = install;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName_skin() {
        return name_skin;
    }

    public void setName_skin(String name_skin) {
        this.name_skin = name_skin;
    }

    public String getInstall() {
        return install;
    }

    public void setInstall(String install) {
        this.install = install;
    }
}
