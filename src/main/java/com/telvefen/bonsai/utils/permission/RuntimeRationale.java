/*
 * Explains a refused permission request before retrying it: a dialog lists the permissions by
 * display name, and its buttons resume or cancel the pending request through the executor.
 */
package com.telvefen.bonsai.utils.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Tells the user which permissions a refused request needs before asking again.
 */
public class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        List<String> names = Permission.transformText(context, permissions);
        String message = "应用需要以下权限才能正常使用：\n" + TextUtils.join("\n", names);
        // The dialog is not cancelable, so back or an outside tap cannot close it; the user has to
        // press a button, which either resumes or cancels the request.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("继续", (dialog, which) -> executor.execute())
                .setNegativeButton("取消", (dialog, which) -> executor.cancel())
                .show();
    }
}
