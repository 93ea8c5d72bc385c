/*
 * A bottom sheet popup built on XPopup's BottomPopupView that shows a hint and a text field and
 * reacts to a send button. The constructor only stores the values. onCreate runs once the layout
 * from getImplLayoutId is inflated, and there the hint is shown and the click handler is bound.
 */
package com.telvefen.bonsai.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class ReplayBottomPopup extends BottomPopupView
{
    private IReplayListener iReplayListener;

    private String hint;

    private String dyanmicId;

    private String parentId;

    public ReplayBottomPopup(@NonNull Context context, String hint, String dyanmicId, String parentId, IReplayListener iReplayListener)
    {
        super(context);

        this.iReplayListener = iReplayListener;
        this.hint = hint;
        this.dyanmicId = dyanmicId;
        this.parentId = parentId;
    }

    @Override
    protected int getImplLayoutId()
    {
        return (R.layout.replay_edittext_bottom_popup);
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();

        TextView hintTv = findViewById(R.id.hintTv);

        hintTv.setText(hint);

        EditText contentEt = findViewById(R.id.contentEt);

        // The text is read at click time, not when the listener is set. TextUtils.isEmpty only
        // catches null or zero length, so whitespace-only input still reaches replay.
        findViewById(R.id.sendBtn).setOnClickListener(v ->
        {
            String content = contentEt.getText().toString();

            if (TextUtils.isEmpty(content))
            {
                ToastUtils.getInstance().showToastNormal("请输入评论内容");
            }
            else
            {
                replay(content);
            }
        });
    }

    @Override
    protected void onShow()
    {
        super.onShow();
    }

    @Override
    protected void onDismiss()
    {
        super.onDismiss();
    }

    private void replay(String content)
    {

    }

    public interface IReplayListener
    {

    }
}
