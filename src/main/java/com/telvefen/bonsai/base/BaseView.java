/*
 * Declares refresh and exit callbacks; the type parameter T appears in neither.
 */
package com.telvefen.bonsai.base;

public interface BaseView<T> {

    void refresh();

    void exit();
}
