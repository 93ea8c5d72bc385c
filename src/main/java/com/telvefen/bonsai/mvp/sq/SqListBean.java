/*
 * Holds one community entry as returned by the list endpoint; it has getters and setters only and
 * no logic.
 */
package com.telvefen.bonsai.mvp.sq;

public class SqListBean {

    private String Title;
    private String Content;
    private String Url;
    /**
     * Type is an int here, while PostAddCommunity sends type as a string form field.
     */
    private int Type;
    /**
     * Createdate is kept as the raw string, and no date parsing happens in this class.
     */
    private String Createdate;
    /**
     * location starts with a lowercase letter, unlike the other fields, although its accessors
     * still use the name Location.
     */
    private String location;
    private String Locationcomment;
    private String Username;

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    /**
     * UserPic is declared after its accessors; that position has no effect on how it is used.
     */
    private String UserPic;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getCreatedate() {
        return Createdate;
    }

    public void setCreatedate(String Createdate) {
        this.Createdate = Createdate;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String Location) {
        this.location = Location;
    }

    public String getLocationcomment() {
        return Locationcomment;
    }

    public void setLocationcomment(String Locationcomment) {
        this.Locationcomment = Locationcomment;
    }
}
