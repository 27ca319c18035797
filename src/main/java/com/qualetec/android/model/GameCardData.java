package com.qualetec.android.model;

/**
 * A game card built in code through the constructor; carries no Gson keys. image is a drawable
 * resource id.
 */
public class GameCardData {

    private int id;
    private String title, subtitle;
    private int image;

    public GameCardData(int id, String title, String subtitle, int image) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
