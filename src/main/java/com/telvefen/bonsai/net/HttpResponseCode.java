/*
 * Holds the shared code that models report and presenters compare for success; with no
 * initializer, it is 0 until assigned.
 */
package com.telvefen.bonsai.net;

public class HttpResponseCode {

    public static int success;//成功

}
