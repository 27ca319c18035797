/*
 * Plain in-memory holder for an offer's id, title, subtitle and an int image value, set through
 * the constructor or the setters. The nested Steps type pairs a title with an amount string.
 * Neither type has serialization annotations, so nothing here maps them to JSON keys.
 */
package com.qualetec.android.model;

public class OfferData {

    private long id;
    private String title, subtitle;
    private int imgRes;

    /**
     * The fourth argument, drawRes, is stored in imgRes, so getImgRes returns exactly what was
     * passed there.
     */
    public OfferData(long id, String title, String subtitle, int drawRes) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.imgRes = drawRes;
    }

    public long getId() {
        return id;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class Steps {

        /**
         * The amount is kept as text, so any arithmetic on it needs parsing by the caller.
         */
        private String title, amount;

        public Steps(String title, String amount) {
            this.title = title;
            this.amount = amount;
        }

        public String getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
