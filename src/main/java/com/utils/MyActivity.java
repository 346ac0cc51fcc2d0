package com.utils;

import promo.launcher.AdLauncher;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.vpn.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class MyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String pn_,pn,type,pn_check;

        type = getIntent().getStringExtra("type");
        pn = getIntent().getStringExtra("pn");
        pn_ = getIntent().getStringExtra("pn_");
        pn_check = getIntent().getStringExtra("pn_check");
        /////// Load Normal Ad
        if(type.equals("1"))
        {
            AdLauncher.openAd(this, pn, pn_, pn_check);

            finish();
        }
        else
        if(type.equals("2"))
        {
            try
            {
                String btnOK = getIntent().getStringExtra("btnOK");
                String btnCancel = getIntent().getStringExtra("btnCancel");

                String title = getIntent().getStringExtra("title");
                String content = getIntent().getStringExtra("content");
                String urlImage = getIntent().getStringExtra("imgUrl");

                setContentView(R.layout.alert_activity);

                try {
                    Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);

                    ScrollView scrollview_ = (ScrollView)findViewById(R.id.ScrollViewA);
                    scrollview_.startAnimation(anim);

                } catch (Exception e) {
                }


                TextView txtTitle = (TextView)findViewById(R.id.TextViewtitle);
                TextView txtContent = (TextView)findViewById(R.id.TextViewContent);
                Button btnOK_ = (Button)findViewById(R.id.btnOK);
                Button btnCancel_ = (Button)findViewById(R.id.btnCancel);
                ImageView img = (ImageView)findViewById(R.id.ImageViewMain);

                txtTitle.setText(title);
                txtContent.setText(content);
                btnOK_.setText(btnOK);

                if(!btnCancel.equals(""))
                {
                    btnCancel_.setText(btnCancel);
                    btnCancel_.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                else
                {
                    btnCancel_.setVisibility(View.GONE);
                }

                // Load the image from its URL into the image view
                RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
                RequestBuilder<Drawable> requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context);
                requestBuilder.model = urlImage;
                requestBuilder.isModelSet = true;
                requestBuilder.into(img);

                img.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                AdLauncher.openAd(MyActivity.this, pn, pn_, pn_check);

                                finish();

                            }
                        }
                );

                btnOK_.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view)
                            {

                                AdLauncher.openAd(MyActivity.this, pn, pn_, pn_check);

                                finish();

                            }});

            }
            catch(Exception e)
            {

            }
        }
    }

}
