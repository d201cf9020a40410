/*
 * Runs the app in Robolectric on a fixed 360x760dp xxhdpi screen. It starts the shop host, builds
 * and fully sets up TabMainActivity, and waits until the shop list has rows. It then prints every
 * visible text and draws the window's decor view into a PNG; native graphics mode makes the
 * drawing produce real pixels.
 */
package com.peltanix.cbemall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.cbemall.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the shop stand-in, launches the launcher activity as a user
 * would, prints the texts on screen and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The host must be up before the activity starts, so the first requests reach it.
        Host.shop();
        Activity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.recycle_shop);
        Host.waitFor(() -> goods.getAdapter().getItemCount() > 0);
        // The pause, followed by one more looper run, lets posted work and animations after the
        // first rows finish before the screen is captured.
        Thread.sleep(1500);
        Host.waitFor(() -> true);
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (String text : Host.texts(screen)) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // folder does not exist.
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }
}
