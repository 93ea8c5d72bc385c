/*
 * Holds app-wide constants: network result codes, paging defaults, sort flags, storage paths and
 * grouped codes for user types, enterprise levels, review status and post kinds. The storage paths
 * are built once, when the class loads, from the external storage root at that moment.
 */
package com.telvefen.bonsai.utils;

import android.os.Environment;

/**
 * 常量类
 */
public class AppConstants {

    //请求连接
    public static final String HTTP_PREFIX = "http";

    //网络错误信息
    public static final int NET_ERROR_CODE = 10000;
    /**
     * NET_ERROR_CODE is set apart from the HTTP-style success value 200, so the two cannot
     * collide.
     */
    public static final int NET_SUCCESS_CODE = 200;

    //分页情况
    public static final int PAGE_START = 1;
    /**
     * PAGE_START is 1, so the first request of a list asks for page 1 rather than page 0.
     */
    public static final int PAGE_SIZE = 10;
    public static final int PAGE_SIZE_5 = 5;

    public static final int SLOP = 10;

    public static final int SORT_ASC = 0;
    public static final int SORT_DESC = 1;


    public static final String PIC_URL = "123";
    //微信信息
    public static final String WX_APPID = "YOUR_WX_APPID";

    //创建本地图片文件夹
    public static String SDCARD_ROOT = Environment.getExternalStorageDirectory().getPath();
    /**
     * Ends with a slash, so the picture folder and log file below are appended directly without
     * adding a separator.
     */
    public static String MY_SDCARD_ROOT = SDCARD_ROOT + "/cocospace/";
    public static String SCARD_PIC_PATH = MY_SDCARD_ROOT + "picture/";
    public static String SCARD_ERRORLOG_PATH = MY_SDCARD_ROOT + "log.txt";

    public interface USER_TYPE {
        String USER_1 = "1";
        String USER_2 = "2";
        String USER_3 = "3";
    }

    public interface USER_ENTERPRISE {
        String enterprise_0="0";
        String enterprise_1="1";
        String enterprise_2="2";
        String enterprise_3="3";
    }


    /**
     * The review states run in order from 0 (not reviewed) through 1 (under review) to 2 (passed).
     */
    public interface ACCOUNT_CHECK_STATUS {
        int UNCHECK = 0; //未审核
        int UNDER_CHECK = 1;//审核中
        int PASS = 2;//通过
    }

    public interface DYNAMIC_TYPE{
        int DYNAMIC=1; //动态
        int DEMAND=2;  //需求
    }

    public interface DYNAMIC_LABEL{
        int HOT=1;
        int RECOMMOND=2;
    }
}
