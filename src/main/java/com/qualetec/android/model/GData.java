package com.qualetec.android.model;

/**
 * A guide entry built in code through the constructor; carries no Gson keys. image is a drawable
 * resource id.
 */
public class GData {

    private String title, description;
    private int image;

    public GData(String title, int image, String description) {
        this.title = title;
        this.image = image;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
