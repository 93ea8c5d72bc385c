/*
 * Holds a chip's label and whether the chip is selected; only the selection can change after
 * construction.
 */
package com.telvefen.bonsai.bean;

/**
 * A filter chip of the category drawer (client side only).
 */
public class SxBean {

    private String name;
    private boolean selected;

    /**
     * With this constructor, selected starts out false.
     */
    public SxBean(String name) {
        this.name = name;
    }

    public SxBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
