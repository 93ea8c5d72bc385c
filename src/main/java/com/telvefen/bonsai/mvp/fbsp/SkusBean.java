/*
 * Holds a product's specification options as three parallel groups: colour, size and version. Each
 * group is an alias string plus a list of value entries. The three nested value classes have
 * identical fields and accessors, so code that reads one group can read the others the same way.
 * They are still distinct types, so a list of one cannot be assigned to another. Every accessor
 * only reads or stores a field, with no validation or copying.
 */
package com.telvefen.bonsai.mvp.fbsp;

import java.util.List;

public class SkusBean {

    /**
     * Paired with ColorValue, as sizeAlias and versionAlias are paired with their lists. Like
     * every reference field here, it stays null until its setter runs.
     */
    private String colorAlias;
    private String sizeAlias;
    private String versionAlias;
    /**
     * The capitalized field names are kept as they stand; if a mapper that matches field names
     * fills this bean, renaming a field changes which key it is read from.
     */
    private List<ColorValueBean> ColorValue;
    private List<SizeValueBean> SizeValue;
    private List<VersionValueBean> VersionValue;

    public String getColorAlias() {
        return colorAlias;
    }

    public void setColorAlias(String colorAlias) {
        this.colorAlias = colorAlias;
    }

    public String getSizeAlias() {
        return sizeAlias;
    }

    public void setSizeAlias(String sizeAlias) {
        this.sizeAlias = sizeAlias;
    }

    public String getVersionAlias() {
        return versionAlias;
    }

    public void setVersionAlias(String versionAlias) {
        this.versionAlias = versionAlias;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers must null-check
     * before iterating, and any change they make to it changes this bean.
     */
    public List<ColorValueBean> getColorValue() {
        return ColorValue;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * getColorValue; the size and version setters behave the same way.
     */
    public void setColorValue(List<ColorValueBean> ColorValue) {
        this.ColorValue = ColorValue;
    }

    public List<SizeValueBean> getSizeValue() {
        return SizeValue;
    }

    public void setSizeValue(List<SizeValueBean> SizeValue) {
        this.SizeValue = SizeValue;
    }

    public List<VersionValueBean> getVersionValue() {
        return VersionValue;
    }

    public void setVersionValue(List<VersionValueBean> VersionValue) {
        this.VersionValue = VersionValue;
    }

    /**
     * One colour entry. Its ints default to 0 and its booleans to false when never set, so this
     * class alone cannot tell an Id of 0 from a missing one.
     */
    public static class ColorValueBean {

        private int Id;
        private int Specification;
        private int TypeId;
        private String Value;
        private boolean IgnoreReference;
        private boolean EnableLazyLoad;
        /**
         * The element type is unknown (List<?>), so callers can read elements only as Object and
         * cannot add anything but null.
         */
        private List<?> ModifiedColumns;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getSpecification() {
            return Specification;
        }

        public void setSpecification(int Specification) {
            this.Specification = Specification;
        }

        public int getTypeId() {
            return TypeId;
        }

        public void setTypeId(int TypeId) {
            this.TypeId = TypeId;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        /**
         * Boolean accessors use the is-prefix, so the getter for EnableLazyLoad is
         * isEnableLazyLoad, not getEnableLazyLoad.
         */
        public boolean isEnableLazyLoad() {
            return EnableLazyLoad;
        }

        public void setEnableLazyLoad(boolean EnableLazyLoad) {
            this.EnableLazyLoad = EnableLazyLoad;
        }

        public boolean isIgnoreReference() {
            return IgnoreReference;
        }

        public void setIgnoreReference(boolean IgnoreReference) {
            this.IgnoreReference = IgnoreReference;
        }

        public List<?> getModifiedColumns() {
            return ModifiedColumns;
        }

        public void setModifiedColumns(List<?> ModifiedColumns) {
            this.ModifiedColumns = ModifiedColumns;
        }
    }

    /**
     * Same fields and accessors as ColorValueBean, kept as a separate type for the size list.
     */
    public static class SizeValueBean {

        private int Id;
        private int Specification;
        private int TypeId;
        private String Value;
        private boolean IgnoreReference;
        private boolean EnableLazyLoad;
        private List<?> ModifiedColumns;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getSpecification() {
            return Specification;
        }

        public void setSpecification(int Specification) {
            this.Specification = Specification;
        }

        public int getTypeId() {
            return TypeId;
        }

        public void setTypeId(int TypeId) {
            this.TypeId = TypeId;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public boolean isEnableLazyLoad() {
            return EnableLazyLoad;
        }

        public void setEnableLazyLoad(boolean EnableLazyLoad) {
            this.EnableLazyLoad = EnableLazyLoad;
        }

        public boolean isIgnoreReference() {
            return IgnoreReference;
        }

        public void setIgnoreReference(boolean IgnoreReference) {
            this.IgnoreReference = IgnoreReference;
        }

        public List<?> getModifiedColumns() {
            return ModifiedColumns;
        }

        public void setModifiedColumns(List<?> ModifiedColumns) {
            this.ModifiedColumns = ModifiedColumns;
        }
    }

    /**
     * Same fields and accessors as ColorValueBean, kept as a separate type for the version list;
     * changing one of the three value classes does not change the other two.
     */
    public static class VersionValueBean {

        private int Id;
        private int Specification;
        private int TypeId;
        private String Value;
        private boolean IgnoreReference;
        private boolean EnableLazyLoad;
        private List<?> ModifiedColumns;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getSpecification() {
            return Specification;
        }

        public void setSpecification(int Specification) {
            this.Specification = Specification;
        }

        public int getTypeId() {
            return TypeId;
        }

        public void setTypeId(int TypeId) {
            this.TypeId = TypeId;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public boolean isEnableLazyLoad() {
            return EnableLazyLoad;
        }

        public void setEnableLazyLoad(boolean EnableLazyLoad) {
            this.EnableLazyLoad = EnableLazyLoad;
        }

        public boolean isIgnoreReference() {
            return IgnoreReference;
        }

        public void setIgnoreReference(boolean IgnoreReference) {
            this.IgnoreReference = IgnoreReference;
        }

        public List<?> getModifiedColumns() {
            return ModifiedColumns;
        }

        public void setModifiedColumns(List<?> ModifiedColumns) {
            this.ModifiedColumns = ModifiedColumns;
        }
    }
}
