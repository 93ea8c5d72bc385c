/*
 * Holds one category record with its id, name and path, set through the constructor or setters.
 * The sample above shows path 0-128 for id 128; nothing here builds or parses that path.
 */
package com.telvefen.bonsai.mvp.fbsp;

public class CategoryBean {
    /**
     * CategoryId : 128
     * CategoryName : 皮具|手包|配饰|国家馆
     * CategoryPath : 0-128
     */

    private int CategoryId;
    private String CategoryName;
    private String CategoryPath;


    /**
     * Declaring this constructor removes the implicit no-argument one, so instances can only be
     * created with all three values.
     */
    public CategoryBean(int CategoryId, String CategoryName, String CategoryPath) {
        this.CategoryId = CategoryId;
        this.CategoryName = CategoryName;
        this.CategoryPath = CategoryPath;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getCategoryPath() {
        return CategoryPath;
    }

    public void setCategoryPath(String CategoryPath) {
        this.CategoryPath = CategoryPath;
    }
}
