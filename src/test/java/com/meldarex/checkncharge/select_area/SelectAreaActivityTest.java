package com.meldarex.checkncharge.select_area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.ScreenTest;
import com.mikepenz.iconics.IconicsDrawable;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

public class SelectAreaActivityTest extends ScreenTest {

    /** The start screen; also writes target/start-screen.png for a person to look at. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startScreenShowsPromptAreasAndMenu() throws Exception {
        SelectAreaActivity activity = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();

        assertEquals("Select a refrigerant", activity.textView.getText().toString());
        assertEquals(4, activity.listView.getChildCount());
        TextView superheat = activity.listView.getChildAt(0).findViewById(R.id.title);
        assertEquals("Superheat (Non-TXV)", superheat.getText().toString());
        Menu menu = menu(activity);
        assertTrue(menu.findItem(R.id.action_settings).getIcon() instanceof IconicsDrawable);
        assertTrue(menu.findItem(R.id.table).getIcon() instanceof IconicsDrawable);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
