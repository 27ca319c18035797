/*
 * Holds one slider entry: an image resource string set by the only constructor, and an id that
 * stays 0 until setId is called.
 */
package com.qualetec.android.model;

public class SliderData {
    public String imageResource;
    public long id;

    public SliderData(String imageResource) {
        this.imageResource = imageResource;
    }

    public long getId() {
        return id;
    }

    public String getImageResource() {
        return imageResource;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageResource(String imageResource) {
        this.imageResource = imageResource;
    }
}
