/*
 * One article entry from the Home/GetArticleList call, which the home view receives as a list
 * through resultList2; Id reads 0 when unset.
 */
package com.telvefen.bonsai.mvp.mainfrag;

public class ArticleBean {

    private int Id;
    private String Title;
    private String url;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
