/*
 * Holds one category record from the GetCategories and GetCategoriesChildAll requests in
 * publicService as plain fields with getters and setters. It is Serializable and does no checks,
 * so unset fields stay at Java's defaults: 0 for the ints and null for the strings and the list.
 */
package com.telvefen.bonsai.mvp.currency;

import java.io.Serializable;
import java.util.List;

public class CategoriesBean implements Serializable {

    private String Path;
    private int Id;
    private String Name;
    private String Image;
    private int TypeId;
    private int Depth;
    private int DisplaySequence;
    /**
     * The element type is left open, so code reading sub-categories must cast each entry itself,
     * and the list may be null if the response has none.
     */
    private List<?> SubCategories;

    public String getPath() {
        return Path;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public int getDepth() {
        return Depth;
    }

    public void setDepth(int Depth) {
        this.Depth = Depth;
    }

    public int getDisplaySequence() {
        return DisplaySequence;
    }

    public void setDisplaySequence(int DisplaySequence) {
        this.DisplaySequence = DisplaySequence;
    }

    public List<?> getSubCategories() {
        return SubCategories;
    }

    public void setSubCategories(List<?> SubCategories) {
        this.SubCategories = SubCategories;
    }
}
