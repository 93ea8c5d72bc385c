/*
 * Holds the single Url value returned for an uploaded photo.
 */
package com.telvefen.bonsai.mvp.fbsp;

public class ImgBean {

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
