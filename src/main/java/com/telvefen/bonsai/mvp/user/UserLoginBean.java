/*
 * Holds the reply of Login/PostUser: the user id, a shop id and a user type, stored by setters
 * without checks. The id is a String here while UserBean's is an int.
 */
package com.telvefen.bonsai.mvp.user;

public class UserLoginBean {
    /**
     * UserId : -1
     * Shopid : 0
     */

    private String UserId;
    private int Shopid;
    private int Usertype;

    public int getUsertype() {
        return Usertype;
    }

    public void setUsertype(int usertype) {
        Usertype = usertype;
    }

    public int getShopid() {
        return Shopid;
    }

    public void setShopid(int Shopid) {
        this.Shopid = Shopid;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
