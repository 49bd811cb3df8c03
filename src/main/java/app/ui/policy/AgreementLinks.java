package app.ui.policy;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import norvenix.WebShareActivity;

import com.normetra.cameraorpcts.R;
import com.filter.camera.common.pref.CommonSharedPrefs;

import app.analytics.event.EventSender;
import app.common.util.StringDecoder;

public class AgreementLinks {

    public static String PREF_NAME = StringDecoder.decode("");
    public static String PREF_KEY = StringDecoder.decode("");

    public static boolean disabled;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        disabled = false;
    }

    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebShareActivity.class);
        intent.putExtra(StringDecoder.decode(""), title);
        intent.putExtra(StringDecoder.decode(""), url);
        intent.putExtra(StringDecoder.decode(""), false);
        context.startActivity(intent);
    }

    public static void setClickableSpan(SpannableStringBuilder text, String total, String subText, ClickableSpan clickableSpan) {
        int firstIndex = total.indexOf(subText);
        text.setSpan(clickableSpan, firstIndex, firstIndex + subText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    public static boolean shouldShowAgreement(Context context) {
        if (disabled) return false;
        return CommonSharedPrefs.getBoolean(PREF_NAME, context, PREF_KEY, true);
    }

    public static void setAgreementText(final Context context, TextView tv) {
        if (context == null || tv == null) return;
        String text = context.getString(R.string.au);
        final String firstUrl = StringDecoder.decode("");
        final String secondUrl = StringDecoder.decode("");
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        final String text2 = context.getString(R.string.as0);
        final String text1 = context.getString(R.string.adu);
        setClickableSpan(ssb,text,text1,new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openWebPage(context, text1, firstUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(context, org.lorvaria.mediation.ssp.R.color.white));
            }
        });

        setClickableSpan(ssb,text,text2,new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openWebPage(context, text2, secondUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(context, org.lorvaria.mediation.ssp.R.color.white));
            }
        });
        tv.setText(ssb);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setPolicyAndTerms(final Context context, TextView tv) {

        String text = context.getString(R.string.asb);
        final String linkUrl = StringDecoder.decode("");

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        final String text1 = context.getString(R.string.adt);
        setClickableSpan(ssb,text,text1,new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                EventSender.sendSimpleEvent(StringDecoder.decode(""), null, StringDecoder.decode(""));
                openWebPage(context, text1, linkUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.c5));
            }
        });
        tv.setText(ssb);

        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
