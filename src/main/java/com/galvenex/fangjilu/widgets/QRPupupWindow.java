/*
 * Shows a full-screen popup with a ticket's title, a bar code and a QR code fetched from the
 * server. The constructor sets up the window and reads the ticket id and name from the JSON string
 * that PKCS7EncryptUtils.decode returns for codeData. It then calls getQRInfo, which sends those
 * values and the stored userId through getBarCode. Only when that request succeeds does initView
 * bind the views and draw both codes, so the cancel button has no listener until then.
 */
package com.galvenex.fangjilu.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.PKCS7EncryptUtils;
import com.galvenex.fangjilu.utils.QRUtils;
import com.galvenex.fangjilu.utils.SPFUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QRPupupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * The Context passed in, used later to convert the QR size from dp to pixels.
     */
    Context mContext;

    private View mContentView;

    private LayoutInflater mInflater;

    /**
     * Both are read from the JSON keys "id" and "name". If parsing throws JSONException they stay
     * null and are still sent in the request.
     */
    private String ticketId, ticketName;

    public QRPupupWindow(Context context, String codeData) {

        super(context);
        mContext = context;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); //获取布局加载器

        mContentView = mInflater.inflate(R.layout.layout_popup_window_qr, null);
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(mContentView);                                       //设置弹窗内容视图
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);                      //设置弹窗宽
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);                     //设置弹窗高
        setAnimationStyle(R.style.FUNPopupWindow);                          //设置动画
        // An empty ColorDrawable is transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable());                         //设置background
        setFocusable(true);                                                 //设置弹窗可获取焦点
        setOutsideTouchable(true);                                          //设置非PopupWindow区域可触摸
        setTouchable(true);                                                 //设置可触摸

        // Consuming ACTION_OUTSIDE keeps outside touches from the popup's default handling, so
        // they do not dismiss it. Every other event returns false and is handled normally.
        setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        try {
            JSONObject jsonObject = new JSONObject(PKCS7EncryptUtils.decode(codeData));
            ticketId = jsonObject.getString("id");
            ticketName = jsonObject.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getQRInfo();


    }

    private void getQRInfo() {
        // The "type" value is fixed at 1 here. The userId is read from SPFUtil under the key
        // "userId".
        Map<String, Object> params = new HashMap<>();
        params.put("ticketId", ticketId);
        params.put("ticketName", ticketName);
        params.put("type", 1);
        params.put("userId", SPFUtil.getStringValue("userId"));

        NetworkUtils.showLoadingDialog();

        // The request is asynchronous and only onSuccess is overridden. On failure the content
        // views are never bound, and RequestCallback's default handling applies.
        HttpManager.getInstance().SERVICE.getBarCode(params).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // result.data is turned into text with toString, and that text is what both codes
                // encode.
                initView(result.data.toString());
            }
        });
    }

    private void initView(String result) {

        mContentView.findViewById(R.id.iv_cancel).setOnClickListener(this);
        TextView title = mContentView.findViewById(R.id.tv_title);
        ImageView qrCode = mContentView.findViewById(R.id.iv_qr_code);
        ImageView barCode = mContentView.findViewById(R.id.iv_bar_code);

        title.setText(ticketName);
        // The bar code and the QR code are drawn from the same string. The QR bitmap is 240dp
        // square, converted to pixels for this device with DensityUtil.dp2px.
        barCode.setImageBitmap(QRUtils.createBarcode(result));
        qrCode.setImageBitmap(QRUtils.createQRCodeBitmap(result, DensityUtil.dp2px(mContext, 240), DensityUtil.dp2px(mContext, 240), "UTF-8", "H", "1", Color.BLACK, Color.WHITE, null, 0.2F));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the cancel image is registered with this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;

        }
    }

}
