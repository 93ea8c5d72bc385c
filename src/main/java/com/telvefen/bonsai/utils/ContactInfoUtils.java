/*
 * Reads every phone row from the contacts provider into ContactListBean items and gives each an
 * uppercase initial A–Z, or "#" when none applies. It also supplies a comparator that puts letter
 * groups first and "#" last. loadContactInfo first checks whether the provider accepts the
 * phonebook_label column for sorting, and otherwise sorts by SORT_KEY_PRIMARY.
 */
package com.telvefen.bonsai.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.telvefen.bonsai.bean.ContactListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactInfoUtils {

    /**
     * Any "#" item sorts after every lettered item. Lettered items compare by their initial, so
     * "B" vs "#" gives -1 and "A" vs "B" gives a negative value. firstLetterOfName must be
     * non-null, which loadContactInfo ensures by always setting a letter or "#".
     */
    public static Comparator<ContactListBean> COMPARE_LIKE_PHONE_CONTACTS = new Comparator<ContactListBean>() {

        // Returns 0 only when both initials are null. Otherwise it compares the initials again
        // rather than the names, so items with the same initial compare as equal.
        private int compareUserName(ContactListBean object1, ContactListBean object2) {
            if (object1.firstLetterOfName == null && object2.firstLetterOfName == null) {
                return 0;
            }
            return object1.firstLetterOfName.compareTo(object2.firstLetterOfName);
        }

        @Override
        public int compare(ContactListBean object1, ContactListBean object2) {
            if (object1.firstLetterOfName.equals("#")) {
                if (!object2.firstLetterOfName.equals("#")) {
                    return 1;
                } else {
                    return compareUserName(object1, object2);
                }
            } else {
                if (object2.firstLetterOfName.equals("#")) {
                    return -1;
                } else {
                    int ret = object1.firstLetterOfName.compareTo(object2.firstLetterOfName);
                    if (ret == 0) {
                        return compareUserName(object1, object2);
                    } else {
                        return ret;
                    }
                }
            }
        }
    };

    private ContactInfoUtils() {
    }

    public static List<ContactListBean> loadContactInfo(Context mContext) {
        List<ContactListBean> contactList = new ArrayList<ContactListBean>();
        Uri contactUri = ContactsContract.CommonDataKinds.Phone
                .CONTENT_URI;
        ContentResolver cr = mContext.getContentResolver();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
        };

        // From API 19, a one-column probe query checks whether "phonebook_label" is accepted. If
        // the probe throws, the sort column goes back to SORT_KEY_PRIMARY. The probe cursor is
        // only closed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //调用phoneBookLabel值，查询失败时退回sort_key
            projection[2] = "phonebook_label";
            try {
                Cursor mCursor = cr.query(contactUri, new String[]{"phonebook_label"}, null, null, null);
                if (mCursor != null) {
                    mCursor.close();
                    mCursor = null;
                }
            } catch (Exception e) {
                projection[2] = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY;
            }
        }


        // The third column doubles as the sort order, so rows come back ordered by whichever key
        // was chosen above.
        Cursor cursor = cr.query(contactUri, projection, null, null, projection[2]);
        if (cursor == null)
            return Collections.emptyList();
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            String tel = cursor.getString(1);
            // Removes spaces and hyphens, then keeps only the last 11 characters. For example, a
            // 14-character value loses its first 3 characters.
            tel = tel.replaceAll(" ", "").replaceAll("-", "");
            tel = tel.length() > 11 ? tel.substring(tel.length() - 11, tel.length()) : tel;
            // Rows with no display name are skipped after the number has been cleaned.
            if (name == null) {
                continue;
            }
            String keyPrimary = cursor.getString(2);
            ContactListBean contactInfo = new ContactListBean();
            contactInfo.name = name;
            contactInfo.status = 0;
            String initials = null;
            // Only a key whose first character upper-cases to A–Z gives an initial. For example,
            // "zhang" gives "Z", while a key starting with a digit or a non-Latin character falls
            // through to "#".
            if (name.length() > 0 && keyPrimary != null && keyPrimary.length() > 0) {
                //convert the lower case char to upper case
                String upperKey = keyPrimary.toUpperCase();
                if (upperKey.charAt(0) >= 'A' && upperKey.charAt(0) <= 'Z') {
                    initials = upperKey.substring(0, 1);
                }
            }
            if (null == initials) {
                initials = "#";
            }
            contactInfo.firstLetterOfName = initials;
            contactInfo.tel = tel;
            // Rows with an empty cleaned number or an empty name are left out of the list.
            if (!TextUtils.isEmpty(contactInfo.tel) && !TextUtils.isEmpty(contactInfo.name)) {
                contactList.add(contactInfo);
            }
        }
        cursor.close();
        return contactList;
    }
}
