// Stand-in for Lottie's LottieAnimationView. It renders no animation: setAnimation reads the
// asset's composition and shows its first layer's solid colour as a circle, with the layer's name
// as a word.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class LottieAnimationView extends TextView {

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(28);
    }

    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            JSONObject layer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("layers").getJSONObject(0);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.parseColor(layer.getString("sc")));
            setBackground(shape);
            setText(layer.getString("nm"));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to parse composition " + assetName, e);
        }
    }

    /** A solid placeholder has nothing to play. */
    public void playAnimation() {
    }

    public void cancelAnimation() {
    }

    public void setFrame(int frame) {
    }
}
