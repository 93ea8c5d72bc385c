/*
 * Static helpers that reach the application context through MyApplication: resource strings,
 * package info, the shared "config" preferences, picture folders, contact lookups, dp/px
 * conversion, soft keyboard control and content-URI-to-path lookup. Both contact methods take the
 * Intent returned from a contact pick. They load the picked contact row from its data URI, read
 * its ID, then query the phone table for rows with that CONTACT_ID.
 */
package com.telvefen.bonsai.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.loader.content.CursorLoader;

import com.telvefen.bonsai.MyApplication;

import java.io.File;

public class AppUtils {

    /**
     * Uses the application context, so it works without an Activity. An unknown id throws
     * Resources.NotFoundException.
     */
    public static String getString(int id){
        return MyApplication.getAppContext().getString(id);
    }

    public static String[] getArray(int id){
        return MyApplication.getAppContext().getResources().getStringArray(id);
    }

    /**
     * 获取当前的包的信息
     *
     * @return
     */
    public static PackageInfo getPackageInfo() {
        // Stays null if the app's own package name cannot be resolved, so callers must handle a
        // null result.
        PackageInfo info = null;
        try {
            info = MyApplication.getAppContext().getPackageManager().getPackageInfo(MyApplication
                    .getAppContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    //创建图片、照片存储路径
    public static String getPictureDir() {
        // Creates the whole folder chain on first use. The constant path string is returned either
        // way.
        File dir = new File(AppConstants.SCARD_PIC_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return AppConstants.SCARD_PIC_PATH;
    }

    //判断企业管理员（3：企业管理员）
    public static boolean isEnterpriseAdmin(String type) {
        // True only for the exact string "3". TextUtils.equals treats null as unequal, so a null
        // type gives false.
        if (TextUtils.equals(type, "3")) {
            return true;
        }
        return false;
    }

    /**
     * 获取Imei码
     */
    @SuppressLint("MissingPermission")
    public static String getImei() {
        // The permission lint check is suppressed here, so holding the phone-state permission is
        // left to the caller.
        TelephonyManager tm = (TelephonyManager) MyApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * 联系人信息
     *
     * @param context
     * @param intent
     * @return
     */
    public static String getContactPhone(Context context, Intent intent) {
        // A null intent gives null, while an empty contact cursor below gives "". Callers see two
        // different "no result" values.
        if (intent == null) {
            return null;
        }
        Uri contactData = intent.getData();
        CursorLoader cursorLoader = new CursorLoader(
                context,
                contactData,
                null,
                null,
                null,
                null
        );
        // loadInBackground runs the query synchronously on the calling thread.
        Cursor cursor = cursorLoader.loadInBackground();
        String phoneResult = "";
        if (null == cursor || cursor.getCount() == 0) {
            if (null != cursor) {
                cursor.close();
            }
            return "";
        } else {
            cursor.moveToFirst();
            int phoneNum = cursor.getInt(cursor.getColumnIndex(
                    ContactsContract.Contacts.HAS_PHONE_NUMBER));
            // HAS_PHONE_NUMBER is 0 for a contact with no number. In that case phoneResult stays
            // "" and "" is returned.
            if (phoneNum > 0) {
                // 获得联系人的ID号
                String contactId = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.Contacts._ID));
                // 获得联系人电话的cursor
                Cursor phone = context.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                                + contactId,
                        null,
                        null);
                if (phone != null) {
                    if (phone.getCount() == 0) {
                        phone.close();
                        cursor.close();
                        return "";
                    }
                    if (phone.moveToFirst()) {
                        // Each phone row overwrites phoneResult, so for a contact with two numbers
                        // the last row returned wins.
                        for (; !phone.isAfterLast(); phone.moveToNext()) {
                            phoneResult = phone.getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        if (!phone.isClosed()) {
                            phone.close();
                        }
                    }
                }
            }
            cursor.close();
            // Strips spaces only: "12 34 56" becomes "123456". Other separators such as hyphens
            // are kept.
            return null == phoneResult ? "" : phoneResult.replaceAll(" ", "");
        }
    }

    /**
     * 联系人姓名以及对应那电话号码
     *
     * @param context
     * @param intent
     * @return
     */
    public static String[] getContact(Context context, Intent intent) {
        // Every failure path returns null. A contact with no phone number gives an array whose two
        // slots are both null.
        if (intent == null) {
            return null;
        }
        Uri contactData = intent.getData();
        CursorLoader cursorLoader = new CursorLoader(
                context,
                contactData,
                null,
                null,
                null,
                null
        );
        Cursor cursor = cursorLoader.loadInBackground();
        // 嵌套查询电话
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        cursor.moveToFirst();
        int phoneNum = cursor.getInt(cursor.getColumnIndex(
                ContactsContract.Contacts.HAS_PHONE_NUMBER));
        // Slot 0 holds the display name and slot 1 holds the number with spaces removed.
        String[] contactInfo = new String[2];
        if (phoneNum > 0) {
            // 获得联系人的ID号
            String contactId = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.Contacts._ID));
            // 获得联系人电话的cursor
            Cursor cursor2 = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                    null,
                    null);
            if (cursor2 == null || cursor2.getCount() == 0) {
                if (cursor2 != null) {
                    cursor2.close();
                }
                cursor.close();
                return null;
            }
            if (cursor2.moveToFirst()) {
                // As in getContactPhone, each row overwrites both slots, so the last phone row
                // decides the name and number returned.
                for (; !cursor2.isAfterLast(); cursor2.moveToNext()) {
                    String name = cursor2.getString(cursor2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phone = cursor2.getString(cursor2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                    contactInfo[0] = name;
                    contactInfo[1] = phone;
                }
                if (!cursor2.isClosed()) {
                    cursor2.close();
                }
            }
        }
        cursor.close();
        return contactInfo;
    }


    /*
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    // 将px值转换为dp值
    public static int px2dp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse. For example, 100px at density 3 gives 33.33 + 0.5, which
        // becomes 33.
        return (int) (px / scale + 0.5f);
    }

    public static SharedPreferences getSharedPreferences() {
        // Every caller shares the single app-private preferences file named "config".
        return MyApplication.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }


    /**
     * 显示软键盘
     *
     * @param v 接受软键盘输入的视图
     */
    public static void showSoftInput(View v) {
        // Focus is requested first so the input method attaches to this view before it is asked to
        // show.
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     *
     * @param v 接受软键盘输入的视图
     * @return 是否隐藏成功
     */
    public static boolean hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns true whenever an input method is active and a hide was requested, not when the
        // keyboard was actually visible.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            return true;
        }
        return false;
    }


    public static void hideKeyBoard(Context context) {
        // The context must be an Activity, or the cast throws ClassCastException. peekDecorView
        // gives null before the window's decor exists, and then nothing is done.
        Activity activity = (Activity) context;
        Window win = activity.getWindow();
        View view = win.peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 获取存储图片的文件夹路径
     *
     * @param albumName 文件夹名称
     */
    public static File getAlbumStorageDir(String albumName) {
        // Makes a named subfolder in the shared public Pictures directory. mkdirs does nothing if
        // the folder already exists.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        file.mkdirs();
        return file;
    }

    public static final String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Asks only for the DATA column and reads it from the first row. getColumnIndexOrThrow
            // throws IllegalArgumentException if the provider lacks that column.
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            // The finally block closes the cursor on both the return path and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
