package com.jalvobex.yishuproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.CertificateBean;

/**
 * One certificate, large: its picture (the server's for template types 5 and 6, the bundled
 * default otherwise, as in the list), title, holder, activity, number and date, and a mark when
 * it is no longer valid. Only the close button closes it, since the caller makes it not
 * cancelable.
 */
public class MyCertificateDialog extends Dialog {
    private final Context context;
    private final CertificateBean certificateBean;

    public MyCertificateDialog(@NonNull Context context, CertificateBean certificateBean) {
        super(context);
        this.context = context;
        this.certificateBean = certificateBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_certificate);
        ImageView picture = findViewById(R.id.iv_certificate);
        if (certificateBean.getTemplateType() == 5 || certificateBean.getTemplateType() == 6) {
            Glide.with(context).load(certificateBean.getCertificatePictureUrl()).into(picture);
        } else {
            Glide.with(context).load(Integer.valueOf(R.mipmap.default_certificate_img)).into(picture);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(certificateBean.getHonoraryTitle());
        String holder = TextUtils.isEmpty(certificateBean.getSignUpBabyName())
                ? certificateBean.getNickname() : certificateBean.getSignUpBabyName();
        ((TextView) findViewById(R.id.tv_name)).setText(holder);
        setOptional(R.id.tv_activity, certificateBean.getActivityName(), "");
        setOptional(R.id.tv_number, certificateBean.getUserCertificateNumber(), "证书编号：");
        setOptional(R.id.tv_date, certificateBean.getObtainCertificationDate(), "获取时间：");
        findViewById(R.id.tv_invalid).setVisibility(certificateBean.isInvalidCertification() ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows label + value, or hides the line when the value is empty.
     */
    private void setOptional(int id, String value, String label) {
        TextView view = findViewById(id);
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(label + value);
        }
    }
}
