/*
 * Stand-in for Qiyu's customer-service SDK (com.qiyukf.unicorn.api), which no registry serves: the type of the
 * listener argument of UnicornImageLoader.loadImage. Nothing here loads images through it.
 */
package com.qiyukf.unicorn.api;

public interface ImageLoaderListener {
}
