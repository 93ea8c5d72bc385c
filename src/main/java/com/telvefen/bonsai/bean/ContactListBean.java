/*
 * Plain holder for one contact's name, its first letter, phone number and status.
 */
package com.telvefen.bonsai.bean;

public class ContactListBean {
    public String name;
    public String firstLetterOfName;
    public String tel;
    public int status;

}
