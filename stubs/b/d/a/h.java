// Stand-in for Glide's RequestBuilder (shrunk name b.d.a.h): s(ImageView) downloads the model G,
// an image URL, off the main thread and sets it on the view.
package b.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class h<T> {

    /** The model: what to load. */
    public Object G;
    /** Whether the model is set. */
    public boolean J;

    public h(c_2 glide, i requestManager, Class<T> resourceClass, Context context) {
    }

    public void s(ImageView view) {
        if (!J) throw new IllegalArgumentException("You must call #load() before calling #into()");
        String url = String.valueOf(G);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
