/*
 * Carries the Url returned after a video upload.
 */
package com.telvefen.bonsai.mvp.sq;

public class VideoBean {

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
